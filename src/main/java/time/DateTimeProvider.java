package time;

/** Gives the current date and time, and parses stored ones. */
public interface DateTimeProvider {

    DateTime parse(String validDateTimeString);

    DateTime now();
}
