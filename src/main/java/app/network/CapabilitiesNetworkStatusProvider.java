/*
 * Reports the active network's transport type through NetworkCapabilities. Each
 * ConnectivityManager call is wrapped so that any Throwable, such as a missing permission, becomes
 * a Result failure and then null, and every null path returns UNDEFINED instead of throwing.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;
import netinfo.NetworkType;
import stdlib.Result;
import stdlib.ResultKt;

public final class CapabilitiesNetworkStatusProvider implements NetworkStatusProvider {
    public final ConnectivityManager connectivityManager;

    public CapabilitiesNetworkStatusProvider(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    @Override
    public NetworkType getNetworkType() {
        Object result;
        ConnectivityManager connectivityManager = this.connectivityManager;
        try {
            int i = Result.companion;
            result = connectivityManager.getActiveNetwork();
        } catch (Throwable e) {
            int i = Result.companion;
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            result = null;
        }
        Network network = (Network) result;
        if (network == null) {
            return NetworkType.UNDEFINED;
        }
        try {
            Object networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                // A null capabilities object is turned into an exception inside the try, so it
                // follows the same failure-to-null path as a thrown error.
                throw new IllegalStateException("Required value was null.".toString());
            }
            result = networkCapabilities;
        } catch (Throwable e) {
            int i = Result.companion;
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            result = null;
        }
        NetworkCapabilities capabilities = (NetworkCapabilities) result;
        // Transport ids 0 to 4 are the platform's cellular, Wi-Fi, Bluetooth, Ethernet and VPN
        // constants, tested in that order with the first match winning; a VPN running over Wi-Fi
        // has both transports and is reported as WIFI.
        return capabilities == null ? NetworkType.UNDEFINED : capabilities.hasTransport(0) ? NetworkType.CELLULAR : capabilities.hasTransport(1) ? NetworkType.WIFI : capabilities.hasTransport(2) ? NetworkType.BLUETOOTH : capabilities.hasTransport(3) ? NetworkType.ETHERNET : capabilities.hasTransport(4) ? NetworkType.VPN : NetworkType.UNDEFINED;
    }
}
