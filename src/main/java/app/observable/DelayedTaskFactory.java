/*
 * A TaskFactory whose actions reach their target through a DelayedConsumer, which reuses this
 * factory's Scheduler to delay each call; no condition is attached.
 */
package app.observable;

import androidx.annotation.NonNull;

import delegates.Consumer;
import scheduling.Scheduler;

public final class DelayedTaskFactory implements TaskFactory {
    public final Scheduler handler;

    public DelayedTaskFactory(@NonNull Scheduler handler) {
        this.handler = handler;
    }

    @Override
    @NonNull
    public ScheduledAction create(@NonNull Consumer target) {
        return new ScheduledAction(new DelayedConsumer(this, target));
    }
}
