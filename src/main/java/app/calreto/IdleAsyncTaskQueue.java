/*
 * Runs queued actions one at a time while the message queue is idle, wrapping each in a task from
 * the TaskFactory. enqueue appends an action and registers the idle service once. Each idle call
 * starts the next action only when no task is current. A TimeoutWatcher is the completion consumer
 * for each task: its accept clears currentTask so a later idle call can start another, and its
 * 5000 ms timer logs any task still open at that limit. flush waits on the current task, then runs
 * the remaining actions directly on the calling thread.
 */
package app.calreto;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import app.common.Consumer;
import app.logging.LibraryLoader;
import app.logging.LogLevel;
import app.logging.Logger;
import app.platform.AndroidIdleHandlerFactory;

public final class IdleAsyncTaskQueue implements IdleTaskQueue {
    public static final Logger LOG = LibraryLoader.getLogger("IdleAsyncTaskQueue", LogLevel.Info);
    /**
     * Set when an idle call starts a task and cleared by that task's watcher. While it is
     * non-null, idle calls start nothing new.
     */
    public IdleTask currentTask;
    public final IdleService idleHandler;
    /**
     * Actions waiting in first-in, first-out order; idle calls take from the head one at a time,
     * and flush drains it.
     */
    public final LinkedList<QueuedAction> queue = new LinkedList<>();
    public final TaskFactory taskFactory;

    public final class IdleHandlerImpl implements IdleHandler {
        @Override
        public boolean onIdle() {
            IdleAsyncTaskQueue owner = IdleAsyncTaskQueue.this;
            // The null check serialises tasks: with two actions queued, the first idle call starts
            // one and later calls skip until its watcher clears currentTask.
            if (owner.currentTask == null && !owner.queue.isEmpty()) {
                QueuedAction queuedAction = owner.queue.removeFirst();
                TimeoutWatcher timeoutWatcher = owner.new TimeoutWatcher();
                // The watcher needs the task reference so that accept can compare it with
                // currentTask and run can name it in the log.
                owner.currentTask = timeoutWatcher.task = owner.taskFactory.createTask(queuedAction, timeoutWatcher, queuedAction.label);
            }
            // Reports whether actions remain, counting only those still waiting and not the task
            // just started.
            return !owner.queue.isEmpty();
        }

        @Override
        public String getName() {
            IdleAsyncTaskQueue owner = IdleAsyncTaskQueue.this;
            // Diagnostic name, e.g. "IdleAsyncTaskQueue - remaining = 2, isRunningTask = true";
            // enqueue logs it when the service starts.
            return "IdleAsyncTaskQueue - remaining = " + owner.queue.size() + ", isRunningTask = " + (owner.currentTask != null);
        }
    }

    /**
     * Pairs an action with the label that is passed to createTask as the task's name.
     */
    public final class QueuedAction implements IdleAction {
        public final IdleAction action;
        public final String label;

        public QueuedAction(IdleAction idleAction, String str) {
            this.action = idleAction;
            this.label = str;
        }

        @Override
        public void run() {
            this.action.run();
        }
    }

    // Reports a task that is still running 5 seconds after it was started.
    public final class TimeoutWatcher extends TimerTask implements Consumer<IdleTask> {
        /**
         * Result of TimerTask.cancel in accept; false means the timeout run had already started or
         * finished.
         */
        public boolean canceled;
        public IdleTask task;
        /**
         * Set once the task has reported completion through accept.
         */
        public boolean wasInvoked;

        private final Timer timer = new Timer();

        public TimeoutWatcher() {
            // The timer starts at construction, so the 5000 ms limit counts from the moment the
            // watcher is created, just before createTask.
            this.timer.schedule(this, 5000L);
        }

        @Override
        public void accept(IdleTask idleTask) {
            this.wasInvoked = true;
            // Cancelling both the TimerTask and the Timer stops the timeout log and ends the
            // timer's background thread.
            this.canceled = cancel();
            this.timer.cancel();
            IdleAsyncTaskQueue owner = IdleAsyncTaskQueue.this;
            // The identity check clears currentTask only if it still belongs to this watcher, so a
            // late completion cannot clear a newer task.
            if (owner.currentTask == this.task) {
                owner.currentTask = null;
            }
        }

        @Override
        public void run() {
            String str;
            // The timer runs only this one task, so it is cancelled to release its thread.
            this.timer.cancel();
            IdleTask idleTask = this.task;
            if (idleTask != null) {
                Exception error = idleTask.getError();
                StringBuilder sb = new StringBuilder();
                sb.append("IdleAsyncTaskQueue. ");
                sb.append("Tasks execution time limit. Time for execution of the \"");
                sb.append(idleTask.getName());
                sb.append("\" task is more then 5000 millis");
                sb.append(" (invoked: ");
                sb.append(this.wasInvoked);
                sb.append(", canceled: ");
                sb.append(this.canceled);
                sb.append(')');
                str = sb.toString();
                // Logs at error level with the exception if the task recorded one; otherwise the
                // message is logged at debug level.
                if (error != null) {
                    IdleAsyncTaskQueue.LOG.e(str, (Throwable) error);
                } else {
                    IdleAsyncTaskQueue.LOG.d(str);
                }
            }
        }
    }

    public IdleAsyncTaskQueue(TaskFactory taskFactory, IdleHandlerFactory idleHandlerFactory) {
        this.taskFactory = taskFactory;
        this.idleHandler = idleHandlerFactory.createIdleHandler(new IdleHandlerImpl());
    }

    @Override
    public void enqueue(IdleAction action, String str) {
        this.queue.add(new QueuedAction(action, str));
        // Registers the idle service with the message queue on first use.
        AndroidIdleHandlerFactory.AndroidIdleService service = (AndroidIdleHandlerFactory.AndroidIdleService) this.idleHandler;
        // The started flag keeps the service from being added to the message queue more than once.
        if (!service.started) {
            AndroidIdleHandlerFactory.LOG.log(service.handler.getName(), "Starting idle service '%s'");
            service.this$0.messageQueue.addIdleHandler(service);
            service.started = true;
        }
    }

    @Override
    public void flush() {
        IdleTask idleTask = this.currentTask;
        if (idleTask != null) {
            try {
                // Blocks until the current task has completed, so queued actions run only after
                // it.
                idleTask.execute();
            } catch (InterruptedException e) {
                // An interrupt is logged and kept on the thread; the queue is left for later.
                LOG.e("Unexpected exception waiting for task to complete", e);
                Thread.currentThread().interrupt();
                return;
            }
        }
        while (true) {
            if (!this.queue.isEmpty()) {
                IdleAction idleAction = this.queue.removeFirst();
                try {
                    idleAction.run();
                } catch (Exception exception) {
                    // The failing action has already been removed; any later actions stay queued
                    // and the exception propagates to the caller.
                    RuntimeException runtimeException = new RuntimeException("Failed to run idle async action", exception);
                    throw runtimeException;
                }
            } else {
                return;
            }
        }
    }
}
