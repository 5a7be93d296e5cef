package datetime;

/**
 * Reads stored dates and gives the current one.
 */
public interface DateParser {
    DateValue parse(String text);

    DateValue now();
}
