/*
 * Process-wide registry of ad providers held entirely in static state: initializers paired with a
 * flag, a namespace-to-configuration-class map, and callbacks waiting for the initializers' run to
 * end. runWhenReady runs a task at once when ready is set; otherwise it queues a callback that
 * posts the task to the main looper. describeLatency turns a duration into a coarse bucket label.
 */
package advertising;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

import app.platform2.PlatformSpecific;
import config.FeatureFlags;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;
import kotlin.Pair;

public final class ProviderRegistry implements adscontrol.AdsInitializer {
   public static final ProviderRegistry INSTANCE;
   public static final Logger log;
   public static boolean initialized;
   /** Set once the initializers' run has ended, when its callbacks are told. */
   public static boolean ready;
   public static LinkedList<Pair<AdInitializer, Boolean>> initializers;
   public static LinkedList<RegistrationCallback> callbacks;
   /**
    * Maps each namespace name to the configuration class registered for it; namespaces holds the
    * same names as a set.
    */
   public static final HashMap namespaceMap;
   public static final HashSet namespaces;

   static {
      INSTANCE = new ProviderRegistry();
      log = LibraryLoader.createLogger("ProviderRegistry", LogLevel.Info);
      initializers = new LinkedList();
      callbacks = new LinkedList();
      namespaceMap = new HashMap();
      namespaces = new HashSet();
   }

   /**
    * Buckets include their lower bound. For example, 49 gives "<50ms", 100 gives "100-200ms", 750
    * gives "1-1.5s" and 5000 gives ">5s".
    */
   public static final String describeLatency(long millis) {
      String label;
      if(millis < 50L) {
         label = "<50ms";
      } else if(millis < 100L) {
         label = "50-100ms";
      } else if(millis < 200L) {
         label = "100-200ms";
      } else if(millis < 350L) {
         label = "200-350ms";
      } else if(millis < 500L) {
         label = "350-500ms";
      } else if(millis < 750L) {
         label = "500-750ms";
      } else if(millis < 1500L) {
         label = "1-1.5s";
      } else if(millis < 2000L) {
         label = "1.5-2s";
      } else if(millis < 3000L) {
         label = "2-3s";
      } else if(millis < 5000L) {
         label = "3-5s";
      } else {
         label = ">5s";
      }

      return label;
   }

   /**
    * Appends in call order; registering the same initializer twice adds two entries.
    */
   public static final void registerInitializer(boolean flag, AdInitializer initializer) {
      initializers.add(new Pair(initializer, Boolean.valueOf(flag)));
   }

   /**
    * A name that is already mapped throws only in debug mode; otherwise the later class replaces
    * the earlier mapping.
    */
   public static final void registerNamespaces(Class<? extends AdUnitConfiguration> configurationClass, String... names) {
      for(String name : names) {
         HashMap map = ProviderRegistry.namespaceMap;
         if(map.containsKey(name) && ((FeatureFlags)PlatformSpecific.getInstance()).isDebugMode()) {
            throw new UnsupportedOperationException("Cannot register the same namespace to multiple providers!");
         }

         map.put(name, configurationClass);
         namespaces.add(name);
      }
   }

   /** The task runs on the main thread after the initializers' run (at once when it has ended). */
   @Override
   public final void runWhenReady(Runnable task) {
      // When ready is set, the task runs at once on the calling thread, which may not be the main
      // thread.
      if(ready) {
         task.run();
      } else {
         // The queued callback only posts the task, so the task runs later on the main looper, not
         // inside onInitialized.
         callbacks.add(() -> new android.os.Handler(android.os.Looper.getMainLooper()).post(task));
      }
   }

   public interface RegistrationCallback {
      void onInitialized();
   }
}
