/*
 * Base for banner ad units wrapping a native ad View. Subclasses supply internalRequestAd,
 * destroyAdView and the configuration class, while the base handles visibility, heartbeat timing,
 * teardown and listener forwarding. A static map from View classes to configuration classes,
 * filled through registerAdViewMapping, is searched down the view tree to tell which mediated
 * provider produced the ad. BannerListenerForwarder subscribes to the provider's listener adapter
 * and lets through only the first onReceivedAd or onAdFailure per request; requestAd clears that
 * flag before calling internalRequestAd.
 */
package advertising;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAdapterBase;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;
import timing.TimeSource;

public abstract class BannerAdUnit implements IAdUnit {
   /**
    * Created lazily without synchronization; lookups use a view's exact runtime class, so
    * subclasses of a registered view class do not match.
    */
   private static Map<Class<? extends View>, Class<? extends AdUnitConfiguration>> adViewMap;
   private final BannerAdUnit.BannerListenerForwarder adUnitListenerForwarder;
   /**
    * Stamped by requestAd and updateHeartbeat; it stays 0 until the first of these runs.
    */
   private long lastHeartbeatTimeMillis;
   private final Logger log;
   private final View nativeAdView;

   public BannerAdUnit(View nativeAdView, AdUnitListenerAdapterBase<IBannerAdUnitListener> base, Logger log) {
      this.log = log;
      this.nativeAdView = nativeAdView;
      // The forwarder registers itself with the base adapter in its constructor, so events are
      // forwarded from the moment this unit is built.
      this.adUnitListenerForwarder = this.new BannerListenerForwarder(base);
   }

   /**
    * Static accessors the inner listener uses to reach the outer unit's log and provider name.
    */
   public static Logger getLog(BannerAdUnit adUnit) {
      return adUnit.log;
   }

   public static String getProviderNameOf(BannerAdUnit adUnit) {
      return adUnit.getProviderName();
   }

   private static Map<Class<? extends View>, Class<? extends AdUnitConfiguration>> getAdViewMap() {
      Map map;
      if(adViewMap == null) {
         map = new HashMap();
         adViewMap = map;
      } else {
         map = adViewMap;
      }

      return map;
   }

   /**
    * The base getMediatedAdType returns null, so this yields "Unknown" unless a subclass overrides
    * it.
    */
   private String getProviderName() {
      Class mediatedAdType = this.getMediatedAdType();
      String providerName;
      if(mediatedAdType != null) {
         providerName = AdUnitConfiguration.getProviderName(mediatedAdType);
      } else {
         providerName = "Unknown";
      }

      return providerName;
   }

   /**
    * Depth-first in child order; the first match found wins.
    */
   private static Class<? extends AdUnitConfiguration> recurseFindChildViewClass(ViewGroup group, Map<Class<? extends View>, Class<? extends AdUnitConfiguration>> map) {
      for(int index = 0; index < group.getChildCount(); ++index) {
         Class found = recurseFindViewClass(group.getChildAt(index), map);
         if(found != null) {
            return found;
         }
      }

      return null;
   }

   /**
    * The view's own class is checked before any of its descendants.
    */
   private static Class<? extends AdUnitConfiguration> recurseFindViewClass(View view, Map<Class<? extends View>, Class<? extends AdUnitConfiguration>> map) {
      Class found = (Class)map.get(view.getClass());
      if(found == null && view instanceof ViewGroup) {
         found = recurseFindChildViewClass((ViewGroup)view, map);
      }

      return found;
   }

   public static void registerAdViewMapping(Class<? extends AdUnitConfiguration> configurationClass, Class<? extends View> viewClass) {
      getAdViewMap().put(viewClass, configurationClass);
   }

   @Override
   public void abortAdRequest() {
   }

   @Override
   public void addListener(IBannerAdUnitListener listener) {
      this.adUnitListenerForwarder.addListener(listener);
   }

   @Override
   public final void destroy() {
      this.adUnitListenerForwarder.removeListener();
      this.destroyAdView();
      View adView = this.nativeAdView;
      if(adView != null) {
         ViewParent parent = adView.getParent();
         if(parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(this.nativeAdView);
         }
      }

   }

   public abstract void destroyAdView();

   /**
    * Starts from the native view's children, so the root's own class is never checked, unlike the
    * overload taking a View; a root that is not a ViewGroup gives null.
    */
   public Class<? extends AdUnitConfiguration> findMediatedAdType() {
      View adView = this.nativeAdView;
      Class found;
      if(adView instanceof ViewGroup) {
         found = recurseFindChildViewClass((ViewGroup)adView, getAdViewMap());
      } else {
         found = null;
      }

      return found;
   }

   public Class<? extends AdUnitConfiguration> findMediatedAdType(View view) {
      Class found;
      if(view == null) {
         found = null;
      } else {
         found = recurseFindViewClass(view, getAdViewMap());
      }

      return found;
   }

   public abstract Class<? extends AdUnitConfiguration> getConfigurationClassType();

   /**
    * Uses the mediated provider's required time when one is known, otherwise the time of this
    * unit's own configuration class.
    */
   @Override
   public int getDisplayTimeSeconds() {
      Class mediatedAdType = this.getMediatedAdType();
      int seconds;
      if(mediatedAdType != null) {
         seconds = AdUnitConfiguration.getProviderRequiredDisplayTimeSeconds(mediatedAdType);
      } else {
         seconds = AdUnitConfiguration.getProviderRequiredDisplayTimeSeconds(this.getConfigurationClassType());
      }

      return seconds;
   }

   @Override
   public Class<? extends AdUnitConfiguration> getMediatedAdType() {
      return null;
   }

   /**
    * Before any heartbeat the stamp is 0, so this measures from zero.
    */
   @Override
   public int getTimeSinceLastHeartbeatMilliseconds() {
      return (int)(TimeSource.now() - this.lastHeartbeatTimeMillis);
   }

   @Override
   public Object getView() {
      return this.nativeAdView;
   }

   @Override
   public void hideAd(boolean immediate) {
      // INVISIBLE keeps the view's layout space, unlike GONE.
      this.nativeAdView.setVisibility(View.INVISIBLE);
   }

   public abstract void internalRequestAd();

   @Override
   public boolean isVisible() {
      boolean visible;
      if(this.nativeAdView.getVisibility() == View.VISIBLE) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }

   @Override
   public void pause() {
      this.log.debugFormat(this.getClass().getSimpleName(), "pause %s");
   }

   @Override
   public final void requestAd() {
      this.adUnitListenerForwarder.completed = false;
      this.updateHeartbeat();
      this.internalRequestAd();
   }

   @Override
   public void resume() {
      this.log.debugFormat(this.getClass().getSimpleName(), "resume %s");
   }

   @Override
   public void showAd() {
      AdHelper.configureNonInteractive(this.nativeAdView);
      this.nativeAdView.setVisibility(View.VISIBLE);
   }

   @Override
   public boolean showDuringStartup() {
      return false;
   }

   @Override
   public void simulateAdFailure(String message) {
      this.adUnitListenerForwarder.simulateAdFailure(message);
   }

   public void updateHeartbeat() {
      this.lastHeartbeatTimeMillis = TimeSource.now();
   }

   /**
    * Relays provider events to this adapter's listeners, with the first-result gate applied.
    */
   public final class BannerListenerForwarder extends BannerAdUnitListenerAdapterBase {
      /**
       * True once onReceivedAd or onAdFailure has been forwarded for the current request; only
       * requestAd resets it.
       */
      public boolean completed;

      public BannerListenerForwarder(AdUnitListenerAdapterBase<IBannerAdUnitListener> base) {
         base.addListener(new IBannerAdUnitListener() {
            @Override
            public final void onAdClicked() {
               BannerListenerForwarder.this.onAdClicked();
            }

            @Override
            public final void onAdCollapsed() {
               BannerListenerForwarder.this.onAdCollapsed();
            }

            @Override
            public final void onAdExpanded(String message) {
               BannerListenerForwarder.this.onAdExpanded(message);
            }

            // onAdFailure and onReceivedAd share one flag, so the first to arrive wins. For
            // example, a failure after a received ad is only logged.
            @Override
            public final void onAdFailure(String message) {
               BannerAdUnit.BannerListenerForwarder forwarder = BannerListenerForwarder.this;
               if(!forwarder.completed) {
                  forwarder.onAdFailure(message);
                  forwarder.completed = true;
               } else {
                  BannerAdUnit.getLog(BannerAdUnit.this).info("Ignoring onAdFailure for '" + BannerAdUnit.getProviderNameOf(BannerAdUnit.this) + "' because it is already completed.");
               }

            }

            @Override
            public final void onLeaveApplication() {
               BannerListenerForwarder.this.onLeaveApplication();
            }

            @Override
            public final void onReceivedAd() {
               BannerAdUnit.BannerListenerForwarder forwarder = BannerListenerForwarder.this;
               if(!forwarder.completed) {
                  forwarder.onReceivedAd();
                  forwarder.completed = true;
               } else {
                  BannerAdUnit.getLog(BannerAdUnit.this).info("Ignoring onReceivedAd for '" + BannerAdUnit.getProviderNameOf(BannerAdUnit.this) + "' because it is already completed.");
               }

            }

            @Override
            public final void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adType, String providerName, AdStatus status) {
               BannerListenerForwarder.this.onUpdateMediatedProviderStatus(adType, providerName, status);
            }
         });
      }
   }
}
