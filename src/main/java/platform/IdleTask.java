package platform;

import android.os.MessageQueue;

/** Runs a task once, the next time the scheduler's queue is idle. */
public final class IdleTask implements MessageQueue.IdleHandler {

    public final IdleScheduler scheduler;
    public final Runnable task;

    public IdleTask(IdleScheduler scheduler, Runnable task) {
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public boolean queueIdle() {
        task.run();
        return false;
    }
}
