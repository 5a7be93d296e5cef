package com.zenrolio.calculator.droidphone.settings.views;

import android.content.Context;

import androidx.preference.Preference;

/** The subscription banner row at the top of the settings; its layout is set by the settings screen. */
public class SubscriptionPreference extends Preference {

    public SubscriptionPreference(Context context) {
        super(context);
    }
}
