package time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import datetime.DateValue;

/** A history entry's time in milliseconds since the epoch; the history stores it as its DateValue text. */
public final class Timestamp implements DateValue {

    private final long millis;

    public Timestamp(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }

    /** "YYYY-MM-DD hh:mm:ss" in the default time zone, as datetime.DateParsers.DEFAULT reads it back. */
    @Override
    public String format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public int compareWith(Timestamp other) {
        return Long.compare(millis, other.millis);
    }

    /** The timestamp one millisecond later. */
    public Timestamp next() {
        return new Timestamp(millis + 1);
    }

    public Timestamp copy() {
        return new Timestamp(millis);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timestamp && ((Timestamp) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public String toString() {
        return String.valueOf(millis);
    }
}
