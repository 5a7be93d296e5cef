/*
 * PurchaseHandler for an activity host: refreshing products refreshes the purchase state and then
 * ads, and closing asks the host's main configuration to close its screen. A close happens only
 * when that configuration is a ViewModelActivity that is not already finishing.
 * closeUnlessSubscribed adds one more guard and does nothing while the help state's shouldShow
 * returns true.
 */
package app.purchase2;

import app.ads2.AppComponent;

import com.zenrolio.foundation.android.ViewModelActivity;

import refreshers.AdRefresher;
import refreshers.PurchaseRefresher;

import historypanel.HelpState;

public final class ActivityPurchaseHandler extends PurchaseHandler {
    public final PurchaseRefresher purchaseRefresher;
    public final AdRefresher adRefresher;
    public final HelpState subscriptionStatus;

    public ActivityPurchaseHandler(AppComponent appComponent, PurchaseRefresher purchaseRefresher, AdRefresher adRefresher, HelpState helpState) {
        super(appComponent);
        this.purchaseRefresher = purchaseRefresher;
        this.adRefresher = adRefresher;
        this.subscriptionStatus = helpState;
    }

    @Override // app.purchase2.PurchaseHandler
    public final void refreshProducts() {
        this.purchaseRefresher.refresh();
        this.adRefresher.refresh();
    }

    @Override // app.purchase2.PurchaseHandler
    public final void closeHost() {
        AppComponent appComponent = this.host;
        // Checking isFinishing first keeps closeScreen from being sent to a screen that is already
        // closing.
        if ((appComponent.getMainConfiguration() instanceof ViewModelActivity) && !appComponent.getMainConfiguration().isFinishing()) {
            appComponent.getMainConfiguration().closeScreen();
        }
    }

    @Override // app.purchase2.PurchaseHandler
    public final void closeUnlessSubscribed() {
        // When shouldShow is true the method returns at once, so neither the instanceof check nor
        // the close runs.
        if (this.subscriptionStatus.shouldShow()) {
            return;
        }
        AppComponent appComponent = this.host;
        if ((appComponent.getMainConfiguration() instanceof ViewModelActivity) && !appComponent.getMainConfiguration().isFinishing()) {
            appComponent.getMainConfiguration().closeScreen();
        }
    }
}
