package androidx.fragment.app;

import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.preference.Preference;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import app.calculator4.MainActivityController;
import app.feedback.HapticFeedbackPreferences;
import purchase.PurchaseManager;
import consent.ConsentCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import promotion.DialogPreferenceController;

/**
 * One class for several small callbacks; kind picks the job and how the target b is cast.
 */
public final class r_2 implements ConsentCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener, FragmentResultListener {
    public final int a;
    public final Object b;

    public r_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * The consent step has ended. Kind 2 passes it on to the wrapped callback; the callback given
     * by the main activity then loads the ads, as NoOpConsentManager does without a consent step.
     */
    public final void f() {
        if (this.a == 2) {
            ((r_2) this.b).f();
            return;
        }
        CalculatorMainActivity activity = (CalculatorMainActivity) this.b;
        MainActivityController screenHost = activity.screenHost;
        if (screenHost != null) {
            screenHost.loadAds();
            activity.isBannerPending = true;
            activity.refreshAds();
        }
    }

    /** Kind 11: the consent status is known; the status action runs. */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        ((Function0) this.b).invoke();
    }

    /** Kind 12: a consent form has loaded; the load action receives it. */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ((Function1) this.b).invoke(consentForm);
    }

    /** Kind 5: the vibration switch stores its new state. */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        ((HapticFeedbackPreferences) this.b).setVibrateOn((Boolean) newValue);
        return true;
    }

    /** Kind 6: a click on a dialog preference opens the controller's dialog for its key. */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ((DialogPreferenceController) this.b).handleAction(preference.getKey());
        return true;
    }

    /** Kind 14: a plan fragment chose a product under "RC_PURCHASE"; its purchase starts. */
    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        SubscriptionActivity activity = (SubscriptionActivity) this.b;
        Product product = BundleCompat.getParcelable(result, "KEY_SELECTED_PRODUCT", Product.class);
        if (product == null) {
            throw new IllegalStateException("Bundle does not contain a parcelable value with the key: KEY_SELECTED_PRODUCT.");
        }
        PurchaseManager.getInstance().purchase(activity, product);
    }
}
