/*
 * Creates value updaters that share one idle handler factory and scheduler. Each call to
 * createUpdater builds a new updater, which gets its own idle service from the factory and its own
 * consumer.
 */
package app.calreto;

import callback.Consumer;
import app.threading.Scheduler;

public final class IdleValueUpdaterFactory {
    public final IdleHandlerFactory handlerFactory;
    public final Scheduler scheduler;

    public IdleValueUpdaterFactory(IdleHandlerFactory idleHandlerFactory, Scheduler scheduler) {
        this.handlerFactory = idleHandlerFactory;
        this.scheduler = scheduler;
    }

    public final <TValue> IdleValueUpdater<TValue> createUpdater(Consumer<TValue> consumer) {
        return new IdleValueUpdater<>(this.handlerFactory, this.scheduler, consumer);
    }
}
