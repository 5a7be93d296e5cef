/*
 * Sound setting backed by the settings store handed to SoundSetting, whose default comes from the
 * system sound effects switch.
 */
package app.feedback;

import android.provider.Settings;

import sound.settings.SoundSetting;
import app.storage.SettingsStore;

import com.zenrolio.foundation.android.BaseApplication;

public final class SoundEffectsPreference extends SoundSetting {
    public SoundEffectsPreference(SettingsStore settingsStore) {
        super(settingsStore);
    }

    @Override // sound.settings.SoundSetting
    public final boolean defaultSoundOn() {
        // Falls back to 0 when the setting is absent, so a missing value counts as off; only a
        // stored 1 returns true.
        return 1 == Settings.System.getInt(BaseApplication.getInstance().getContentResolver(), "sound_effects_enabled", 0);
    }
}
