/*
 * Runnable that first drops itself from the host's pendingCallbacks. It then runs the callback
 * only if the target is still the host's screenHost and the content container exists; otherwise
 * the callback is skipped.
 */
package app.calculator4;

import actions.Action;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public final class DeferredInvoke implements Runnable {
    public final CalculatorMainActivity host;
    public final MainActivityController target;
    public final Action callback;

    public DeferredInvoke(CalculatorMainActivity host, MainActivityController target, Action callback) {
        this.host = host;
        this.target = target;
        this.callback = callback;
    }


    @Override
    public final void run() {
        // Removal happens before the check, so the entry is cleared even when the callback does
        // not run.
        this.host.pendingCallbacks.remove(this);
        if (this.target == this.host.screenHost && this.host.getContentContainer() != null) {
            this.callback.Invoke();
        }

    }
}
