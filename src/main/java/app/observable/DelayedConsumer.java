/*
 * Defers each accepted value by posting a call to target through the factory's Scheduler with a
 * delay of 10, so target.accept runs later rather than inside accept.
 */
package app.observable;

import androidx.annotation.NonNull;

import delegates.Action;
import delegates.Consumer;

public final class DelayedConsumer implements Consumer<Object> {
    @NonNull
    public final Consumer target;

    @NonNull
    public final DelayedTaskFactory factory;

    public DelayedConsumer(@NonNull DelayedTaskFactory factory, @NonNull Consumer target) {
        this.factory = factory;
        this.target = target;
    }

    @Override
    public void accept(final Object value) {
        // The value is captured as final so the deferred action passes on exactly the value given
        // to this call.
        factory.handler.invokeDelayed(new Action() {
            @Override
            public void Invoke() {
                target.accept(value);
            }
        }, 10);
    }
}
