/*
 * Acts on the first activity created and then stops listening. If DebugMenu.accessAllowed is false
 * it does nothing more. Otherwise it builds a runnable from itself, the activity's window and
 * onReady. That runnable runs at once if the decor view already exists; if not, a
 * WindowCallbackWrapper runs it on the window's next content change.
 */
package app.window;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import androidx.emoji2.text.h_2;

import com.zenrolio.foundation.android.debug.DebugMenu;

import lifecycle.SimpleActivityLifecycleCallbacks;
import app.calculator4.StartupTask;

public final class ActivityWindowHook extends SimpleActivityLifecycleCallbacks {
    public final Application application;
    public final Runnable onReady;

    public ActivityWindowHook(Application application, StartupTask onReady) {
        this.application = application;
        this.onReady = onReady;
    }

    @Override 
    public final void onActivityCreated(Activity activityFactory, Bundle savedInstanceState) {
        // Unregistering comes first, so even when access is refused no later activity reaches this
        // method.
        application.unregisterActivityLifecycleCallbacks(this);
        if (!DebugMenu.accessAllowed) {
            return;
        }
        Window window = activityFactory.getWindow();
        h_2 onWindowReady = new h_2(this, 4, window, onReady);
        if (window.peekDecorView() != null) {
            onWindowReady.run();
            return;
        }
        // The decor view does not exist yet, so run once the content has been set.
        WindowCallbackWrapper wrapper = new WindowCallbackWrapper(window.getCallback());
        window.setCallback(wrapper);
        wrapper.pendingAction = onWindowReady;
    }
}
