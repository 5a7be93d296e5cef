/*
 * Reports the active network type through the older NetworkInfo API. A Throwable from
 * getActiveNetworkInfo, or no active network, yields UNDEFINED.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;
import netinfo.NetworkType;
import stdlib.Result;
import stdlib.ResultKt;

public final class LegacyNetworkStatusProvider implements NetworkStatusProvider {
    public final ConnectivityManager connectivityManager;

    public LegacyNetworkStatusProvider(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    @Override
    public NetworkType getNetworkType() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        Object obj;
        try {
            int i = Result.companion;
            obj = connectivityManager.getActiveNetworkInfo();
        } catch (Throwable e) {
            int i = Result.companion;
            obj = ResultKt.createFailure(e);
        }
        if (obj instanceof Result.Failure) {
            obj = null;
        }
        NetworkInfo networkInfo = (NetworkInfo) obj;
        if (networkInfo == null) {
            return NetworkType.UNDEFINED;
        }
        int type = networkInfo.getType();
        // Legacy type ids 0, 1, 7, 9 and 17 are the platform's mobile, Wi-Fi, Bluetooth, Ethernet
        // and VPN types; any other id, such as 6, falls through to UNDEFINED.
        return type != 0 ? type != 1 ? type != 7 ? type != 9 ? type != 17 ? NetworkType.UNDEFINED : NetworkType.VPN : NetworkType.ETHERNET : NetworkType.BLUETOOTH : NetworkType.WIFI : NetworkType.CELLULAR;
    }
}
