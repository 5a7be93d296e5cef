/*
 * Wraps PurchaseHandler.closeHost in an Action so it can be posted to the UI thread, as
 * onRestoreFailed does.
 */
package app.purchase2;

import callbacks.Action;

public final class CloseHostAction extends Action {
    public final PurchaseHandler owner;

    public CloseHostAction(PurchaseHandler purchaseHandler) {
        this.owner = purchaseHandler;
    }

    @Override // callbacks.Action
    public final void Invoke() {
        this.owner.closeHost();
    }
}
