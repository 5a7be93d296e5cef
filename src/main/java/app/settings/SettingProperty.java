/*
 * Observable property whose accepted changes are written to the application-wide settings store
 * under settingKey and then passed to an optional onChange callback. The store is fetched once, in
 * the static initializer, from BaseApplication, so it must be available when this class loads. The
 * initial value lives only in memory; nothing is read back from the store here.
 */
package app.settings;

import com.zenrolio.foundation.android.BaseApplication;

import app.preferences.SettingsStore;
import app.property.ObservableProperty;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SettingProperty<T> extends ObservableProperty<T> {
    /**
     * Has no members; it appears only in the text of the unsupported-type error.
     */
    public static final Companion Companion = new Companion(null);
    public static final SettingsStore applicationSettings;
    public final kotlin.jvm.functions.Function1<T, Unit> onChange;
    public final String settingKey;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        SettingsStore settings = BaseApplication.getApplicationSettings();
        // Throws during class loading if the application returns no settings store.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settings, "getApplicationSettings(...)");
        applicationSettings = settings;
    }

    public SettingProperty(String settingKey, T defaultValue, kotlin.jvm.functions.Function1<? super T, Unit> onChange) {
        super(defaultValue);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingKey, "settingKey");
        this.settingKey = settingKey;
        this.onChange = (kotlin.jvm.functions.Function1<T, Unit>) onChange;
    }

    /**
     * Defaulting overload: bit 4 of mask marks onChange as omitted. With mask 4 the property has
     * no listener; with mask 0 the given callback is kept.
     */
    public SettingProperty(String settingKey, Object defaultValue, kotlin.jvm.functions.Function1 onChange, int mask, DefaultConstructorMarker marker) {
        this(settingKey, (T) defaultValue, (mask & 4) != 0 ? null : onChange);
    }

    // Persists the new value under the setting key, then notifies the listener.
    @Override // app.property.ObservableProperty
    public final void afterChange(kotlin.reflect.KProperty<?> property, T oldValue, T newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        String str = this.settingKey;
        // Chooses the store method by runtime type; the int and long setters take the value before
        // the key. A null newValue matches no branch and throws.
        if (newValue instanceof String) {
            applicationSettings.setString(str, (String) newValue);
        } else if (newValue instanceof Boolean) {
            applicationSettings.setBoolean(str, (Boolean) newValue);
        } else if (newValue instanceof Integer) {
            applicationSettings.setInt(((Number) newValue).intValue(), str);
        } else if (newValue instanceof Long) {
            applicationSettings.setLong(((Number) newValue).longValue(), str);
        } else if (newValue instanceof Double) {
            applicationSettings.setDouble(str, (Double) newValue);
        } else if (newValue instanceof Float) {
            applicationSettings.setFloat(str, (Float) newValue);
        } else {
            // By the time this throws, ObservableProperty.setValue has already replaced the
            // in-memory value, so memory and the store disagree and the listener is not called.
            throw new IllegalStateException(("Only primitive types can be stored by " + Companion).toString());
        }
        // The listener runs only after the value was written successfully.
        kotlin.jvm.functions.Function1<T, Unit> listener = this.onChange;
        if (listener != null) {
            listener.invoke(newValue);
        }
    }
}
