package androidx.fragment.app;

import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zenrolio.foundation.android.ApplicationLifecycle;

import java.util.Collection;

import app.ads.views.ReversedListAdapter;
import app.remoteconfig2.FetchRequest;
import app.remoteconfig2.KeyProvider;
import app.remoteconfig2.ResultCallback;
import callbacks.SuccessCallback;

/**
 * One Runnable for several small deferred jobs; kind picks the job and how a and b are cast.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Adds the observer to the process lifecycle on the main thread.
            case 6:
                ((ApplicationLifecycle) this.a).lifecycleRegistry.addObserver((DefaultLifecycleObserver) this.b);
                return;
            // Starts the remote config fetch of the request on the client.
            case 8:
                ((ResultCallback) this.a).onResult((FetchRequest) this.b);
                return;
            // Delivers the fetched keys to the success callback.
            case 9:
                ((SuccessCallback) this.a).notifySuccess((KeyProvider) this.b);
                return;
            // Detaches the first-draw listener from the window's decor view once it has run.
            case 11: {
                ViewTreeObserver observer = ((Window) this.b).getDecorView().getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.a);
                }
                return;
            }
            // Copies the list's current items into the adapter and redraws the list.
            case 12: {
                ReversedListAdapter adapter = (ReversedListAdapter) this.a;
                adapter.items.clear();
                adapter.items.addAll((Collection) this.b);
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
