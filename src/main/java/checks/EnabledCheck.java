package checks;

/**
 * Tells whether a feature is enabled.
 */
public interface EnabledCheck {
    boolean isEnabled();
}
