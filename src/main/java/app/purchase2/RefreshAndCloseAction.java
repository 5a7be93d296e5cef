/*
 * Action posted after a completed restore: it refreshes products first and then asks the handler
 * to close unless subscribed.
 */
package app.purchase2;

import callbacks.Action;

public final class RefreshAndCloseAction extends Action {
    public final PurchaseHandler owner;

    public RefreshAndCloseAction(PurchaseHandler purchaseHandler) {
        this.owner = purchaseHandler;
    }

    @Override // callbacks.Action
    public final void Invoke() {
        this.owner.refreshProducts();
        this.owner.closeUnlessSubscribed();
    }
}
