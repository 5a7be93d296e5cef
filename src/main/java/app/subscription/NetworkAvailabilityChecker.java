/*
 * Subscription base backed by a new SubscriptionStorage that reports whether the network is
 * available. It checks the connection through NetworkUtils only when the app holds the
 * network-state permission, and it reads the state fresh on each call.
 */
package app.subscription;

import android.content.pm.PackageManager;

import com.zenrolio.foundation.android.ZenrolioApplication;

import androidx.core.content.ContextCompat;

import app.billing.SubscriptionStorage;
import app.platform.NetworkUtils;
import app.subscription4.SubscriptionBase;

public final class NetworkAvailabilityChecker extends SubscriptionBase {
    public NetworkAvailabilityChecker() {
        super(new SubscriptionStorage());
    }

    public final boolean isNetworkAvailable() {
        // Without permission to read the network state, the network is assumed to be available
        if (ContextCompat.checkSelfPermission(ZenrolioApplication.getInstance().getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
            return NetworkUtils.hasNetworkConnection();
        }
        return true;
    }
}
