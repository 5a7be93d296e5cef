/*
 * An EnabledCheck whose isEnabled returns false on every call.
 */
package app.settings2;

public final class DisabledCheck implements EnabledCheck {
    @Override // checks.EnabledCheck
    public final boolean isEnabled() {
        return false;
    }
}
