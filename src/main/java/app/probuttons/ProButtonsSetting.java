package app.probuttons;

/**
 * The "pro buttons" setting: whether the pro button row is shown.
 */
public interface ProButtonsSetting {
    boolean isActive();

    void activate();

    boolean isEnabled();
}
