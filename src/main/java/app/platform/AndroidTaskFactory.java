/*
 * Runs actions off the main thread and reports each finished one back on the main thread.
 * createTask wraps the action in a Task, hands it to AsyncTaskExecutor.executor and returns it at
 * once. The Task runs the action, keeps any exception it throws, releases the threads blocked in
 * execute, then posts its callback to the main-looper handler. createResultSink builds a separate
 * fixed-size pool.
 */
package app.platform;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.calreto.IdleAction;
import app.calreto.IdleTask;
import app.calreto.TaskFactory;
import app.common.Consumer;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

/**
 * Starts actions on the shared background executor; a finished task is reported to its callback
 * on the main thread.
 */
public final class AndroidTaskFactory implements layout.ThreadPool {
    public static final Logger LOG = LibraryLoader.getLogger("AndroidTaskFactory", LogLevel.Info);
    /**
     * Bound to the main looper, so posted callbacks run on the main thread whichever thread built
     * the factory.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public ResultSink createResultSink(int threads) {
        // Executors.newFixedThreadPool throws IllegalArgumentException when threads is below 1.
        return new ResultSink(Executors.newFixedThreadPool(threads));
    }

    @Override
    public Task createTask(IdleAction idleAction, Consumer<IdleTask> consumer, String name) {
        Task task = new Task(idleAction, consumer, name, this.mainHandler);
        // The task starts asynchronously, so the caller may get it back before the action has run.
        AsyncTaskExecutor.executor.execute(task);
        return task;
    }

    /** A pool of worker threads that results are computed on. */
    public static final class ResultSink extends threading.TaskPools.ExecutorSink {
        public ResultSink(ExecutorService executor) {
            super(executor);
        }
    }

    /** One action running in the background; execute waits for it. */
    public static final class Task implements IdleTask, Runnable {
        public final IdleAction action;
        public final Consumer<IdleTask> callback;
        public final String name;
        public final Handler handler;
        public final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because the worker writes it and other threads read it through getError.
         */
        public volatile Exception error;

        public Task(IdleAction action, Consumer<IdleTask> callback, String name, Handler handler) {
            this.action = action;
            this.callback = callback;
            this.name = name;
            this.handler = handler;
        }

        @Override
        public void run() {
            try {
                this.action.run();
            } catch (Exception e) {
                this.error = e;
                LOG.error("Task '" + this.name + "' failed", e);
            } finally {
                // In finally so that execute returns even when the action throws. The count-down
                // comes before the callback is posted, so a waiter may resume before the callback
                // runs.
                this.done.countDown();
            }
            // With a null callback nothing is posted; execute is then the only way to learn that
            // the task finished.
            if (this.callback != null) {
                this.handler.post(() -> this.callback.accept(this));
            }
        }

        @Override
        public void execute() throws InterruptedException {
            // Blocks until run has finished. It throws InterruptedException if the waiting thread
            // is interrupted first.
            this.done.await();
        }

        @Override
        public Exception getError() {
            return this.error;
        }

        @Override
        public String getName() {
            return this.name;
        }
    }
}
