/*
 * Each deliver call queues its completion in the shared CacheStore. It then drains that queue on
 * the main thread, directly when already there and through a main-looper Handler otherwise.
 */
package caching;

import android.os.Handler;
import android.os.Looper;

import functions.Action;
import loading.ResourceCache;

/**
 * Delivers loaded resources on the main thread, in the order they were loaded.
 */
public final class Cache<T> implements ResourceCache {
    public final CacheStore<T> store;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Cache(CacheStore<T> store) {
        this.store = store;
    }

    @Override
    public void deliver(Action completion) {
        store.add(completion);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            drain();
        } else {
            // A drain runs every queued completion, including those added by other threads. A
            // posted drain may therefore find the queue empty.
            mainHandler.post(this::drain);
        }
    }

    private void drain() {
        Action completion;
        while ((completion = store.poll()) != null) {
            completion.Invoke();
        }
    }
}
