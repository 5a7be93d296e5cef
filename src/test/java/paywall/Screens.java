package paywall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubBilling;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the paywall tests share: a host screen attached as the program attaches one, billing, texts. */
final class Screens {
    private Screens() {
    }

    static CalculatorApplicationDelegateBase app() {
        return (CalculatorApplicationDelegateBase) RuntimeEnvironment.getApplication();
    }

    /** A screen the application attaches its activity services to, with billing connected. */
    static Activity host() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        app().attachActivity(host);
        connectBilling();
        return host;
    }

    /** The network comes up: billing connects, loads the products and restores the purchases. */
    static void connectBilling() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
    }

    /** A tap; on the app's RedistButton it lands on the button that the view holds. */
    static void tap(View view) {
        if (view instanceof com.zenrolio.foundation.android.components.RedistButton) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Test-only: the store owns this purchase. */
    static void own(String productId, boolean subscription) throws Exception {
        store(productId, subscription, 1);
    }

    /** Test-only: the store holds a purchase of this product in this state (1 purchased, 4 pending). */
    static void store(String productId, boolean subscription, int state) throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-" + productId
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":true}", "");
        (subscription ? StubBilling.subscriptionPurchases : StubBilling.inAppPurchases).add(purchase);
    }

    /**
     * After a test: the store forgets its purchases, and the process-wide singletons the application
     * sets up once per process are dropped, since Robolectric builds the next test's application in
     * the same class loader.
     */
    static void endProcess() {
        StubBilling.inAppPurchases.clear();
        StubBilling.subscriptionPurchases.clear();
        app.platform2.PlatformSpecific.instance = null;
        subscription.SubscriptionService.instance = null;
    }

    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
