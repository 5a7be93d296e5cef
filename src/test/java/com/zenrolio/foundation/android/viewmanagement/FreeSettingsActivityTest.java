/*
 * Robolectric tests for FreeSettingsActivity opened with a theme extra. Each test finds a
 * preference row by its visible title, clicks it, then checks the value resolved from the
 * application container, the dialog that opened, or the boolean extras in the result intent
 * returned on finish. Ad-unit providers are registered before each test, and the StubBilling lists
 * are emptied after it. subscribe seeds a subscription and fires network callbacks so the pro rows
 * can be used. Without it, those rows start SubscriptionActivity instead. The helpers are static
 * and package-visible, and SettingsFromDrawerTest calls them from its calculator-driven tests.
 */
package com.zenrolio.foundation.android.viewmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubBilling;
import com.zenrolio.calculator.droidphone.widget.FreeWidgetTutorialActivity;
import com.zenrolio.foundation.advertising.admob.AdMobAdUnitFactory;
import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdUnitFactory;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;

import app.display2.KeepScreenOnPolicy;
import app.feedback.control.SoundFeedbackPreference;
import app.grandtotal.GrandTotalIndicatorSetting;
import app.probuttons.ProButtonsSetting;
import app.settings3.SettingsActivity;
import app.settingsui.ListDialogFragment;
import app.settingsui.PreferenceDialogBase;
import app.settingsui.TaxRateInputDialog;
import app.tax.TaxRateRepository;
import settings.decimal.DecimalSettingRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen as the calculator's menu starts it: each setting through its row, then the rules behind them. */
@RunWith(RobolectricTestRunner.class)
public class FreeSettingsActivityTest {

    @Before
    public void adProvidersInitialized() {
        // The calculator screen runs the ad providers' initializers before any other screen opens.
        AdUnitConfiguration.registerProvider(InHouseAdUnitConfiguration.class, InHouseAdUnitFactory.class);
        AdUnitConfiguration.registerProvider(AdMobBannerAdUnitConfiguration.class, AdMobAdUnitFactory.class);
    }

    @After
    public void forgetPurchases() {
        // StubBilling's lists are static, so without clearing them a subscription from one test
        // would carry into the next.
        StubBilling.inAppPurchases.clear();
        StubBilling.subscriptionPurchases.clear();
    }

    static <T> T service(Class<T> type) {
        // Values are checked through what the container resolves rather than through the rows, so
        // a test shows that the setting was stored and not only displayed.
        return ZenrolioApplication.getInstance().container.resolve(type);
    }

    static FreeSettingsActivity open() {
        // setup runs the activity through create, start and resume, and idling then runs work it
        // posted, such as fragment transactions, before rows are looked up.
        FreeSettingsActivity activity = Robolectric.buildActivity(FreeSettingsActivity.class,
                new Intent().putExtra("EXTRA_THEME", "calculator_plus")).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Preference row(FreeSettingsActivity activity, String title) {
        PreferenceScreen screen = activity.getSettingsFragment().getPreferenceScreen();
        // Only the screen's direct children are searched, so a row nested in a category, or a
        // changed title, gives null and the caller's click then throws a NullPointerException.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            // contentEquals compares the characters of any CharSequence title, including styled
            // ones, where equals on a String would not.
            if (preference.getTitle() != null && title.contentEquals(preference.getTitle())) {
                return preference;
            }
        }
        return null;
    }

    static void click(Preference preference) {
        preference.performClick();
        ShadowLooper.idleMainLooper();
    }

    static PreferenceDialogBase dialog(FreeSettingsActivity activity) {
        // This is the tag androidx preference fragments give their dialog fragment; it is null
        // when no preference dialog is showing, which freeUserIsSentToThePaywallByProSettings
        // relies on.
        return (PreferenceDialogBase) activity.getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    }

    /** Picks a row of the list dialog that is showing. */
    static void choose(FreeSettingsActivity activity, int index) {
        // The dialog opened by the last click; it must be an AlertDialog with a list, or the cast
        // and getListView fail.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = shown.getListView();
        shadowOf(list).performItemClick(index);
        ShadowLooper.idleMainLooper();
    }

    static Intent finish(FreeSettingsActivity activity) {
        activity.finish();
        // -1 is Activity.RESULT_OK, so every caller also checks that the screen reported success.
        assertEquals(-1, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    static void subscribe() throws Exception {
        // Same purchase JSON and product as WidgetProviderTest.subscribe, kept here so these tests
        // and SettingsFromDrawerTest can import it.
        StubBilling.subscriptionPurchases.add(new Purchase("{\"productId\":\"com.hh.kalkulator.pro.monthly.base\","
                + "\"purchaseToken\":\"t\",\"purchaseState\":1,\"acknowledged\":true}", "sig"));
        // The network comes up: billing connects and restores the purchase.
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void soundSwitchTurnsKeySoundOver() {
        FreeSettingsActivity activity = open();
        SoundFeedbackPreference sound = service(SoundFeedbackPreference.class);
        boolean before = sound.isSoundTurnedOn();
        click(row(activity, "Sound"));
        // Comparing with the negated starting value makes the test pass whatever the default is.
        assertEquals(!before, sound.isSoundTurnedOn());
    }

    @Test
    public void keepScreenOnSwitchIsStoredAndReported() {
        FreeSettingsActivity activity = open();
        KeepScreenOnPolicy keepScreenOn = service(KeepScreenOnPolicy.class);
        boolean before = keepScreenOn.isKeepScreenOn();
        click(row(activity, "Keep screen on"));
        assertEquals(!before, keepScreenOn.isKeepScreenOn());
        Intent result = finish(activity);
        // A default of false means this passes only if the extra is present and true.
        assertTrue(result.getBooleanExtra("EXTRA_KEEP_SCREEN_ON_CHANGED", false));
        // With a default of true this fails both when the extra is missing and when it is true, so
        // the extra must be present and false.
        assertFalse(result.getBooleanExtra("EXTRA_PRECISION_CHANGED", true));
    }

    @Test
    public void subscriberTurnsProButtonsOn() throws Exception {
        subscribe();
        FreeSettingsActivity activity = open();
        // Even for a subscriber the pro rows start disabled until Pro buttons is switched on.
        assertFalse(row(activity, "Grand total indicator").isEnabled());
        assertFalse(row(activity, "Tax rate").isEnabled());
        TwoStatePreference pro = (TwoStatePreference) row(activity, "Pro buttons");
        click(pro);
        assertTrue(pro.isChecked());
        // The pro rows' settings follow the pro buttons.
        assertTrue(row(activity, "Grand total indicator").isEnabled());
        assertTrue(row(activity, "Tax rate").isEnabled());
        assertTrue(service(ProButtonsSetting.class).isActive());
        assertTrue(finish(activity).getBooleanExtra("EXTRA_PRO_BUTTONS_CHANGED", false));
    }

    @Test
    public void subscriberPicksGrandTotalIndicator() throws Exception {
        subscribe();
        FreeSettingsActivity activity = open();
        GrandTotalIndicatorSetting setting = service(GrandTotalIndicatorSetting.class);
        Object before = setting.getGrandTotalIndicator();
        click(row(activity, "Pro buttons"));
        click(row(activity, "Grand total indicator"));
        assertTrue(dialog(activity) instanceof ListDialogFragment);
        // Picks index 1 when the current indicator is the first enum value and 0 otherwise, so the
        // choice always differs from the starting one.
        choose(activity, before.equals(app.grandtotal.GrandTotalIndicator.values()[0]) ? 1 : 0);
        assertNotEquals(before, setting.getGrandTotalIndicator());
        assertTrue(finish(activity).getBooleanExtra("EXTRA_GRAND_TOTAL_INDICATOR_CHANGED", false));
    }

    @Test
    public void subscriberEntersTaxRate() throws Exception {
        subscribe();
        FreeSettingsActivity activity = open();
        click(row(activity, "Pro buttons"));
        click(row(activity, "Tax rate"));
        // Two fragments: the settings fragment and the tax-rate dialog fragment above it.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        TaxRateInputDialog input = (TaxRateInputDialog) dialog(activity);
        assertNotNull(input);
        input.inputField.setText("7.5");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // compareTo ignores scale where BigDecimal.equals does not: 7.50 compareTo 7.5 gives 0,
        // but equals gives false.
        assertEquals(0, service(TaxRateRepository.class).getTaxRate().rate.compareTo(new java.math.BigDecimal("7.5")));
        assertTrue(finish(activity).getBooleanExtra("EXTRA_TAX_RATE_CHANGED", false));
    }

    @Test
    public void decimalPlacesAreChosenFromTheList() {
        FreeSettingsActivity activity = open();
        DecimalSettingRepository decimal = service(DecimalSettingRepository.class);
        Preference places = row(activity, "Decimal places");
        click(places);
        assertTrue(dialog(activity) instanceof ListDialogFragment);
        CharSequence before = places.getSummary();
        // Index 2 is expected to differ from the current choice, so the summary must change.
        choose(activity, 2);
        assertNotEquals(before, places.getSummary());
        assertTrue(finish(activity).getBooleanExtra("EXTRA_PRECISION_CHANGED", false));
    }

    @Test
    public void addWidgetOpensTheTutorial() {
        FreeSettingsActivity activity = open();
        click(row(activity, "Add widget"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeWidgetTutorialActivity.class.getName(), started.getComponent().getClassName());
        // The widget is pro: the tutorial's add button sends a free user to the paywall.
        FreeWidgetTutorialActivity tutorial = Robolectric.buildActivity(FreeWidgetTutorialActivity.class, started).setup().get();
        // This user has no subscription, so the add button leads to the paywall rather than to
        // pinning.
        tutorial.findViewById(com.zenrolio.calculator.droidphone.calculatorplusresources.R.id.add_widget_button).performClick();
        ShadowLooper.idleMainLooper();
        assertPaywall(tutorial);
    }

    @Test
    public void separatorThatWouldClashIsDisabled() {
        FreeSettingsActivity activity = open();
        click(row(activity, "Decimal separator"));
        // Index 1 is picked for the decimal separator; a new activity is opened so the thousands
        // list is built from the stored value.
        choose(activity, 1);
        assertTrue(finish(activity).getBooleanExtra("EXTRA_DECIMAL_SEPARATOR_CHANGED", false));
        FreeSettingsActivity again = open();
        click(row(again, "Thousands separator"));
        ListDialogFragment thousands = (ListDialogFragment) dialog(again);
        // disabledItem -1 would mean nothing is disabled; the list adapter must also report that
        // position as disabled, so it cannot be picked.
        assertNotEquals(-1, thousands.disabledItem);
        assertFalse(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().isEnabled(thousands.disabledItem));
    }

    @Test
    public void freeUserIsSentToThePaywallByProSettings() {
        FreeSettingsActivity activity = open();
        TwoStatePreference pro = (TwoStatePreference) row(activity, "Pro buttons");
        click(pro);
        // The switch stays off, and the setting stays inactive, for a user who is not subscribed.
        assertFalse(pro.isChecked());
        assertFalse(service(ProButtonsSetting.class).isActive());
        // Each assertPaywall consumes one started activity, so the three calls check one paywall
        // start per click.
        assertPaywall(activity);
        click(row(activity, "Grand total indicator"));
        assertPaywall(activity);
        click(row(activity, "Tax rate"));
        assertPaywall(activity);
        // No pro row opened a preference dialog for this user.
        assertNull(dialog(activity));
        assertFalse(finish(activity).getBooleanExtra("EXTRA_PRO_BUTTONS_CHANGED", true));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    public void rowSummaryIsNotCutOff() {
        FreeSettingsActivity activity = open();
        androidx.recyclerview.widget.RecyclerView list = activity.getSettingsFragment().getListView();
        // The RecyclerView's children are only the rows laid out, so rows off screen are not
        // checked.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView summary = list.getChildAt(i).findViewById(android.R.id.summary);
            if (summary != null && summary.isShown()) {
                // A summary shorter than one line of text would be clipped; the failure message
                // names the summary.
                assertTrue(summary.getText().toString(), summary.getHeight() >= summary.getLineHeight());
            }
        }
    }

    @Test
    public void listDialogMarksTheCurrentChoice() {
        FreeSettingsActivity activity = open();
        click(row(activity, "Thousands separator"));
        ListPreference thousands = (ListPreference) row(activity, "Thousands separator");
        // The checked position must equal the index of the preference's stored value in its entry
        // values.
        assertEquals(thousands.findIndexOfValue(thousands.getValue()), ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    /** In the Plus dark settings a list dialog's Cancel reads on the dialog's ground. */
    @Test
    public void darkListDialogButtonIsReadable() {
        FreeSettingsActivity activity = Robolectric.buildActivity(FreeSettingsActivity.class,
                new Intent().putExtra("EXTRA_THEME", "darkulator_plus")).setup().get();
        ShadowLooper.idleMainLooper();
        click(row(activity, "Decimal places"));
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        android.util.TypedValue ground = new android.util.TypedValue();
        // Resolves the background colour of the dialog's own theme, following references, so the
        // test measures the ground the button is drawn on.
        shown.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, ground, true);
        int text = shown.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor();
        // Color.luminance runs from 0 to 1; for example white text at 1.0 on a ground at 0.05
        // differs by 0.95 and passes, while 0.5 on 0.3 differs by 0.2 and fails.
        assertTrue(Math.abs(android.graphics.Color.luminance(text) - android.graphics.Color.luminance(ground.data)) > 0.3f);
    }

    @Test
    public void subscriptionRowOpensThePaywall() {
        FreeSettingsActivity activity = open();
        // The subscription row has no title to match, so it is found by its key.
        click(activity.getSettingsFragment().findPreference("subscription_banner_key"));
        assertPaywall(activity);
    }

    /** The subscription row's banner takes a colour before its first measure, and a pass without width leaves it bare. */
    @Test
    public void subscriptionBannerTakesAColourBeforeItsFirstMeasure() {
        FreeSettingsActivity activity = open();
        // Inflated without a parent, so the banner is measured here on its own, outside any list.
        android.view.ViewGroup row = (android.view.ViewGroup) android.view.LayoutInflater.from(activity).inflate(
                com.zenrolio.calculator.droidphone.calculatorplusresources.R.layout.preference_subscription_item, null);
        android.view.View banner = row.getChildAt(0);
        banner.setBackgroundColor(android.graphics.Color.BLUE);
        int unspecified = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        // A measure with zero width clears the background, even though blue was set just before.
        banner.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.EXACTLY), unspecified);
        assertNull(banner.getBackground());
        // At 600 pixels the background becomes a ripple whose first layer is a layer list, and the
        // gradient inside it starts with the blue set earlier.
        banner.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY), unspecified);
        android.graphics.drawable.LayerDrawable layers = (android.graphics.drawable.LayerDrawable)
                ((android.graphics.drawable.RippleDrawable) banner.getBackground()).getDrawable(0);
        assertEquals(android.graphics.Color.BLUE,
                ((android.graphics.drawable.GradientDrawable) layers.getDrawable(0)).getColors()[0]);
    }

    static void assertPaywall(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees only a later
        // start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SubscriptionActivity.class.getName(), started.getComponent().getClassName());
    }
}
