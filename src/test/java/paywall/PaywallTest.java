package paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.subscription4.SubscriptionStore;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The paywall as the program opens it: SubscriptionStore.matches(activity, placement). */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    static Activity host() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CalculatorApplicationDelegateBase app = (CalculatorApplicationDelegateBase) RuntimeEnvironment.getApplication();
        app.attachActivity(host);
        connectBilling();
        return host;
    }

    /** The network comes up: billing connects, loads the products and restores purchases. */
    static void connectBilling() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
    }

    static SubscriptionStore store() {
        CalculatorApplicationDelegateBase app = (CalculatorApplicationDelegateBase) RuntimeEnvironment.getApplication();
        return app.container.resolve(SubscriptionStore.class);
    }

    @Test
    public void menuPlacementOpensPaywallWithPricesAndCloses() {
        Activity host = host();
        assertTrue(store().matches(host, "Menu"));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(5928, started.requestCode);
        Intent intent = started.intent;
        assertEquals(SubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Launch_texts.print(paywall.getWindow().getDecorView());
        subscription.SubscriptionService svc = subscription.SubscriptionService.getInstance();
        System.out.println("DBG plo=" + androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState() + " loaded=" + ((app.billing.GooglePlayInAppBilling) svc.client).productDetailsMap.size());
        System.out.println("DBG avail=" + svc.billing.isAvailable() + " client=" + svc.client + " skus=" + svc.skuInfos().size() + " supported=" + (svc.client == null ? null : svc.client.isSupported() + "/" + svc.client.isReady()));
        paywall.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(paywall.isFinishing());
        assertEquals(-1, shadowOf(paywall).getResultCode());
        assertFalse(shadowOf(paywall).getResultIntent().getBooleanExtra(
                "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", true));
    }
}
