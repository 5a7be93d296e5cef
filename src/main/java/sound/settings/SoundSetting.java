/*
 * Persists a sound on or off flag under "SoundTurnedOnSetting" and caches it in memory after the
 * first read. Subclasses can change the default used when nothing is stored.
 */
package sound.settings;

import storage.SettingsStore;

import app.feedback.control.SoundFeedbackPreference;

public abstract class SoundSetting implements SoundFeedbackPreference {

    public final SettingsStore storage;

    public Boolean cachedSound;

    public SoundSetting(SettingsStore storage) {
        this.storage = storage;
    }

    @Override
    public final boolean isSoundTurnedOn() {
        // Loaded once; later writes to storage by other code are not seen by this instance.
        if (cachedSound == null) {
            boolean defaultValue = defaultSoundOn();
            cachedSound = storage.getBoolean("SoundTurnedOnSetting", defaultValue);
        }
        return (boolean) cachedSound;
    }

    @Override
    public final void isEnabled() {
    }

    @Override
    public final void toggleSound() {
        // Updates the cache and the storage together so the two stay equal.
        boolean newValue = !isSoundTurnedOn();
        cachedSound = newValue;
        storage.putBoolean("SoundTurnedOnSetting", newValue);
    }

    /**
     * Off unless a subclass overrides it.
     */
    public boolean defaultSoundOn() {
        return false;
    }
}
