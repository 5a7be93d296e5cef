package datetime;

/**
 * A point in time as the history stores it.
 */
public interface DateValue {
    /**
     * The date and time as stored, "YYYY-MM-DD hh:mm:ss".
     */
    String format();
}
