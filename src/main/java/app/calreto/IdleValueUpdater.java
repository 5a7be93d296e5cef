/*
 * Passes only the latest of a burst of values to a consumer. The first update after a delivery
 * marks the value pending, registers the idle service, and schedules the update runnable with a
 * delay of 50. Whichever runs first, the idle callback or the scheduled runnable, delivers the
 * value and clears pending; the other then finds nothing pending. For example, update(1) then
 * update(2) before either fires gives the consumer 2, once.
 */
package app.calreto;

import app.common.Action;
import callback.Consumer;
import app.platform.AndroidIdleHandlerFactory;
import app.threading.Scheduler;

public final class IdleValueUpdater<TValue> implements IdleHandler {
    public final IdleService idleHandler;
    /**
     * True between the first update of a burst and the delivery; only the update that sets it
     * schedules anything.
     */
    public boolean pending;
    public final Scheduler scheduler;
    public TValue value;
    public final UpdateRunnable<TValue> updateRunnable;

    public static final class UpdateRunnable<TValue> extends Action {
        final IdleValueUpdater<TValue> $$this;
        final Consumer<TValue> $update;

        public UpdateRunnable(IdleValueUpdater<TValue> idleValueUpdater, Consumer<TValue> consumer) {
            this.$$this = idleValueUpdater;
            this.$update = consumer;
        }

        @Override
        public void Invoke() {
            IdleValueUpdater<TValue> idleValueUpdater = this.$$this;
            if (idleValueUpdater.pending) {
                TValue pendingValue = idleValueUpdater.value;
                this.$update.accept(pendingValue);
                // The stored value is cleared after delivery, and resetting pending lets the next
                // update schedule again.
                idleValueUpdater.value = null;
                idleValueUpdater.pending = false;
            }
        }
    }

    public IdleValueUpdater(IdleHandlerFactory idleHandlerFactory, Scheduler scheduler, Consumer<TValue> consumer) {
        this.scheduler = scheduler;
        this.idleHandler = idleHandlerFactory.createIdleHandler(this);
        this.updateRunnable = new UpdateRunnable<>(this, consumer);
    }

    @Override
    public boolean onIdle() {
        this.updateRunnable.Invoke();
        // Returns false each time; delivery happens inside Invoke whenever the idle callback
        // arrives.
        return false;
    }

    public final void update(TValue tValue) {
        // The value is stored even when already pending, so later calls overwrite earlier ones
        // before delivery.
        this.value = tValue;
        if (!this.pending) {
            this.pending = true;
            // Registers the idle service with the message queue on first use.
            AndroidIdleHandlerFactory.AndroidIdleService service = (AndroidIdleHandlerFactory.AndroidIdleService) this.idleHandler;
            if (!service.started) {
                AndroidIdleHandlerFactory.LOG.log(service.handler.getName(), "Starting idle service '%s'");
                service.this$0.messageQueue.addIdleHandler(service);
                service.started = true;
            }
            this.scheduler.invokeDelayed(this.updateRunnable, 50);
        }
    }

    @Override
    public String getName() {
        return "IdleValueUpdater";
    }
}
