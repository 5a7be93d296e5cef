/*
 * Persists whether a subscription was canceled, as a boolean preference in the user_paid_status
 * shared preferences file, keyed by WasSubCanceledKey. The delegatedProperties array holds the
 * property reference passed, with the owning instance, when the delegate's setValue is called, as
 * PurchaseStatusListener does.
 */
package app.purchase4;

import android.content.Context;
import android.content.SharedPreferences;

import common.PreferenceDelegates;

import app.settings5.BooleanPreferenceDelegate;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class UserPaidStatus {
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties;

    public final BooleanPreferenceDelegate wasSubCanceledDelegate;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(UserPaidStatus.class, "wasSubCanceled", "getWasSubCanceled()Z", 0);
        properties[0] = Reflection.mutableProperty1(reference);
        delegatedProperties = properties;
    }

    public UserPaidStatus(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_paid_status", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "storage");
        this.wasSubCanceledDelegate = PreferenceDelegates.booleanPreference(sharedPreferences, WasSubCanceledKey.INSTANCE);
    }
}
