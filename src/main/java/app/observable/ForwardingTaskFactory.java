/*
 * A TaskFactory whose actions call the target at once through a ForwardingConsumer, unlike
 * DelayedTaskFactory, which delays the call through its Scheduler.
 */
package app.observable;

import androidx.annotation.NonNull;

import delegates.Consumer;
import scheduling.Scheduler;

public final class ForwardingTaskFactory implements TaskFactory {
    public final Scheduler handler;

    public ForwardingTaskFactory(@NonNull Scheduler handler) {
        this.handler = handler;
    }

    @Override
    @NonNull
    public ScheduledAction create(@NonNull Consumer target) {
        return new ScheduledAction(new ForwardingConsumer(target));
    }
}
