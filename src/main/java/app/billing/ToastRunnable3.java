/*
 * Runnable that shows a toast with a fixed application context, message and duration each time it
 * runs.
 */
package app.billing;

import android.widget.Toast;

import com.zenrolio.foundation.android.ZenrolioApplication;

public final class ToastRunnable3 implements Runnable {

    public final ZenrolioApplication context;
    public final String message;
    public final int duration;

    public ToastRunnable3(ZenrolioApplication context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // Toast.makeText needs a thread with a Looper, so run() must execute on one, such as the
        // main thread; duration is expected to be a Toast.LENGTH_* value.
        Toast.makeText(this.context, this.message, this.duration).show();
    }
}
