package time;

/** A date and time that can be compared, stepped on by one millisecond, copied and formatted. */
public interface DateTime extends Comparable<DateTime> {

    long toMillis();

    DateTime addMillisecond();

    String toFormatString();

    DateTime copy();
}
