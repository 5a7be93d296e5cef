package timing;

/** A moment taken from {@link Clock#now()}, to measure the time passed since. */
public final class TimeMark {

    public final long time;

    public TimeMark(long time) {
        this.time = time;
    }

    public long elapsedMillis() {
        return Clock.now() - time;
    }
}
