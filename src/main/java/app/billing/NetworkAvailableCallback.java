/*
 * Network callback that starts the billing owner's connection job on the main thread whenever a
 * network becomes available. It calls launchConnectionJob directly when already on the main
 * thread; otherwise it posts to the main looper.
 */
package app.billing;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.t_2;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

    public static final int DEFAULT_FLAGS = 0;

    public final GooglePlayInAppBilling owner;

    public NetworkAvailableCallback(GooglePlayInAppBilling owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {

        Intrinsics.checkNotNullParameter(network, "network");
        // Comparing the main looper with this thread's looper shows whether the callback arrived
        // on the main thread. ConnectivityManager may deliver callbacks on another thread.
        boolean isMainThread = Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());

        GooglePlayInAppBilling billing = this.owner;
        if (isMainThread) {
            GooglePlayInAppBilling.launchConnectionJob(billing);
        } else {
            // The posted runnable is built from the billing owner. It runs later on the main
            // thread, not inside this callback.
            new Handler(Looper.getMainLooper())
                    .post(new t_2(billing, 17));
        }
    }
}
