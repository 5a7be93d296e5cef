/*
 * One callback class for many unrelated hooks: debug menu preference clicks and toggles, window
 * inset handling, Firebase version extraction, remote config continuation, ad inspector closing
 * and app set ID delivery. The kind value fixed at construction selects the branch in each
 * switch-based method, so each instance serves one role. A kind not listed in a switch takes that
 * method's default branch. Methods without a switch ignore kind entirely.
 */
package app.calculator4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import activities.ActivityStarter;

import app.calculator3.HistoryList;
import app.debug.DebugEventsFragment;
import app.launch.AppLaunchInfo;
import app.parts2.FlagSource;
import app.platform.SharedList;
import app.support.SupportActions;
import app.support.SupportBehavior;
import app.widget.BaseWidgetProvider;

import com.zenrolio.calculator.droidphone.subscription.SubscriptionFeedbackScreen;
import com.google.android.gms.ads.MobileAds;
import com.zenrolio.foundation.advertising.admob.appopen.AppOpenAdManager;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.ErrorHandlerHook;
import com.zenrolio.foundation.android.LocalizedActivity;
import com.zenrolio.foundation.android.R;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.inmobi.media.s0_2;

import debugmenu.CalculatorDebugMenu;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import windowinsets.InsetsConfig;

public final class ConfigActionHandler implements DebugMenu.PreferenceClickListener, ErrorHandlerHook,
        OnApplyWindowInsetsListener, FlagSource, OnAdInspectorClosedListener,
        DebugMenu.ItemChangeListener, LibraryVersionComponent.VersionExtractor, SuccessContinuation, FirebaseAppLifecycleListener, OnSuccessListener {
    /**
     * The same number means different things in different methods. For example, 12 picks the
     * banner ad toggle in onItemChanged but the launch counter default in onPreferenceClick.
     */
    public final int kind;

    public ConfigActionHandler(int i) {
        this.kind = i;
    }

    /**
     * Always reports false, whatever the kind.
     */
    @Override
    public boolean isSet() {
        BaseWidgetProvider.Companion companion = BaseWidgetProvider.Companion;
        return false;
    }


    @Override
    public void onItemChanged(FragmentActivity host, Object value) {
        // Kinds 12, 13 and 14 write the test banner, rewarded and app-open ad settings through
        // property delegates 5, 7 and 9. Every other kind writes the startup toast setting through
        // delegate 3. A null value throws from the parameter check, and a non-Boolean value is
        // ignored.
        switch (this.kind) {
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "newValue");
                if (value instanceof Boolean) {
                    DebugMenu.testBannerAdsSetting.setValue(DebugMenu.INSTANCE, DebugMenu.propertyDelegates[5], (Boolean) value);
                }
                return;
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "newValue");
                if (value instanceof Boolean) {
                    DebugMenu.testRewardedAdsSetting.setValue(DebugMenu.INSTANCE, DebugMenu.propertyDelegates[7], (Boolean) value);
                }
                return;
            case 14:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "newValue");
                if (value instanceof Boolean) {
                    DebugMenu.testAppOpenAdsSetting.setValue(DebugMenu.INSTANCE, DebugMenu.propertyDelegates[9], (Boolean) value);
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "newValue");
                if (value instanceof Boolean) {
                    DebugMenu.startupToastSetting.setValue(DebugMenu.INSTANCE, DebugMenu.propertyDelegates[3], (Boolean) value);
                }
        }
    }


    @Override
    public String extract(Object value) {
        // Kind 17 uses FirebaseCommonRegistrar.c and all other kinds use
        // FirebaseCommonRegistrar.a. A value that is not a Context throws ClassCastException.
        switch (this.kind) {
            case 17:
                return FirebaseCommonRegistrar.c((Context) value);
            default:
                return FirebaseCommonRegistrar.a((Context) value);
        }
    }

    @Override
    public void onPreferenceClick(FragmentActivity host, Preference preference) {
        switch (this.kind) {
            case 0:
                // Every click appends another "1", so repeated clicks leave duplicates in the
                // shared list.
                SharedList.items.add("1");
                return;
            case 3:
                int i = SubscriptionFeedbackScreen.DEFAULT_VALUE;
                ActivityStarter.launch(host, new Intent(host, SubscriptionFeedbackScreen.class));
                // The transition override follows the activity start and replaces the default
                // animation with a fade in and fade out.
                host.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 5:
                DebugMenu.MenuCategory category = CalculatorDebugMenu.category;
                // Resolves the history list from the application container on each click and shows
                // its count in a short toast, e.g. "History size: 42".
                long historySize = ((HistoryList) ZenrolioApplication.getInstance().container.resolve(HistoryList.class)).getCount();
                Toast.makeText(host, "History size: " + historySize, Toast.LENGTH_SHORT).show();
                return;
            case 7:
                SupportActions actions = ZenrolioApplication.getInstance().container.resolve(SupportActions.class);
                // Only a SupportBehavior implementation can show the prompt; any other resolved
                // type makes this click do nothing.
                if (actions instanceof SupportBehavior) {
                    ((SupportBehavior) actions).showRatingPrompt(true);
                }
                return;
            case 8:
                // Passing this instance as the close listener routes the closing callback to
                // onAdInspectorClosed on the same object.
                MobileAds.openAdInspector(host, this);
                return;
            case 10:
                AppOpenAdManager.onDebugPreferenceClick(host, preference);
                return;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 1>");
                // Hosts that are not a LocalizedActivity get no screen change.
                if (host instanceof LocalizedActivity) {
                    LocalizedActivity activity = (LocalizedActivity) host;
                    int fragmentContainer = R.id.fragment_container;
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(fragmentContainer, new DebugEventsFragment());
                    // Adding to the back stack lets Back leave DebugEventsFragment and return to
                    // the previous fragment.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preference, "preference");
                AppLaunchInfo statistics = ZenrolioApplication.getInstance().statistics;
                if (!(statistics instanceof AppLaunchInfo)) {
                    statistics = null;
                }
                if (statistics != null) {
                    // Example: a stored count of 4 is written back as 5 under
                    // "application.launchCount". The value comes before the key in putInt's
                    // arguments.
                    int launchCount = statistics.getLaunchCount() + 1;
                    statistics.settings.getClass();
                    statistics.settings.putInt(launchCount, "application.launchCount");
                }
                // Read again after the write to build the summary. When statistics is null, no
                // write happens and the summary ends in "null".
                AppLaunchInfo currentSessionInfo = ZenrolioApplication.getInstance().statistics;
                if (!(currentSessionInfo instanceof AppLaunchInfo)) {
                    currentSessionInfo = null;
                }
                preference.setSummary("Current session count: " + (currentSessionInfo != null ? Integer.valueOf(currentSessionInfo.getLaunchCount()) : null));
        }
    }


    @Override
    public void onAdInspectorClosed(final AdInspectorError error) {
        // Prints the error's string form to standard output; nothing else reacts to the closing.
        System.out.println("Error in AdInspector - " + error);
    }


    /**
     * Both branches pad v with the same g(7) values. Kind 2 returns WindowInsetsCompat.CONSUMED, and the other kinds
     * return insets unchanged.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 2: {
                int insetsValue = InsetsConfig.value;
                Insets insetValues = insets.getInsets(7);
                v.setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
                // Returning CONSUMED stops these insets from being dispatched further to the
                // view's children, while the default branch passes them on unchanged.
                return WindowInsetsCompat.CONSUMED;
            }
            default: {
                Insets insetValues = insets.getInsets(7);
                v.setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
                return insets;
            }
        }
    }


    @Override
    public void onSuccess(final Object obj) {
        // The result must be an AppSetIdInfo, or the cast throws; it is then handed to s0_2.a.
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
        s0_2.a(appSetIdInfo);
    }


    @Override
    public final Task then(Object obj) {
        // The previous task's result must be a ConfigFetchHandler.FetchResponse. The task returned
        // by FirebaseRemoteConfig.b becomes the next step of the chain.
        return FirebaseRemoteConfig.b((ConfigFetchHandler.FetchResponse) obj);
    }

}
