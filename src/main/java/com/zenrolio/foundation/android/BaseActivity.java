/*
 * Activity base that logs its lifecycle steps, registers itself as the application's current
 * activity, and forwards lifecycle events to every LifecycleListener in lifecycleListeners.
 * Subclasses hook in through onPreResume, onAfterResume, onPrePause and onPostDestroy, and each of
 * these runs at a fixed point relative to the framework call.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.ads2.LifecycleListener;
import log.Logger;

public abstract class BaseActivity extends LocalizedActivity {

    public final Logger log;
    public final ArrayList<LifecycleListener> lifecycleListeners;
    public ViewModelApplication application;

    public BaseActivity(Logger log) {
        this.log = log;
        lifecycleListeners = new ArrayList<>();
    }

    public abstract void onAfterResume();

    public void onPreResume() {}

    public abstract void onPrePause();

    public void onPostDestroy() {}

    public void onCreate(Bundle savedInstanceState) {
        log.info(hashCode(), "OnCreate instance %d");
        super.onCreate(savedInstanceState);
        // The application must extend ViewModelApplication, otherwise this cast throws
        // ClassCastException.
        application = (ViewModelApplication) getApplication();
        application.currentActivity = this;
        // The list starts empty, so only listeners added before this point receive onShow.
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onShow();
        }
    }

    public void onDestroy() {
        log.info(hashCode(), "OnDestroy instance %d");
        // The field is cleared only while it still points here, so a newer activity that has
        // already registered itself stays current.
        if (application.currentActivity == this) {
            application.currentActivity = null;
        }
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onDestroy();
        }
        super.onDestroy();
        onPostDestroy();
    }

    public void onNewIntent(Intent intent) {
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onHide();
        }
        super.onNewIntent(intent);
    }

    public void onPause() {
        log.info(hashCode(), "OnPause %d");
        // Listeners pause before super.onPause, and onPrePause runs after it.
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onPause();
        }
        super.onPause();
        onPrePause();
    }

    public final void onRestart() {
        log.debug(hashCode(), "OnRestart instance %d");
        super.onRestart();
    }

    public void onResume() {
        log.info(hashCode(), "OnResume %d");
        super.onResume();
        // The order is super, then onPreResume (where ViewModelActivity fetches its view model),
        // then onAfterResume, then the listeners, so onAfterResume can already use the view model.
        onPreResume();
        onAfterResume();
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onResume();
        }
    }

    public void onStart() {
        log.info(hashCode(), "OnStart instance %d");
        super.onStart();
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onStart();
        }
    }

    public void onStop() {
        log.info(hashCode(), "OnStop instance %d");
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onStop();
        }
        super.onStop();
    }

    public void relaunch(Bundle bundle) {
        Intent intent = getIntent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Transitions are zeroed around finish and the intent gets 65536
        // (Intent.FLAG_ACTIVITY_NO_ANIMATION), so the restart shows no animation.
        overridePendingTransition(0, 0);
        intent.addFlags(65536);
        finish();
        overridePendingTransition(0, 0);
        // finish does not destroy the activity at once, so currentActivity still points here and
        // startActivityBypass starts the intent from this activity, marked as allowed.
        ZenrolioApplication.getInstance().startActivityBypass(intent);
    }
}
