/*
 * Builds two process-wide execution targets once, at class load: a Handler that posts to the main
 * thread and a small bounded background pool.
 */
package app.concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcurrencyUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ThreadPoolExecutor executor;
    static {
        ThreadFactory factory = new ThreadFactory() {
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable runnable) {
                // Names run ConcurrencyUtil#1, #2 and onward, and the counter is never reset, so
                // threads re-created after idle timeouts get new numbers.
                return new Thread(runnable, "ConcurrencyUtil#" + counter.getAndIncrement());
            }
        };
        RejectedExecutionHandler handler = new RejectedExecutionHandler() {
            @Override
            public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {}
        };
        // The pool has one core thread, five queue slots and at most two threads. If no task
        // finishes, task 1 starts a thread, tasks 2 to 6 wait in the queue, and task 7 starts the
        // second thread. Any later task reaches the empty rejection handler and is dropped without
        // an exception.
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(5);
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, queue, factory, handler);
        // Even the core thread exits after 30 idle seconds, so an idle pool holds no threads.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }
}
