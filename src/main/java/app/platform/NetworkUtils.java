/*
 * Checks whether the application currently has a usable network. Below API 29 it uses the older
 * NetworkInfo query; from API 29 up it uses NetworkCapabilities. A missing service or any
 * exception counts as no connection. The class also sends errors to the platform logger with the
 * platform's name appended.
 */
package app.platform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.platform2.Platform;

import com.zenrolio.foundation.android.FoundationApplication;

import util.PlanIndex;

public final class NetworkUtils {

    /**
     * The suppressed lint concerns ACCESS_NETWORK_STATE, which the connectivity calls below need.
     */
    @SuppressLint("MissingPermission")
    public static boolean hasNetworkConnection() {
        var connectivityService = (ConnectivityManager)
                FoundationApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Without the connectivity service no check is possible, so the result is reported as
        // offline.
        if (connectivityService == null) {
            return false;
        }

        var isAndroidQ = Build.VERSION.SDK_INT >= 29;
        if (!isAndroidQ) {
            return getActiveNetworkInfo(connectivityService);
        }

        return getActiveNetworkCapabilitiesCompat(connectivityService);
    }

    private static boolean getActiveNetworkInfo(ConnectivityManager connectivityService) {
        try {
            // A null active network, or one that exists but is not yet connected, gives false.
            var network = connectivityService.getActiveNetworkInfo();
            return network != null && network.isConnected();
        } catch (Throwable exception) {
            return false;
        }
    }

    @RequiresApi(29)
    private static boolean getActiveNetworkCapabilitiesCompat(ConnectivityManager connectivityService) {
        NetworkCapabilities capabilities = null;
        try {
            // getActiveNetwork() can be null, and the lookup can throw; both cases leave
            // capabilities null and the result false.
            capabilities = connectivityService.getNetworkCapabilities(connectivityService.getActiveNetwork());
        } catch (Throwable ignored) {
        }

        if (capabilities == null) {
            return false;
        }

        // Only cellular, Wi-Fi and Ethernet transports count, so a network with, say, only
        // Bluetooth transport gives false. Validated internet access is not tested, so a Wi-Fi
        // network without working internet still returns true.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return true;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return true;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return true;
        }

        return false;
    }

    public static void logError(String message, RuntimeException exception) {
        // The logged text combines message, " on " and the platform's name, and the exception is
        // passed through unchanged.
        Platform.getInstance().getLogger().logError(PlanIndex.prefixed(message, " on ").append(Platform.getInstance().getName()).toString(), exception);
    }
}
