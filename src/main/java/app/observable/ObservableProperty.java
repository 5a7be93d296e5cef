package app.observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contracts.ObservableValue;
import logging.LogMessages;
import app.platform2.PlatformSpecific;

/**
 * An observable property that allows action to be taken when it changes.
 */
public final class ObservableProperty<T> implements ObservableValue<T> {
    public final ChangeDispatcher notifier;
    public T value;

    public ObservableProperty() {
        notifier = new ChangeDispatcher();
    }

    public ObservableProperty(T value) {
        this();
        this.value = value;
    }

    public void addFirstListener(ChangeListener listener) {
        // Inserts at the head so this listener is called before all existing ones.
        notifier.listeners.add(0, listener);
    }

    public void addListener(ChangeListener listener) {
        notifier.listeners.add(listener);
    }

    /** Creates a copy of this observable property using the current value. */
    @NonNull
    public ObservableProperty<T> copy() {
        // The new property shares the same value object but has its own dispatcher, with no
        // listeners.
        return new ObservableProperty<>(value);
    }

    @Nullable
    public T getValue() {
        if (value == null) {
            // Logs a warning but still returns null.
            PlatformSpecific.getInstance().getLogger()
                    .logError("PotentialBug", LogMessages.create(0, "Call to ObservableProperty.GetValue when the value is NULL!!"));
        }
        return value;
    }

    /** Set the value and notify any change listeners. */
    public void setValue(T value) {
        T oldValue = this.value;
        // While the value is null, every set notifies, even setting null again. Otherwise equal
        // values (by equals) are skipped.
        if (oldValue == null || !oldValue.equals(value)) {
            this.value = value;
            // notify any listeners
            this.notifier.dispatch(this, "value", oldValue, value);
        }
    }
}
