package app.listeners;

import androidx.preference.Preference;

import app.feedback.SoundFeedbackPreference;
import app.settings3.SettingsActivity;

/**
 * Settings preference callbacks; kind picks the job and how target is cast: 7 (a
 * SettingsFragment) plays the click feedback on any preference click, 8 (a
 * SoundFeedbackPreference) flips the key sound when its switch changes.
 */
public final class PreferenceListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final Object target;
    public final int kind;

    public PreferenceListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // A detached fragment has no activity, and then no feedback plays.
        SettingsActivity activity = (SettingsActivity) ((SettingsActivity.SettingsFragment) this.target).getActivity();
        if (activity != null && activity.viewModel != null) {
            activity.viewModel.perform();
        }
        return true;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        ((SoundFeedbackPreference) this.target).toggleSound();
        return true;
    }
}
