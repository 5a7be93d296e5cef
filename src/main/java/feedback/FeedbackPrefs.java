/*
 * Singleton that keeps one boolean flag in the app's default shared preferences through a
 * BooleanPreferenceDelegate, which getHadIssueBefore reads and setHadIssueBefore writes. The
 * static block runs on first use of the class, so BaseApplication.getInstance() must already
 * return a context by then.
 */
package feedback;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolio.foundation.android.BaseApplication;

import kotlin.reflect.KProperty;
import app.settings5.BooleanPreferenceDelegate;
import util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FeedbackPrefs {
    public static final KProperty[] $$delegatedProperties;
    public static final FeedbackPrefs INSTANCE = new FeedbackPrefs();
    public static final BooleanPreferenceDelegate prefs;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        // The delegate takes a KProperty handle, and this single reference is passed on every get
        // and set.
        kPropertyArr[0] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(FeedbackPrefs.class, "issueWasSelected", "getIssueWasSelected()Z", 0));
        $$delegatedProperties = kPropertyArr;
        Context context = BaseApplication.getInstance();
        // The packageName + "_preferences" file opened in mode 0 (private) is the same file that
        // PreferenceManager.getDefaultSharedPreferences uses.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        prefs = AppUtils.booleanPreference(sharedPreferences, WasIssueSelectedName.INSTANCE);
    }

    public final boolean getHadIssueBefore() {
        return (Boolean) prefs.getValue(this, $$delegatedProperties[0]);
    }

    public final void setHadIssueBefore(boolean value) {
        prefs.setValue(this, $$delegatedProperties[0], value);
    }
}
