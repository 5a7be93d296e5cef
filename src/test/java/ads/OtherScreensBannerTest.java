package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubBilling;
import com.zenrolio.calculator.droidphone.advertising.common.R;
import com.zenrolio.calculator.droidphone.widget.FreeWidgetTutorialActivity;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;

import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The ad space of the themes and widget tutorial screens: an in-house banner for a free user, none once paid. */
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

    @Test
    public void freeUserSeesBannerOnThemesAndTutorial() {
        FreeThemesActivity themes = Robolectric.buildActivity(FreeThemesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, themes.adSeparatorView.getVisibility());
        assertTrue(themes.upgradeBlock.isShown() || themes.subscriptionBannerContainer.isShown());

        FreeWidgetTutorialActivity tutorial = Robolectric.buildActivity(FreeWidgetTutorialActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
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
