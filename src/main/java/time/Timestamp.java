package time;

/** A history entry's time in milliseconds since the epoch. */
public final class Timestamp {

    private final long millis;

    public Timestamp(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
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
