/*
 * Persists the keep-screen-on choice in SettingsStore under KeepScreenOnSetting and caches it
 * after the first read.
 */
package app.display2;

import preferences.SettingsStore;

public final class KeepScreenOnSetting implements KeepScreenOnPolicy {

    public final SettingsStore settings;
    public Boolean cachedValue;

    @Override // app.display2.KeepScreenOnPolicy
    public final void isEnabled() {
    }
    
    @Override // app.display2.KeepScreenOnPolicy
    public final boolean isKeepScreenOn() {
        // Reads the store once; with nothing stored, the default is true.
        if(cachedValue == null) {
            cachedValue = settings.getBoolean("KeepScreenOnSetting", true);
        }
        return cachedValue;
    }
    
    @Override // app.display2.KeepScreenOnPolicy
    public final void toggleKeepScreenOn() {
        // On a first toggle with nothing stored, it reads true, then caches and writes false. The
        // next toggle writes true.
        cachedValue = Boolean.valueOf(!isKeepScreenOn());
        settings.putBoolean("KeepScreenOnSetting", cachedValue.booleanValue());
    }
    
    public KeepScreenOnSetting(SettingsStore settingsStore) {
        settings = settingsStore;
        cachedValue = null;
    }
}
