/*
 * Shared Application base that keeps a static logger named after the concrete subclass, the
 * activity that BaseActivity marks as current, and a list of ComponentCallbacks. Configuration and
 * low-memory signals go to the framework first, then to each listener in insertion order.
 * startActivityBypass launches through the current activity, adding the extra that
 * UnwantedStartActivityDetector.isAllowed accepts.
 */
package com.zenrolio.foundation.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.Iterator;
import java.util.LinkedList;

import provider.ContainerProvider;
import log.LogLevel;
import log.Logger;
import log.LoggerFactory;

public abstract class ApplicationBase extends Application {

    public static Logger log;
    public final LinkedList<ComponentCallbacks> configurationListeners;
    public ContainerProvider container;
    public Activity currentActivity;

    public ApplicationBase() {
        configurationListeners = new LinkedList<>();
        // The static logger is replaced on every construction and takes the concrete subclass's
        // simple name.
        log = LoggerFactory.create(getClass().getSimpleName(), LogLevel.Info);
    }

    public final void startActivityBypass(Intent intent) {
        UnwantedStartActivityDetector.getInstance();
        // This extra makes isAllowed return true. currentActivity must be set, so a BaseActivity
        // must have been created and not yet destroyed.
        intent.putExtra("allow_start_activity", true);
        currentActivity.startActivity(intent);
    }

    public final String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return new PackageInfo().versionName;
        }
    }

    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Iterator<ComponentCallbacks> iterator = configurationListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onConfigurationChanged(newConfig);
        }
    }

    public final void onLowMemory() {
        // The hash code fills the %d placeholder.
        log.info(hashCode(), "OnLowMemory %d");
        super.onLowMemory();
        Iterator<ComponentCallbacks> iterator = configurationListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onLowMemory();
        }
    }

    public final void onTerminate() {
        log.debug(hashCode(), "OnTerminate %d");
        super.onTerminate();
    }
}
