/*
 * Finishes the purchase activity whenever the watched dialog is dismissed, by any route, so
 * closing the dialog also closes the screen.
 */
package app.purchase3;

import android.content.DialogInterface;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissFinisher implements DialogInterface.OnDismissListener {
    public final PurchaseActivity $activity;

    public DismissFinisher(PurchaseActivity purchaseActivity) {
        super();
        this.$activity = purchaseActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PurchaseActivity purchaseActivity = this.$activity;
        Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
        purchaseActivity.finish();
    }
}
