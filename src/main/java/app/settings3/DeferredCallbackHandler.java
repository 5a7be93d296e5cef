/*
 * Acts as one adapter that different callers build for different callback interfaces, and keeps
 * its inputs in three untyped fields. The result-callback methods clear a ResultCallback's main
 * handler and then hand the outcome to an executor. onPreferenceChange applies a settings change
 * chosen by type, and the Tasks callbacks forward the fields to static helpers. Each method casts
 * the fields without checks, so a constructor call whose fields do not match the method later
 * invoked throws ClassCastException.
 */
package app.settings3;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

import app.grandtotal.GrandTotalIndicatorSetting;
import app.remoteconfig2.KeyProvider;
import app.remoteconfig2.ResultCallback;
import app.settingsui.PreferenceFactory;
import callbacks.FailureCallback;
import callbacks.SuccessCallback;
import settings.decimal.DecimalSettingRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredCallbackHandler implements Preference.OnPreferenceChangeListener, SuccessCallback, FailureCallback, Continuation, OnSuccessListener {
    // Selects the preference-change branch
    public final int type;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredCallbackHandler(Object receiver, int type, Object firstArg, Object secondArg) {
        this.type = type;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * removeCallbacksAndMessages(null) drops every callback and message still queued on the
     * ResultCallback's main handler, so none of them runs after the success is passed on. The
     * success is then delivered on the stored Executor through a runnable built from the
     * SuccessCallback in secondArg and the result.
     */
    @Override
    public final void notifySuccess(KeyProvider result) {
        ((ResultCallback) this.receiver).mainHandler.removeCallbacksAndMessages(null);
        ((Executor) this.firstArg).execute(new androidx.fragment.app.c_2(9, (SuccessCallback) this.secondArg, result));
    }

    /**
     * Follows the same order as notifySuccess, but for errors. A null exception fails the Kotlin
     * null check before anything is cleared. MiscSettingsHandler.onFailure reaches this method
     * through a FetchRequest's onFailureListener.
     */
    public final void notifyFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        ((ResultCallback) this.receiver).mainHandler.removeCallbacksAndMessages(null);
        ((Executor) this.firstArg).execute(new DispatchRunnable(8, (FailureCallback) this.secondArg, exception));
    }

    /**
     * Both branches return true, so the preference stores newValue. getActivity() is null when the
     * fragment is not attached, and then the activity's change flag is not set.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int type = this.type;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object receiver = this.receiver;
        switch (type) {
            case 0:
                {
                    Fragment fragment = (SettingsActivity.SettingsFragment) receiver;
                    Context context = (Context) firstArg;
                    GrandTotalIndicatorSetting grandTotalIndicatorSetting = (GrandTotalIndicatorSetting) secondArg;
                    int defaultFlag = SettingsActivity.SettingsFragment.DEFAULT_FLAG;
                    fragment.getClass();
                    PreferenceFactory.onGrandTotalIndicatorChanged(context, grandTotalIndicatorSetting, (ListPreference) preference, newValue);
                    SettingsActivity settingsActivity = (SettingsActivity) fragment.getActivity();
                    if (settingsActivity != null) {
                        settingsActivity.grandTotalIndicatorChanged = true;
                    }
                    return true;
                }
            default:
                {
                    Fragment fragment = (SettingsActivity.SettingsFragment) receiver;
                    Context context = (Context) firstArg;
                    DecimalSettingRepository decimalSettingRepository = (DecimalSettingRepository) secondArg;
                    int defaultFlag = SettingsActivity.SettingsFragment.DEFAULT_FLAG;
                    fragment.getClass();
                    PreferenceFactory.onDecimalPortionChanged(context, decimalSettingRepository, (ListPreference) preference, newValue);
                    SettingsActivity settingsActivity = (SettingsActivity) fragment.getActivity();
                    if (settingsActivity != null) {
                        settingsActivity.precisionChanged = true;
                    }
                    return true;
                }
        }
    }

    /**
     * Casts the task's success result to ConfigContainer and passes it, together with the stored
     * handler, task and subscriber, to a static helper on RolloutsStateSubscriptionsHandler.
     */
    @Override
    public final void onSuccess(Object obj) {
        RolloutsStateSubscriptionsHandler.c((RolloutsStateSubscriptionsHandler) this.receiver, (Task) this.firstArg, (RolloutsStateSubscriber) this.secondArg, (ConfigContainer) obj);
    }

    /**
     * As a Task continuation, this returns what the FirebaseRemoteConfig helper produces from the
     * two stored tasks and the completed one, and that value becomes the chained task's result.
     */
    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.e((FirebaseRemoteConfig) this.receiver, (Task) this.firstArg, (Task) this.secondArg, task);
    }
}
