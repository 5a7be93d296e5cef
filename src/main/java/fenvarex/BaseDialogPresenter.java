/*
 * Base for dialog presenters whose toggle state always reports enabled.
 */
package fenvarex;

public abstract class BaseDialogPresenter implements DialogPresenter {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
