/*
 * Wraps the process-wide lifecycle. The constructor attaches an observer that logs when the
 * application becomes visible, enters the foreground, goes to the background and becomes
 * invisible. addObserver makes sure its task runs on the main thread, where LifecycleRegistry
 * expects observer changes to happen.
 */
package com.zenrolio.foundation.android;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import log.LogLevel;
import log.Logger;
import log.LoggerFactory;

public final class ApplicationLifecycle {

    public static final Logger log = LoggerFactory.create(ApplicationLifecycle.class.getSimpleName(), LogLevel.Info);
    public final LifecycleRegistry lifecycleRegistry;

    public ApplicationLifecycle() {
        // The cast relies on ProcessLifecycleOwner exposing a LifecycleRegistry.
        lifecycleRegistry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        lifecycleRegistry.addObserver(new DefaultLifecycleObserver() {
            public final void onCreate(LifecycleOwner owner) {
            }

            public final void onDestroy(LifecycleOwner owner) {
            }

            public final void onStart(LifecycleOwner owner) {
                // The state word fills the %s placeholder, giving "application is visible".
                log.info("visible", "application is %s");
            }

            public final void onResume(LifecycleOwner owner) {
                log.info("foreground", "application is in %s");
            }

            public final void onPause(LifecycleOwner owner) {
                log.info("background", "application is in %s");
            }

            public final void onStop(LifecycleOwner owner) {
                log.info("invisible", "application is %s");
            }
        });
    }

    public final void addObserver(DefaultLifecycleObserver observer) {
        Runnable function = new androidx.fragment.app.c_2(6, this, observer);
        // On the main thread the task runs before this method returns; from any other thread it is
        // posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function.run();
        } else {
            new Handler(Looper.getMainLooper()).post(function);
        }
    }
}
