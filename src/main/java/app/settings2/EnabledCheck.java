package app.settings2;

/**
 * Whether a feature is on.
 */
public interface EnabledCheck {
    boolean isEnabled();
}
