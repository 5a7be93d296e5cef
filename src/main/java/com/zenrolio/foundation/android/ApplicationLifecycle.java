package com.zenrolio.foundation.android;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;

import log.LogLevel;
import log.Logger;
import log.LoggerFactory;

public final class ApplicationLifecycle {

    public static final Logger log = LoggerFactory.create(ApplicationLifecycle.class.getSimpleName(), LogLevel.Info);
    public final s_2 lifecycleRegistry;

    /**
     * Observes the registry from construction on and only logs visibility and foreground changes.
     */
    public ApplicationLifecycle() {
        lifecycleRegistry = c0_2.j.f;
        lifecycleRegistry.a(new androidx.lifecycle.c_2() {
            public final void onCreate(r_2 owner) {
            }

            public final void onDestroy(r_2 owner) {
            }

            public final void onStart(r_2 owner) {
                // The logger takes the value first and the format string second; the value fills
                // %s.
                log.info("visible", "application is %s");
            }

            public final void onResume(r_2 owner) {
                log.info("foreground", "application is in %s");
            }

            public final void onPause(r_2 owner) {
                log.info("background", "application is in %s");
            }

            public final void onStop(r_2 owner) {
                log.info("invisible", "application is %s");
            }
        });
    }

    public final void addObserver(androidx.lifecycle.c_2 observer) {
        Runnable function = new androidx.fragment.app.c_2(6, this, observer);
        // On the main thread the runnable runs at once; from any other thread it is posted and
        // runs after this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function.run();
        } else {
            new Handler(Looper.getMainLooper()).post(function);
        }
    }
}
