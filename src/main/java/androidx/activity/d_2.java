/*
 * One Runnable class carries many unrelated deferred actions: the constructor stores a target
 * object and an int selector, and run casts the target to the type the selected case expects and
 * does that case's work. The cases cover menu invalidation, activity recreation, hiding transition
 * views, starting or tearing down ads and analytics, a main-looper exception guard, drawer edge
 * peeking and forwarding to static helpers. A target of the wrong type for its selector fails with
 * a ClassCastException.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.admob.appopen.AppOpenAdConfiguration;
import com.zenrolio.foundation.advertising.admob.appopen.AppOpenAdManager;
import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdView;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.zenrolio.foundation.android.ExceptionClassifier;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.inmobi.media.a7_2;
import com.inmobi.media.g1_2;
import com.inmobi.media.k0_2;
import com.inmobi.media.k0_2$c;
import com.inmobi.media.k4_2;

import widgets.PressTimeout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import advertising.ProviderRegistry;
import analytics.UsageLogger;
import appopen.AppOpenAdController;
import app.calculator4.MainActivityController;
import callbacks.Callback;
import diagnostics.Logger;
import drawer.BaseDrawer;
import app.services.AnalyticsService;
import features.AppOpenAdFeature;
import app.services.FeatureFlags;
import ads.interstitial.InterstitialAdShowLogger;
import app.launch.AppLaunchInfo;
import logging.SessionStore;

public final class d_2 implements Runnable {
  /**
   * Selects the case in run; any value without its own case reaches the default branch.
   */
  public final int a;
  /**
   * The object the selected case acts on, whose type must match that case's cast.
   */
  public final Object b;

  public d_2(Object target, int type) {
    this.a = type;
    this.b = target;
  }

  @Override
  public final void run() {
    // Gravity value for the right drawer in case 18, next to 3 for the left.
    int RIGHT_EDGE = 5;
    switch (this.a) {
      case 0:
        ((ComponentActivity) b).invalidateOptionsMenu();
        return;
      case 3:
        ((Toolbar) b).invalidateMenu();
        return;
      // A finishing activity is left alone rather than recreated.
      case 5: {
        Activity activity = (Activity) b;
        if (!activity.isFinishing()) {
          // ActivityCompat keeps the API 26 and 27 recreate workaround of the support library.
          androidx.core.app.ActivityCompat.recreate(activity);
        }
        return;
      }
      case 7: {
        ArrayList views = (ArrayList) b;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(views, "$transitioningViews");
        // The transitioning views stay INVISIBLE until the transition shows them.
        for (Object view : views) {
          ((View) view).setVisibility(View.INVISIBLE);
        }
        return;
      }
      // The show callback is installed before ads are started; the configuration pairs the
      // feature's ad unit id with 60, and a missing feature fails requireNonNull.
      case 8: {
        AppOpenAdController controller = (AppOpenAdController) b;
        controller.getClass();
        AppOpenAdManager manager = AppOpenAdManager.INSTANCE;
        AppOpenAdFeature listener = controller.appOpenAdFeature;
        Objects.requireNonNull(listener);
        manager.setShowCallback(new t0.c_2(listener, 3));
        manager.startAds(new AppOpenAdConfiguration(listener.getAdUnitId(), 60), null);
        return;
      }
      // Tears down the banner, feature flags and analytics, skipping each one that is null; the
      // banner is destroyed and then hidden.
      case 9: {
        MainActivityController controller = (MainActivityController) b;
        BaseDrawer bannerView = controller.bannerView;
        if (bannerView != null) {
          bannerView.onDestroy();
          controller.bannerView.onHide();
        }

        FeatureFlags featureFlags = controller.featureFlags;
        if (featureFlags != null) {
          featureFlags.dispose();
        }

        AnalyticsService analytics = controller.analytics;
        if (analytics != null) {
          analytics.dispose();
        }
        return;
      }
      // The pending flag is set first so updateBanner sees it.
      case 10: {
        CalculatorMainActivity activity = (CalculatorMainActivity) b;
        activity.isBannerPending = true;
        activity.updateBanner();
        return;
      }
      case 11:
        AdMobBannerAdView.callInternalStart((AdMobBannerAdView) b);
        return;
      // Looper.loop runs the calling thread's message queue; the inner while calls it again
      // whenever it returns and the outer while resumes it after each handled exception, so this
      // case ends only by throwing or by System.exit.
      case 12: {
        ZenrolioExceptionHandler handler = (ZenrolioExceptionHandler) b;
        handler.getClass();

        // Keeps the main looper running after an exception that a classifier recognizes.
        while (true) {
          try {
            while (true) {
              Looper.loop();
            }
          } catch (Throwable e) {
            String message = null;
            Iterator iterator = handler.handlers.iterator();

            // Classifiers are asked in order and the first non-null message wins; with no
            // classifiers, or none that recognize the exception, message stays null.
            do {
              if (!iterator.hasNext()) {
                break;
              }

              ExceptionClassifier task = (ExceptionClassifier) iterator.next();
              String taskMessage = task.classify(e);
              message = taskMessage;
            } while (message == null);

            ZenrolioExceptionHandler.annotateStackTrace(e);
            // An unrecognized exception is fatal: it records that an exception was thrown and that
            // the session is inactive, then rethrows, wrapping anything that is not a
            // RuntimeException, errors included.
            if (message == null) {
              AppLaunchInfo statistics = handler.statistics;
              if (statistics != null) {
                statistics.tracker.getClass();
                statistics.settings.setBoolean("application.exception_thrown", true);
              }

              SessionStore.prefs.setBoolean("session_active", false);
              if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
              }

              throw new RuntimeException(e);
            }

            // A recognized exception is logged with its classifier message when a reporter exists,
            // and the loop then resumes.
            UsageLogger errorReporter = handler.errorReporter;
            if (errorReporter != null) {
              errorReporter.logTaskState(message);
              handler.errorReporter.logException(e);
            }

            // With extraHandler set, a message equal to the fixed string ends the process with
            // status 0; any other message lets the loop resume.
            if (handler.extraHandler != null) {
              int initialValue = CalculatorApplicationDelegateBase.INITIAL_VALUE;
              if ("ACP-668".equals(message)) {
                System.exit(0);
              }
            }
          }
        }
      }
      // Shows the blocked intent in a long toast (duration 1) on the application instance.
      case 13: {
        Intent intent = (Intent) b;
        log.Logger log = UnwantedStartActivityDetector.log;
        Toast
              .makeText(BaseApplication.getInstance(), "Starting intent blocked.\nIntent: " + intent,
                    1)
              .show();
        return;
      }
      case 14:
        ((BannerAdContainer) b).refresh();
        return;
      // Stores whether music is playing into soundEnabled; any exception, a null audio service
      // included, is logged rather than thrown.
      case 15: {
        InterstitialAdShowLogger interstitial = (InterstitialAdShowLogger) b;
        logging.Logger logger = InterstitialAdShowLogger.logger;
        interstitial.getClass();

        try {
          AudioManager audioManager = (AudioManager) interstitial.activity.getSystemService("audio");
          interstitial.soundEnabled = audioManager.isMusicActive();
        } catch (Exception e) {
          interstitial.analytics.logException((Throwable) e);
        }
        return;
      }
      // Runs the completion listener directly on this thread; a null target fails the Kotlin null
      // check first.
      case 16: {
        ProviderRegistry registry = ProviderRegistry.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Runnable) b, "$onCompleteListener");
        ((Runnable) b).run();
        return;
      }
      case 17: {
        Callback runnable = (Callback) b;
        // A null target does nothing. Otherwise the callback, already unwrapped and posted on its
        // executor by CompletionTask, is called.
        if (runnable != null) {
          runnable.call();
        }
        return;
      }
      // Peeks a closed drawer in from its edge. For the left drawer (gravity 3) the target x is
      // edgeSize minus the drawer width, so a 300 px drawer with a 20 px edge slides to -280; for
      // the right drawer it is the layout width minus edgeSize.
      case 18: {
        CrossPromotionDrawerLayout.ViewDragCallback holder = (CrossPromotionDrawerLayout.ViewDragCallback) b;
        int edgeSize = holder.dragHelper.getEdgeSize();
        int leftEdge;
        if (holder.gravity == 3) {
          leftEdge = 1;
        } else {
          leftEdge = 0;
        }

        View drawerView;
        final CrossPromotionDrawerLayout layout;
        int edgeX;
        if (leftEdge != 0) {
          layout = holder.outer;
          drawerView = layout.findDrawer(3);
          edgeX = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
        } else {
          layout = holder.outer;
          drawerView = layout.findDrawer(RIGHT_EDGE);
          edgeX = layout.getWidth() - edgeSize;
        }

        // Slides only a drawer that is further out than the peek position and has lock mode 0; a
        // drawer already at or past that point stays put.
        if (drawerView != null
              && (leftEdge != 0 && drawerView.getLeft() < edgeX || leftEdge == 0 && drawerView.getLeft() > edgeX)
              && layout.getLockMode(drawerView) == 0) {
          CrossPromotionDrawerLayout.LayoutParams layoutParams1 =
                  (CrossPromotionDrawerLayout.LayoutParams) drawerView.getLayoutParams();
          holder.dragHelper.smoothSlideViewTo(drawerView, edgeX, drawerView.getTop());
          layoutParams1.isPeeking = true;
          layout.invalidate();

          // The drawer on the opposite side is closed so both sides are not open together.
          int otherGravity = holder.gravity != 3 ? 3 : RIGHT_EDGE;

          View otherDrawer = layout.findDrawer(otherGravity);
          if (otherDrawer != null) {
            layout.closeDrawer(otherDrawer, true);
          }

          // Children get one synthetic ACTION_CANCEL (action 3) so they drop any touch they were
          // tracking; touchCanceled stops it being sent again until the flag is cleared.
          if (!layout.touchCanceled) {
            long now = SystemClock.uptimeMillis();
            long eventTime = now;
            MotionEvent cancelEvent = MotionEvent.obtain(now, eventTime, 3, 0.0F, 0.0F, 0);
            int index = 0;

            for (int childCount = layout.getChildCount(); index < childCount; ++index) {
              layout.getChildAt(index).dispatchTouchEvent(cancelEvent);
            }

            cancelEvent.recycle();
            layout.touchCanceled = true;
          }
        }
        return;
      }
      // Reactivates the settings screen's ad frame when one exists.
      case 19: {
        adframe.AdFrameController adController = ((FreeSettingsActivity) b).adController;
        if (adController != null) {
          adController.setActive(true);
        }
        return;
      }
      case 20:
        ((PressTimeout) b).outer.setPressed(false);
        return;
      // The remaining cases forward the target to a static helper on the target's class, except
      // case 26, which passes a Function0 target, and case 28, which goes through the nested
      // k0_2$c.
      case 21:
        WorkInitializer.b((WorkInitializer) b);
        return;
      case 22:
        com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) b);
        return;
      case 23:
        com.inmobi.ads.controllers.d_2.D((com.inmobi.ads.controllers.d_2) b);
        return;
      case 24:
        com.inmobi.ads.controllers.e_2.p((com.inmobi.ads.controllers.e_2) b);
        return;
      case 25:
        a7_2.a((a7_2) b);
        return;
      case 26:
        com.inmobi.media.b0_2.c((kotlin.jvm.functions.Function0) b);
        return;
      case 27:
        g1_2.a((g1_2) b);
        return;
      case 28:
        k0_2$c.a((k0_2) b);
        return;
      // Every selector without its own case, including 1, 2, 4, 6 and any value above 28, lands
      // here and must carry a k4_2 target.
      default:
        k4_2.a((k4_2) b);
    }
  }
}
