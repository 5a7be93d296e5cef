/*
 * Passes each accepted value straight on to the target, synchronously and unchanged, as the
 * immediate counterpart to DelayedConsumer.
 */
package app.observable;

import androidx.annotation.NonNull;

import delegates.Consumer;

public final class ForwardingConsumer implements Consumer<Object> {
    @NonNull
    public final Consumer target;

    public ForwardingConsumer(@NonNull Consumer target) {
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        target.accept(value);
    }
}
