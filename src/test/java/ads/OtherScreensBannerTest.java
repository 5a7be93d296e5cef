package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubBilling;
import com.zenrolio.calculator.droidphone.widget.FreeWidgetTutorialActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;

import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad space of the themes and widget tutorial screens: with no ad network an in-house banner for a free user,
 * none once remove-ads is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensBannerTest {

    /** A phone runs the manifest's androidx.startup provider (ads, billing's process lifecycle) at launch; Robolectric does not. */
    @Before
    public void runStartupProvider() {
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @After
    public void clearPurchases() {
        StubBilling.inAppPurchases.clear();
    }

    /** The first view of the in-house banner that takes taps. */
    static View tappable(View view) {
        while (!view.hasOnClickListeners() && view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view;
    }

    @Test
    public void freeUserSeesInHouseBannerThatOpensSubscription() {
        FreeThemesActivity themes = Robolectric.buildActivity(FreeThemesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, themes.adSeparatorView.getVisibility());
        // No ad network here: the in-house subscribe banner fills the ad space.
        assertTrue(themes.subscriptionBannerContainer.isShown());
        assertFalse(themes.upgradeBlock.isShown());
        tappable(themes.subscriptionBannerContainer).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(themes).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), started.getComponent().getClassName());

        FreeWidgetTutorialActivity tutorial = Robolectric.buildActivity(FreeWidgetTutorialActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, tutorial.adSeparatorView.getVisibility());
        assertTrue(tutorial.upgradeBlock.isShown() || tutorial.subscriptionBannerContainer.isShown());
    }

    /** Buys remove-ads through the app's billing (the stand-in answers with the purchase a test put there). */
    static void buyRemoveAds(android.app.Activity activity) throws Exception {
        StubBilling.inAppPurchases.add(new Purchase("{\"productId\":\"com.zenrolio.ad.remove\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"t\",\"acknowledged\":true}", "sig"));
        subscription.SubscriptionService.getInstance().purchase(activity, app.purchase2.ProductCatalog.removeAds);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void paidUserSeesNoBanner() throws Exception {
        FreeThemesActivity themes = Robolectric.buildActivity(FreeThemesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        buyRemoveAds(themes);
        // The open screen drops its ad space at once, and screens opened later show none.
        assertEquals(View.GONE, themes.adSeparatorView.getVisibility());
        assertEquals(View.GONE, themes.upgradeBlock.getVisibility());
        assertTrue(themes.createNavigationIntent().getBooleanExtra("EXTRA_APP_PURCHASED", false));

        themes = Robolectric.buildActivity(FreeThemesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, themes.adSeparatorView.getVisibility());
        assertEquals(View.GONE, themes.upgradeBlock.getVisibility());

        FreeWidgetTutorialActivity tutorial = Robolectric.buildActivity(FreeWidgetTutorialActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tutorial.upgradeBlock.getVisibility());
        assertEquals(View.GONE, tutorial.adSeparatorView.getVisibility());
    }
}
