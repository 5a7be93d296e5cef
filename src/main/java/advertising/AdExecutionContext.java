package advertising;

import com.zenrolio.foundation.advertising.IAdExecutionContext;

import java.lang.ref.WeakReference;

import actions.Action;
import historypanel.PanelAnimationAction;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;
import threading.ExecutionContext;

/**
 * Wraps an ExecutionContext through a weak reference, so the ad layer never keeps the context
 * alive by itself.
 */
public final class AdExecutionContext implements IAdExecutionContext {
   public static final Logger log = LibraryLoader.createLogger("AdExecutionContext", LogLevel.Info);
   public final WeakReference<ExecutionContext> contextRef;

   public AdExecutionContext(ExecutionContext context) {
      this.contextRef = new WeakReference(context);
   }

   /**
    * Once the context has been collected, a fresh no-op context is returned, so calls are silently
    * dropped rather than failing on null.
    */
   public final ExecutionContext getExecutionContext() {
      ExecutionContext context = (ExecutionContext)this.contextRef.get();
      ExecutionContext result = context;
      if(context == null) {
         log.warn("Got request for execution context for expired object!  Will ignore action.");
         result = (ExecutionContext)(new NoOpExecutionContext());
      }

      return result;
   }

   @Override
   public final void cancelAction(Action action) {
      this.getExecutionContext().cancelAction(action);
   }

   @Override
   public final void scheduleOnUiThread(Action action) {
      this.getExecutionContext().postOnUiThread(action);
   }

   @Override
   public final void scheduleOnUiThread(Action action, int delay) {
      this.getExecutionContext().invokeDelayed(action, delay);
   }

   /**
    * Every method does nothing; actions passed here never run.
    */
   public static final class NoOpExecutionContext implements ExecutionContext {
      @Override
      public final void postOnUiThread(Action action) {
      }

      @Override
      public final void cancelAction(Action action) {
      }

      @Override
      public final void invokeDelayed(Action action, int delay) {
      }

      @Override
      public final void reportStatus(PanelAnimationAction status) {
      }
   }
}
