/*
 * Static helpers for ad views and ad requests: they pick a layer type by API level, make ad views
 * non-focusable and block long presses, pause or resume WebViews nested anywhere in a view tree,
 * and drive a request through an AdCache. requestCachedAd first checks the cache's minimum
 * version, comparing parsed AdVersion values. It then reuses a completed or cached request, or
 * creates one, attaches it, starts it if needed and schedules a soft timeout. AdVersion keeps
 * parse results in a shared copy-on-write map.
 */
package advertising;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.android.ZenrolioApplication;

import actions.Action;
import ads.cache.AdCache;
import ads.cache.CacheableAdRequest;
import ads.cache.CachedAdRequest;
import ads.cache.NoOpCacheableAdRequest;
import app.observable.StringHelper;
import app.platform.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public final class AdHelper {
   public static final Logger log = LibraryLoader.createLogger("AdHelper", LogLevel.Info);

   /**
    * API 27 and below get a hardware layer, API 28 a software layer, and later versions keep
    * whatever layer type the view already had.
    */
   public static void applyLayerType(View view) {
      int sdkVersion = Build.VERSION.SDK_INT;
      if(sdkVersion <= 27) {
         view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      } else if(sdkVersion == 28) {
         view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }

   }

   /**
    * Recurses only into ViewGroups that are not WebViews, so a WebView's own children are not
    * visited. Views of other types only lose focusability.
    */
   public static void configureNonInteractive(View view) {
      view.setFocusable(false);
      view.setFocusableInTouchMode(false);
      if(view instanceof WebView) {
         WebView webView = (WebView)view;
         WebSettings settings = webView.getSettings();
         if(settings != null) {
            settings.setNeedInitialFocus(false);
            // Mode 0 is Context.MODE_PRIVATE, so the directory is private to the app.
            settings.setDatabasePath(webView.getContext().getDir("databases", 0).getPath());
            settings.setRenderPriority(WebSettings.RenderPriority.LOW);
         }

         view.setOnLongClickListener(new ConsumeLongClickListener());
         view.setHapticFeedbackEnabled(false);
         applyLayerType(view);
      } else if(view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         for(int index = 0; index < group.getChildCount(); ++index) {
            configureNonInteractive(group.getChildAt(index));
         }
      }

   }

   /**
    * Each path ends the call in one of three ways: onNoFill, onAdapterConfigurationError, or
    * attaching a request (with a soft timeout if the request is still pending).
    */
   public static <TCacheableAdRequest extends CacheableAdRequest, TCachedAdRequest extends CachedAdRequest> void requestCachedAd(Logger logger, AdCache<TCacheableAdRequest, TCachedAdRequest> adCache) {
      String minVersion = adCache.getMinVersion();
      // An empty or missing minVersion skips the version gate entirely.
      if(!StringHelper.isEmpty(minVersion)) {
         // A leading "r" compares against the fixed version "5.79.0" instead of the app's own version
         boolean hasPrefix = minVersion.startsWith("r");
         String versionText = minVersion;
         if(hasPrefix) {
            versionText = minVersion.substring(1);
         }

         AdVersion required = AdVersion.parse(versionText);
         // A major of -1 marks AdVersion.UNKNOWN, meaning the text did not parse; the gate is then
         // skipped and the request goes ahead.
         if(required.major < 0) {
            logger.warnFormat(adCache.getMinVersion(), "Invalid minimum version %s");
         } else {
            versionText = hasPrefix?"5.79.0":ZenrolioApplication.getInstance().getVersionName();
            AdVersion current = AdVersion.parse(versionText);
            if(current.major < 0) {
               logger.warnFormat(versionText, "Invalid comparison version %s");
            } else {
               // Compares major, then minor, then patch. Example: with app version 5.79.0 and
               // minVersion "5.80", minor 79 < 80, so the request is skipped. With "r5.79.1",
               // 5.79.0 is compared to 5.79.1 and the lower patch also skips it.
               if(current.major >= 0 && required.major >= 0) {
                  if(current.major == required.major) {
                     if(current.minor == required.minor) {
                        if(current.patch != required.patch && current.patch < required.patch) {
                           logger.logFormatted("Skipping ad request for '%s' because of minVersion %s", adCache.getLabel(), adCache.getMinVersion());
                           adCache.onNoFill();
                           return;
                        }
                     } else if(current.minor < required.minor) {
                        logger.logFormatted("Skipping ad request for '%s' because of minVersion %s", adCache.getLabel(), adCache.getMinVersion());
                        adCache.onNoFill();
                        return;
                     }
                  } else if(current.major < required.major) {
                     logger.logFormatted("Skipping ad request for '%s' because of minVersion %s", adCache.getLabel(), adCache.getMinVersion());
                     adCache.onNoFill();
                     return;
                  }
               }

            }
         }
      }

      // Lookup order is a previously completed request first, then a cached one, and only then a
      // new one.
      CachedAdRequest cachedRequest = adCache.findPreviousCompletedRequest();
      if(cachedRequest == null) {
         cachedRequest = (CachedAdRequest)adCache.findCachedAdRequest();
      } else {
         logger.infoFormat(cachedRequest.getLabel(), "Re-using previously completed request for '%s'");
      }

      if(cachedRequest == null) {
         TCacheableAdRequest cacheableRequest = adCache.createCacheableAdRequest();
         if(cacheableRequest == null) {
            logger.error("Unable to create ad request for " + adCache.getLabel() + "!");
            adCache.onAdapterConfigurationError();
            return;
         }

         // A no-op request means there is nothing to ask for, so it counts as no fill rather than
         // an error.
         if(cacheableRequest instanceof NoOpCacheableAdRequest) {
            adCache.onNoFill();
            return;
         }

         cachedRequest = (CachedAdRequest)adCache.cacheAdRequest(cacheableRequest);
      }

      ((AdCache)adCache).attachAdRequest(cachedRequest);
      // Reused requests may already be running; the status is set to requesting only when this
      // call starts the request.
      if(!cachedRequest.isStarted()) {
         adCache.setCurrentStatus(AdStatus.requesting());
         cachedRequest.start();
      }

      // The soft timeout is armed only for pending requests; the delay is in milliseconds, so 10
      // seconds becomes 10000.
      if(!cachedRequest.isCompleted()) {
         adCache.invokeDelayed(new Action() {
            @Override
            public final void Invoke() {
               adCache.handleSoftTimeout();
            }
         }, adCache.getSoftTimeoutSeconds() * 1000);
      }

   }

   /**
    * Walks the whole tree, recursing into nested groups. A NullPointerException from a WebView's
    * onResume or onPause is logged and the loop goes on with the next child.
    */
   public static void setWebViewsActive(ViewGroup group, boolean active) {
      int childCount = group.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         View child = group.getChildAt(index);
         if(child instanceof WebView) {
            WebView webView = (WebView)child;

            try {
               if(active) {
                  webView.onResume();
               } else {
                  webView.onPause();
               }
            } catch (NullPointerException e) {
               NetworkUtils.logError("RD-253", e);
            }
         } else if(child instanceof ViewGroup) {
            setWebViewsActive((ViewGroup)child, active);
         }
      }

   }

   /**
    * Parsed major.minor.patch triple; UNKNOWN (all -1) stands for text that did not parse.
    */
   public static final class AdVersion {
      public static final AdVersion UNKNOWN;
      public static final Pattern VERSION_PATTERN;
      public static volatile Map<String, AdVersion> cache;
      public final int major;
      public final int minor;
      public final int patch;

      static {
         UNKNOWN = new AdVersion(-1, -1, -1);
         // Accepts one to three dot-separated numbers with an optional dash suffix. "5.79" gives
         // 5.79.0, "6-beta" gives 6.0.0, and "v5" or "5.x" do not match.
         VERSION_PATTERN = Pattern.compile("^(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?(?:-.*)?$");
      }

      public AdVersion(int major, int minor, int patch) {
         this.major = major;
         this.minor = minor;
         this.patch = patch;
      }

      /**
       * Null or non-matching text yields UNKNOWN, and that result is cached too. A lookup never
       * mutates the shared map; a miss copies it, adds the entry and publishes the copy through
       * the volatile field.
       */
      public static AdVersion parse(String text) {
         // Copy-on-write cache: a changed map replaces the shared one
         Map map = cache;
         boolean store;
         if(map == null) {
            store = true;
            map = new HashMap();
         } else {
            store = false;
         }

         AdVersion cached = (AdVersion)map.get(text);
         AdVersion version = cached;
         if(cached == null) {
            version = UNKNOWN;
            if(text != null) {
               Matcher matcher = VERSION_PATTERN.matcher(text);
               if(matcher.matches()) {
                  int major = Integer.parseInt(matcher.group(1));
                  int minor;
                  if(matcher.group(2) != null) {
                     minor = Integer.parseInt(matcher.group(2));
                  } else {
                     minor = 0;
                  }

                  int patch;
                  if(matcher.group(3) != null) {
                     patch = Integer.parseInt(matcher.group(3));
                  } else {
                     patch = 0;
                  }

                  version = new AdVersion(major, minor, patch);
               }
            }

            HashMap updated = new HashMap(map);
            updated.put(text, version);
            map = updated;
            store = true;
         }

         if(store) {
            cache = map;
         }

         return version;
      }
   }
}
