/*
 * Reads one key from the default shared preferences on a background thread, so the preferences
 * file is already loaded when the UI first needs it; onCreate starts this task only when the
 * platform mode is above 1.
 */
package com.zenrolio.calculator.droidphone.application;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

public final class PreferencesWarmupTask extends AsyncTask<Void, Void, Void> {

    public final CalculatorApplicationDelegateBase base;

    public PreferencesWarmupTask(CalculatorApplicationDelegateBase base) {
        this.base = base;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Loads the default shared preferences in the background
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        // The key and the result are irrelevant; only the read itself matters.
        prefs.getString("DUMMY", null);
        return null;
    }
}
