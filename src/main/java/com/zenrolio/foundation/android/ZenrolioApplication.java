/*
 * Application base that wires the process-wide services. The constructor installs the first-run
 * window hook, publishes the static instance, creates the exception handler and lifecycle wrapper,
 * and registers FeatureFlags as PlatformSpecific. onCreate then registers a crash detector, builds
 * the composite error reporter, records version and launch data, and creates SubscriptionService
 * from getSubscriptionConfig. Application-level starts pass through UnwantedStartActivityDetector
 * as activity starts do. PlatformSpecific and SubscriptionService both throw if set up a second
 * time in one process.
 */
package com.zenrolio.foundation.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import analytics.UsageLogger;
import config.AndroidSettingsStore;
import config.FeatureFlags;
import app.launch.AppLaunchInfo;
import log.LogWriter;
import logging.CompositeLogger;
import logging.CrashDetector;
import logging.DebugLogger;
import logging.SessionStore;
import app.platform2.PlatformSpecific;
import settings.SettingsStore;
import app.calculator4.StartupTask;
import subscription.AppIdentity;
import subscription.SubscriptionConfig;
import subscription.SubscriptionService;
import time.Clock;
import app.toast.ToastHelper;
import app.window.ActivityWindowHook;

public abstract class ZenrolioApplication extends ApplicationBase {

  public final ZenrolioExceptionHandler exceptionHandler;
  public final ApplicationLifecycle lifecycle;
  public static AndroidSettingsStore settings;
  @SuppressLint("StaticFieldLeak")
  public static ZenrolioApplication instance;
  public AppLaunchInfo statistics;

  public ZenrolioApplication() {
    // lastShownTime is 0 only until the first construction sets it, so the hook is registered once
    // per process.
    if (ToastHelper.lastShownTime == 0L) {
      ToastHelper.lastShownTime = Clock.now();
      StartupTask action = new StartupTask(1);
      ActivityWindowHook windowHook = new ActivityWindowHook(ZenrolioApplication.this, action);
      registerActivityLifecycleCallbacks(windowHook);
    }

    // getInstance kills the process while this field is null.
    instance = this;
    // Its constructor already installs the default uncaught-exception handler; the reporter is
    // attached only in onCreate.
    exceptionHandler = new ZenrolioExceptionHandler();
    lifecycle = new ApplicationLifecycle();
    FeatureFlags platformSpecific = new FeatureFlags();
    if (PlatformSpecific.instance != null) {
      throw new UnsupportedOperationException("Cannot Initialize PlatformSpecific twice.");
    }
    PlatformSpecific.instance = platformSpecific;
    Object[] args = new Object[0];
    LogWriter writer = log.writer;
    if (writer.infoEnabled) {
      writer.write("INFO", "Constructing application", args);
    }
  }

  @Override
  public void onCreate() {
    log.debug(hashCode(), "OnCreate %d");
    super.onCreate();
    // A static flag guards this step, so the crash detector is registered once per process, with
    // the current version name.
    if (!SessionStore.initialized) {
      SessionStore.initialized = true;
      String version2 = getInstance().getVersionName();
      CrashDetector window = new CrashDetector(version2);
      getInstance().registerActivityLifecycleCallbacks(window);
    }

    // DebugLogger comes first, then the subclass's reporters. The composite reports
    // background-thread crashes through the exception handler.
    ArrayList loggers = new ArrayList();
    loggers.add(new DebugLogger(this));
    List errorReporters = getErrorReporters();
    loggers.addAll(errorReporters);
    CompositeLogger errorReporter = new CompositeLogger(loggers);
    exceptionHandler.errorReporter = errorReporter;
    // An existing PlatformSpecific logger is kept. getErrorReporter returns whichever logger ends
    // up here.
    if (PlatformSpecific.instance.logger == null) {
      PlatformSpecific.getInstance().logger = errorReporter;
    }

    AppIdentity.versionName = getVersionName();
    AppIdentity.packageName = ZenrolioApplication.this.getPackageName();
    // This local shadows the static settings field, which getSettings fills on its own.
    AndroidSettingsStore settings = new AndroidSettingsStore();
    statistics = new AppLaunchInfo(settings, new AppLaunchInfo.DefaultLaunchTracker());
    lifecycle.addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onCreate(LifecycleOwner owner) {}

      @Override
      public void onStart(LifecycleOwner owner) {
        AppLaunchInfo summary = statistics;
        // Each process start event adds one, so a stored count of 4 becomes 5.
        int count = summary.getLaunchCount() + 1;
        summary.settings.putInt(count, "application.launchCount");
      }

      @Override
      public void onResume(LifecycleOwner owner) {}

      @Override
      public void onPause(LifecycleOwner owner) {}
      @Override
      public void onStop(LifecycleOwner owner) {}

      @Override
      public void onDestroy(LifecycleOwner owner) {}
    });
    AppLaunchInfo s = statistics;
    String v = getInstance().getVersionName();
    SettingsStore pp = s.settings;
    String versionCode = pp.getString("application.version", null);
    // On the first run the stored version is null, so the branch runs. For example, a stored "1.2"
    // with current "1.3" saves version "1.3", prev_version "1.2" and the current time in
    // milliseconds.
    if (!v.equals(versionCode)) {
      pp.putString("application.version", v);
      pp.putString("application.prev_version", versionCode);
      long upgradeDate =  new Date().getTime();
      pp.putLong(upgradeDate, "application.upgradeDate");
    }

    // This is assigned only after the launch data is set up, so the handler has no statistics
    // before this point.
    exceptionHandler.statistics = statistics;

    ((FeatureFlags) PlatformSpecific.getInstance()).isEnabled();

    SubscriptionConfig config = getSubscriptionConfig();
    if (SubscriptionService.instance != null) {
      throw new IllegalStateException("Already initialized");
    }
    SubscriptionService.instance = new SubscriptionService(
        this,
        config.appKey,
        config.products,
        config.serverUrl,
        config.testMode,
        null
    );
  }

  public abstract SubscriptionConfig getSubscriptionConfig();

  public abstract List<UsageLogger> getErrorReporters();

  public static UsageLogger getErrorReporter() {
    return PlatformSpecific.getInstance().getLogger();
  }

  public static ZenrolioApplication getInstance() {
    if (instance == null) {
      // Instead of returning null to the caller, the process kills itself.
      android.os.Process.killProcess(android.os.Process.myPid());
    }

    return instance;
  }

  public static SettingsStore getSettings() {
    // Created lazily on the first call, not in onCreate.
    if (settings == null) {
      settings = new AndroidSettingsStore();
    }

    return (SettingsStore)settings;
  }

  public final void startActivities(Intent[] intents) {
    // Starts made through the application context face the same check, and a blocked batch is
    // dropped silently.
    if (UnwantedStartActivityDetector.getInstance().areAllAllowed(intents)) {
      super.startActivities(intents);
    }

  }

  public final void startActivities(Intent[] intents, Bundle options) {
    if (UnwantedStartActivityDetector.getInstance().areAllAllowed(intents)) {
      super.startActivities(intents, options);
    }

  }

  public final void startActivity(Intent intent) {
    if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
      super.startActivity(intent);
    }

  }

  public final void startActivity(Intent intent, Bundle options) {
    if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
      super.startActivity(intent, options);
    }

  }
}
