package caching;

import java.util.ArrayDeque;

import functions.Action;

/**
 * Thread-safe queue of loaded-resource completions waiting to be delivered.
 */
public final class CacheStore<T> {
    private final ArrayDeque<Action> pending = new ArrayDeque<>();

    public void add(Action completion) {
        synchronized (pending) {
            pending.addLast(completion);
        }
    }

    /** Removes and returns the oldest completion, or null when none is waiting. */
    public Action poll() {
        synchronized (pending) {
            return pending.pollFirst();
        }
    }
}
