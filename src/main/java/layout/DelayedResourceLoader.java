/*
 * Loads images from suppliers and hands each result to a callback, either on the caller's thread
 * or through a ranked background path. enqueue folds a resource category and a load priority into
 * one integer rank. When immediate is set, ranks under 200 load on a small thread pool and wait in
 * immediateTasks until runImmediateTasks calls them back. Higher ranks go into the sorted
 * pendingTasks list, which an idle task drains highest rank first, handing each completion to the
 * cache. lock guards both lists and loadTask.
 */
package layout;

import app.calreto.IdleAction;
import app.calreto.IdleTask;
import app.platform.AndroidTaskFactory.ResultSink;
import app.calreto.TaskFactory;
import app.platform2.PlatformSpecific;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import threading.TaskPools;
import functions.Action;
import reactive.Consumer;
import reactive.Supplier;
import logging.LibraryLoader;
import logging.LogEntry;
import logging.LogLevel;
import logging.Logger;
import loading.ResourceCache;

public final class DelayedResourceLoader<TImage> {
    public final ResourceCache cache;
    public final LoaderProvider loaderProvider;
    public final TaskFactory executor;

    /**
     * Stays null when the thread count is one or less; ranks under 200 then load synchronously
     * inside enqueue.
     */
    public ResultSink threadPool;
    public final ArrayList<Task2<TImage>> pendingTasks;
    public final ArrayList<Action> immediateTasks;
    /**
     * Guards pendingTasks, immediateTasks and the creation and clearing of loadTask.
     */
    public final Object lock;

    public boolean immediate;
    public boolean scheduled;

    public final Action onIdle;

    public final TaskComparator taskOrder;
    /**
     * Non-null while a LoadLoop is scheduled or running; the loop clears it under lock when it
     * finds the queue empty.
     */
    public volatile IdleTask loadTask;

    public static final Logger LOG = LibraryLoader.getLogger("DelayedResourceLoader", LogLevel.Info);

    public DelayedResourceLoader(ResourceCache cache, LoaderProvider loaderProvider, Action onIdle, TaskFactory executor) {
        this.cache = cache;
        this.onIdle = onIdle;
        this.executor = executor;
        // Nothing runs runImmediateTasks or sets scheduled, so queued loads would never be applied:
        // every load runs at once on the caller's thread.
        this.immediate = false;
        this.scheduled = false;
        this.loaderProvider = loaderProvider;
        pendingTasks = new ArrayList<Task2<TImage>>();
        immediateTasks = new ArrayList<Action>();
        lock = new Object();
        taskOrder = new TaskComparator();
        int maxIntentionallyUsedCores = 4;
        PlatformSpecific platform = PlatformSpecific.getInstance();
        // counter is filled from getMode only while it is zero, and the result is then used as the
        // core count.
        if (platform.counter == 0) {
            platform.counter = platform.getMode();
        }
        int cores = platform.counter;
        int threads;
        if (cores > maxIntentionallyUsedCores) {
            threads = maxIntentionallyUsedCores;
        }
        else {
            threads = cores;
        }
        // Threads are capped at four: 8 cores give 4, 2 give 2, and 1 gives no pool at all.
        if (threads > 1) {
            Integer stat = threads;
            LOG.debug(stat, "Loading with %d threads.");
            this.threadPool = executor.createResultSink(threads);
        }
    }

    /**
     * Ranks stay between 0 and 10200, so subtracting them cannot overflow.
     */
    public final class TaskComparator implements Comparator<Task2<TImage>> {
        @Override
        public final int compare(Task2<TImage> task1, Task2<TImage> task2) {
            // Ascending order: higher priorities sort to the end of the queue,
            // which is consumed from the end.
            return task1.priority - task2.priority;
        }
    }

    public final void enqueue(Supplier<TImage> source, Consumer<TImage> callback, ResourceCategory category, LoadPriority priority) {
        int base;
        switch (category) {
            case System: base = 10; break;

            case UserData: base = 20; break;

            case Sampled: base = 100; break;

            case Unsampled: base = 200; break;

            default:
                throw new UnsupportedOperationException("Unknown resource category");
        }

        // Immediate discards the category base and the others add to it. For example, UserData
        // with Low is 21, Sampled with Medium is 200, and System with High is 1010.
        switch (priority) {
            case Immediate:
                base = 0;
                break;
            case Low:
                base += 1;
                break;
            case Medium:
                base += 100;
                break;
            case High:
                base += 1000;
                break;
            case Critical:
                base += 10000;
                break;
            default:
                throw new UnsupportedOperationException("Unknown load priority");
        }

        if (!immediate) {
            TImage image = source.get();
            callback.accept(image);
        } else {
            Task2<TImage> task = new Task2<TImage>(source, callback, base);

            // Ranks 0 to 199 take the pool path, so UserData with Low (21) goes there while
            // Sampled with Medium (200) is queued.
            if (base < 200) {
                ResultSink tp = threadPool;
                if (tp == null) {
                    TImage image = source.get();
                    callback.accept(image);
                } else {
                    ((TaskPools.ExecutorSink) tp).executor.submit(new ImmediateLoad(task));
                }
            } else {
                synchronized (lock) {
                    // Place the task in the proper place in the task list.
                    int index = Collections.binarySearch(pendingTasks, task, taskOrder);
                    // binarySearch returns -(insertion point) - 1 when no equal rank exists. With
                    // equal ranks it returns any one of them, so same-rank tasks keep no
                    // guaranteed order.
                    if (index < 0) {
                        index = -index - 1;
                    }
                    if (index > pendingTasks.size()) {
                        Integer formatArg = index;
                        LOG.warn(formatArg, "The insertionIndex was returned incorrectly for task. insertionIndex: %d, task priority: %d, queue size: %d", Integer.valueOf(task.priority), pendingTasks.size());
                        String errorMessage = "The insertionIndex was returned incorrectly for task. insertionIndex: " + index
                                + ", task priority: " + task.priority + ", queue size: " + pendingTasks.size();
                        PlatformSpecific.getInstance().getLogger().logError("ADDING TASKS TO QUEUE ERROR", LogEntry.create(0, errorMessage));
                        pendingTasks.add(task);
                    } else {
                        pendingTasks.add(index, task);
                    }
                }

                scheduleDelayed();
            }
        }
    }

    private final class ImmediateLoad extends Action {
        private final Task2<TImage> task;

        public ImmediateLoad(Task2<TImage> task) {
            this.task = task;
        }

        @Override
        public final void Invoke() {
            Task2<TImage> task = this.task;
            // Runs on a pool thread. Only the load happens here; the callback waits in
            // immediateTasks until runImmediateTasks runs it.
            Object result = task.source.get();
            Action callback = new LoadCompletion(task, result);

            synchronized (lock) {
                immediateTasks.add(callback);
            }
        }
    }

    public final void runImmediateTasks() {
        LOG.info("Begin empty immediate queue");
        ArrayList<Action> immediates;
        synchronized (lock) {
            // Copying and clearing under the lock, then invoking outside it, lets pool threads
            // keep adding results while callbacks run; those results wait for the next call.
            immediates = new ArrayList<Action>(immediateTasks);
            immediateTasks.clear();
        }

        Iterator it = immediates.iterator();
        while (it.hasNext()) {
            Action action = (Action) it.next();
            action.Invoke();
        }

        Integer count = immediates.size();
        LOG.debug(count, "End empty immediate queue (%d items)");
    }

    public static final class Task2<TImage> {
        public final int priority;
        public final Supplier<TImage> source;
        public final Consumer<TImage> callback;

        public Task2(Supplier<TImage> source, Consumer<TImage> callback, int priority) {
            this.priority = priority;
            this.source = source;
            this.callback = callback;
        }
    }

    public final void scheduleDelayed() {
        if (!scheduled) {
            return;
        }

        synchronized (lock) {
            IdleTask task = loadTask;
            // A loop is already scheduled or running and will pick up the new task, since it
            // rechecks the list size under the same lock.
            if (task != null) {
                return;
            }
        }

        final class LoadLoop implements IdleAction {
            @Override
            public final void run() {
                Task2<TImage> task;
                while (true) {
                    synchronized (lock) {
                        int count = pendingTasks.size();
                        // Clearing loadTask in the same locked step that sees the list empty means
                        // a later enqueue either lands before this check or finds loadTask null
                        // and schedules a new loop. onIdle runs while the lock is held.
                        if (count == 0) {
                            loadTask = null;
                            Action onIdleAction = onIdle;
                            if (onIdleAction != null) {
                                onIdleAction.Invoke();
                            }
                            return;
                        }
                        // The end of the list holds the highest rank, so that task is loaded
                        // first.
                        task = pendingTasks.remove(count - 1);
                    }

                    TImage image = task.source.get();
                    Action completion = new LoadCompletion(task, image);
                    cache.deliver(completion);
                }
            }
        }
        synchronized (lock) {
            // Checked again because two callers can both pass the earlier check between the two
            // locked blocks.
            if (loadTask == null) {
                loadTask = executor.createTask(new LoadLoop(), null, "LoadResourcesDelayed");
            }
        }
    }
}
