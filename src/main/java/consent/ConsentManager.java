/*
 * Drives one UMP consent request for an activity and holds the state its result actions share.
 * requestConsent stamps the start time and arms a ConsentTimeoutTask on the main-looper handler,
 * or marks the request timed out at once, then asks ConsentInformation for an update. The status,
 * load and error actions use isTimedOut to decide whether the callback still waits, and
 * removeCallbacksAndMessages to disarm the timeout. A form loaded after the timeout waits in
 * pendingForm until ResumeListener shows it. Errors register a network callback, which
 * DestroyListener unregisters along with pending handler work, and a static filter matches VIEW
 * intents aimed at listed addresses.
 */
package consent;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;

import androidx.activity.ComponentActivity;
import androidx.activity.t_2;
import androidx.fragment.app.r_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import analytics.EventParam;
import analytics.RedistributionEvent;
import app.lifecycle2.LifecycleExtensionsKt;
import app.ui.thread.MainThread;
import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.UnwantedStartFilter;
import com.zenrolio.foundation.android.debug.DebugMenu;
import compat.ContextServices;
import config.remote.ConsentListenerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.EventTracker;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import storage.KeyValueStore;
import text.Strings;

public final class ConsentManager {
  /**
   * Prefixes compared case-sensitively against the URI of VIEW intents by the static filter; their
   * order only decides which prefix matches first, not the result.
   */
  public static final List<String> privacyUrls;

  public final Activity activity;
  public final ConsentInformation consentInformation;
  /**
   * Bound to MainThread.looper; the timeout task and the work posted from onAvailable share this
   * queue, so one removeCallbacksAndMessages(null) cancels both.
   */
  public final Handler handler;
  /**
   * Holds the 3-second kotlin Duration from toDuration in its packed long form; requestConsent
   * passes it through ph.b_2.e before using it as the postDelayed delay.
   */
  public final long timeoutMillis;
  public final ConnectivityManager.NetworkCallback networkCallback;

  public final int maxRetries;
  public int retries;
  /**
   * Set by ConsentTimeoutTask, or at once by requestConsent when no timeout is allowed, and never
   * reset here; once true, status and error actions skip the callback and loaded forms wait in
   * pendingForm.
   */
  public boolean isTimedOut;
  public boolean timedOut;
  /**
   * Guards unregisterNetworkCallback; it is set only after registerNetworkCallback returns without
   * an exception.
   */
  public boolean isNetworkCallbackRegistered;

  /**
   * A form that loaded after the timeout; ResumeListener shows it once and then sets the field
   * back to null.
   */
  public ConsentForm pendingForm;
  /**
   * Set at the start of each requestConsent; ConsentFormLoadAction and ConsentFormLoadedAction
   * measure form load time from it and throw if it is still null.
   */
  public ph.i_2 requestStartTime;

  static {
    new Companion(null);

    privacyUrls = CollectionsKt.listOf(new String[]{
        "https://policies.google.com",
        "https://www.facebook.com",
        "https://advertising.amazon.com",
        "https://amazon.co.uk",
        "https://www.amazon.co.uk",
        "https://www.applovin.com",
        "https://developers.is.com/ironsource-mobile",
        "https://unity.com",
        "https://www.inmobi.com",
        "https://www.digitalturbine.com",
        "https://www.smaato.com",
        "https://vungle.com",
        "https://www.pangleglobal.com",
        "https://www.magnite.com",
        "https://www.mobfox.com",
        "https://www.mintegral.com",
        "https://triplelift.com",
        "https://pubnative.net",
        "https://pubmatic.com",
        "https://www.openx.com",
        "https://www.criteo.com",
        "https://business.safety.google",
        "https://www.verizon.com",
        "https://www.mopub.com",
        "https://gdpr.eu",
        "https://unity3d.com",
        "https://liftoff.io",
        "https://partner.oceanengine.com",
        "https://developers.ironsrc.com",
        "https://www.app-maker.example",
        "http://privacy.app-one.example",
        "http://privacy.app-two.example",
        "https://partner-company.example",
        "https://app.box.com",
        "https://www.partner-company.example"
    });

    // Matches VIEW intents whose URI starts with one of the listed addresses
    UnwantedStartFilter filter = new UnwantedStartFilter() {
      @Override
      public final boolean accept(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Intents with any other action, or without a data URI, return false without looking at
        // the list.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW") && intent.getData() != null) {
          String uri = String.valueOf(intent.getData());

          Iterable<String> urls = privacyUrls;

          // With an empty list the method falls through to return false; a URI equal to a listed
          // prefix followed by any path returns true, while one differing only in letter case does
          // not, since ignoreCase is false.
          if (!(urls instanceof Collection) || !((Collection<?>) urls).isEmpty()) {
            Iterator<String> iterator = urls.iterator();

            // Returns true at the first prefix for which StringsKt.startsWith holds for the URI, and false when
            // none does.
            do {
              if (!iterator.hasNext()) {
                return false;
              }
            } while (!StringsKt.startsWith(uri, iterator.next(), false));

            return true;
          }
        }

        return false;
      }
    };
    // Runs in the static initializer, so one filter is added per class load and shared by every
    // ConsentManager.
    UnwantedStartActivityDetector.getInstance().addFilter(filter);
  }

  public ConsentManager(Activity activity, Lifecycle lifecycle) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");

    this.activity = activity;
    consentInformation = UserMessagingPlatform.getConsentInformation(FoundationApplication.getInstance());
    handler = new Handler(MainThread.looper);
    kotlin.time.Duration.Companion durationCompanion = kotlin.time.Duration.Companion;
    this.timeoutMillis = kotlin.time.DurationKt.toDuration(3, kotlin.time.DurationUnit.SECONDS);
    this.maxRetries = 3;

    this.networkCallback = new ConnectivityManager.NetworkCallback() {
      public static final int value;

      static {
        value = 0;
      }

      @Override
      public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");

        ConsentManager manager = ConsentManager.this;
        // Posting to the manager's handler makes the t_2 work run on MainThread.looper and lets a
        // later removeCallbacksAndMessages(null) drop it.
        manager.handler.post(new t_2(manager, 14));
      }
    };

    // Shows a form parked in pendingForm with placement "after" and no callback, then clears the
    // field so the same form is not shown twice; with nothing parked it only clears.
    class ResumeListener extends Lambda implements Function1 {
      public ResumeListener() {
        super(1);
      }

      @Override
      public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((LifecycleOwner) p1, "it");

        ConsentManager manager = ConsentManager.this;

        ConsentForm formObj = manager.pendingForm;
        if (formObj != null) {
          showConsentForm(manager, formObj, "after", null);
        }

        manager.pendingForm = null;
        return Unit.INSTANCE;
      }
    }

    ResumeListener lambdaResume = new ResumeListener();
    LifecycleExtensionsKt.addObserver(lifecycle, null, lambdaResume, null, 55);

    class DestroyListener extends Lambda implements Function1 {
      public DestroyListener() {
        super(1);
      }

      @Override
      public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((LifecycleOwner) p1, "it");

        ConsentManager manager = ConsentManager.this;

        // Cancels any queued ConsentTimeoutTask and posted network work, then unregisters the
        // network callback if it was registered.
        manager.handler.removeCallbacksAndMessages(null);
        ConsentManager.unregisterNetworkCallback(manager);
        return Unit.INSTANCE;
      }
    }

    DestroyListener lambda2 = new DestroyListener();
    LifecycleExtensionsKt.doOnDestroy(lifecycle, lambda2);
  }

  // Secondary constructor from `ComponentActivity`
  public ConsentManager(ComponentActivity activity) {
    // Uses the activity's own lifecycle, so both observers are tied to that activity.
    this((Activity) activity, activity.getLifecycle());
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * Throws IllegalStateException when the ConnectivityManager service is missing. It registers the
   * shared networkCallback with a default NetworkRequest. Any exception from registration is
   * swallowed and leaves isNetworkCallbackRegistered unchanged.
   */
  public static final void registerNetworkCallback(ConsentManager this$0) {

    Object connectivityManagerObj = ContextServices.getSystemService(this$0.activity, ConnectivityManager.class);
    if (connectivityManagerObj == null) {
      String strName = ConnectivityManager.class.getSimpleName();

      String errorSvc = Strings.concat("The service ", strName, " could not be retrieved.");
      throw new IllegalStateException(errorSvc.toString());
    }

    ConnectivityManager cm = (ConnectivityManager) connectivityManagerObj;
    try {
      cm.registerNetworkCallback(new NetworkRequest.Builder().build(), this$0.networkCallback);
      this$0.isNetworkCallbackRegistered = true;
    } catch (Exception ignored) {
    }

  }

  /**
   * Logs GoogleConsentFormShow with the placement, "before" when shown straight after loading or
   * "after" when shown from pendingForm, then shows the form on the manager's activity with a
   * dismiss handler carrying the possibly null callback.
   */
  public static final void showConsentForm(ConsentManager manager, ConsentForm form, String placement, ConsentCallback callback) {
    manager.getClass();
    EventParam[] eventParams = new EventParam[1];
    eventParams[0] = new EventParam<>(placement, "placement");
    EventTracker.dispatch(new RedistributionEvent("GoogleConsentFormShow", eventParams));

    ConsentFormDismissHandler dismissHandler = new ConsentFormDismissHandler(manager, callback);
    form.show(manager.activity, dismissHandler);
  }

  /**
   * Clears the flag before touching the service, so a repeat call does nothing even when the first
   * one threw for a missing service or a failed unregister.
   */
  public static final void unregisterNetworkCallback(ConsentManager manager) {

    if (manager.isNetworkCallbackRegistered) {
      manager.isNetworkCallbackRegistered = false;

      Object connectivityManagerObj = ContextServices.getSystemService(manager.activity, ConnectivityManager.class);
      if (connectivityManagerObj == null) {
        String strName = ConnectivityManager.class.getSimpleName();

        String errorSvc = Strings.concat("The service ", strName, " could not be retrieved.");
        throw new IllegalStateException(errorSvc.toString());
      }

      ConnectivityManager cm = (ConnectivityManager) connectivityManagerObj;

      try {
        cm.unregisterNetworkCallback(manager.networkCallback);
      } catch (Exception ignored) {
      }
    }

  }

  /**
   * Always tags requests as not under the age of consent. It adds EEA debug geography and this
   * device's hashed test id only when DebugMenu.accessAllowed and the stored DEBUG_CONSENT_FOR_EEA
   * flag are both true.
   */
  public final ConsentRequestParameters createRequestParameters() {
    boolean debugEeaConsent = DebugMenu.accessAllowed && new KeyValueStore().getBoolean("DEBUG_CONSENT_FOR_EEA", false);

    ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(false);

    if (debugEeaConsent) {
      ConsentDebugSettings.Builder debugBuilder = new ConsentDebugSettings.Builder(activity);
      DebugMenu.INSTANCE.getClass();
      paramsBuilder.setConsentDebugSettings(
          debugBuilder.addTestDeviceHashedId(DebugMenu.INSTANCE.getDeviceIdHash())
              .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
              .build()
      );
    }

    ConsentRequestParameters params = paramsBuilder.build();
    Intrinsics.checkNotNullExpressionValue(params, "build(...)");
    return params;
  }

  /**
   * The result actions and ConsentTimeoutTask end the wait by calling callback.f(). With
   * timeoutAllowed false, isTimedOut is set before the update starts, so the status and error
   * actions skip the callback and any loaded form waits in pendingForm.
   */
  public final void requestConsent(r_2 callback, boolean timeoutAllowed) {

    long currentTime = ph.h_2.a();
    // Stamped first, so form-load times measured from it cover the status update as well as the
    // form load.
    this.requestStartTime = new ph.i_2(currentTime);

    if (timeoutAllowed) {
      Handler timeoutHandler = this.handler;
      long timeoutValue = ph.b_2.e(this.timeoutMillis);
      ConsentTimeoutTask timeoutTask = new ConsentTimeoutTask(this, callback);
      // If no result clears the handler within the delay, ConsentTimeoutTask marks the request
      // timed out and calls the callback itself.
      timeoutHandler.postDelayed(timeoutTask, timeoutValue);
    } else {
      this.isTimedOut = true;
    }

    EventTracker.dispatch(new RedistributionEvent("GoogleConsentRequest"));

    // A second stamp taken after the request event is sent; ConsentStatusUpdateAction measures the
    // status update from this one rather than from requestStartTime.
    long statusUpdateTime = ph.h_2.a();

    ConsentInformation consentInformation = this.consentInformation;
    Intrinsics.checkNotNullExpressionValue(consentInformation, "consentInformation");

    ConsentRequestParameters params = createRequestParameters();

    ConsentStatusUpdateAction statusUpdateCallback = new ConsentStatusUpdateAction(statusUpdateTime, this, callback);
    ConsentStatusErrorAction errorCallback = new ConsentStatusErrorAction(this, callback);

    r_2 onSuccess = new r_2(statusUpdateCallback, 11);

    ConsentListenerAdapter errorAdapter = new ConsentListenerAdapter(errorCallback);

    consentInformation.requestConsentInfoUpdate(activity, params, onSuccess, errorAdapter);
  }
}
