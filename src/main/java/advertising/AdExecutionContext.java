/*
 * Adapts ad code's core.Action callbacks to a weakly held ExecutionContext by wrapping each one in
 * an actions.Action and posting it to the UI thread, either at once or after a delay. The wrapper
 * map is guarded by this object's lock and lets cancelAction find the same wrapper that was
 * scheduled. A wrapper removes its own entry when it runs. Once the context has been
 * garbage-collected, every call goes to a no-op context and the action is dropped with a warning.
 */
package advertising;

import com.zenrolio.foundation.advertising.IAdExecutionContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import core.Action;
import historypanel.PanelAnimationAction;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;
import threading.ExecutionContext;

public final class AdExecutionContext implements IAdExecutionContext {
   public static final Logger log = LibraryLoader.createLogger("AdExecutionContext", LogLevel.Info);
   /**
    * Held weakly so this adapter does not keep the execution context alive; getExecutionContext
    * deals with it being cleared.
    */
   public final WeakReference<ExecutionContext> contextRef;
   /** The execution context takes actions.Action: each ad action gets one such wrapper until it runs or is cancelled. */
   private final Map<Action, actions.Action> wrappers = new HashMap<>();

   public AdExecutionContext(ExecutionContext context) {
      this.contextRef = new WeakReference(context);
   }

   /**
    * Never returns null: after the referent is cleared it hands back a fresh NoOpExecutionContext,
    * so scheduling and cancelling become silent no-ops.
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

   /**
    * Actions that are already actions.Action pass through unchanged. Any other action gets a
    * single cached wrapper, so scheduling the same action twice reuses one wrapper and
    * cancelAction can look it up.
    */
   private synchronized actions.Action wrap(final Action action) {
      if(action instanceof actions.Action) {
         return (actions.Action)action;
      }
      actions.Action wrapper = this.wrappers.get(action);
      if(wrapper == null) {
         wrapper = new actions.Action() {
            @Override
            public void Invoke() {
               // Uses the outer instance's lock, the same one wrap and cancelAction hold. The
               // entry is removed before the action runs, and the action itself runs outside the
               // lock.
               synchronized(AdExecutionContext.this) {
                  AdExecutionContext.this.wrappers.remove(action);
               }
               action.Invoke();
            }
         };
         this.wrappers.put(action, wrapper);
      }
      return wrapper;
   }

   @Override
   public final void cancelAction(Action action) {
      // The map lookup happens under the lock, but the context is cancelled outside it; an action
      // that has no wrapper (never scheduled, or already run) is ignored.
      actions.Action wrapper;
      synchronized(this) {
         wrapper = action instanceof actions.Action ? (actions.Action)action : this.wrappers.remove(action);
      }
      if(wrapper != null) {
         this.getExecutionContext().cancelAction(wrapper);
      }
   }

   @Override
   public final void scheduleOnUiThread(Action action) {
      this.getExecutionContext().postOnUiThread(this.wrap(action));
   }

   @Override
   public final void scheduleOnUiThread(Action action, int delay) {
      this.getExecutionContext().invokeDelayed(this.wrap(action), delay);
   }

   public static final class NoOpExecutionContext implements ExecutionContext {
      @Override
      public final void postOnUiThread(actions.Action action) {
      }

      @Override
      public final void cancelAction(actions.Action action) {
      }

      @Override
      public final void invokeDelayed(actions.Action action, int delay) {
      }

      @Override
      public final void reportStatus(PanelAnimationAction status) {
      }
   }
}
