/*
 * Wraps a millisecond count; ordering, equality and hashing all read only millis, so they agree.
 */
package time;

/** A point in time in milliseconds, ordered by its value. */
public final class TimeSpan implements Comparable<TimeSpan> {

    public final long millis;

    public TimeSpan(long millis) {
        this.millis = millis;
    }

    @Override
    public int compareTo(TimeSpan other) {
        // Long.compare, not subtraction, so far-apart values cannot overflow into the wrong sign.
        return Long.compare(millis, other.millis);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeSpan && ((TimeSpan) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }
}
