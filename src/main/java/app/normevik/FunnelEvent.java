package app.normevik;

/**
 * A named step of a funnel, such as a load or show of an ad.
 */
public final class FunnelEvent {
    public final String name;

    public FunnelEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
