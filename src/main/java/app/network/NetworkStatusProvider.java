/*
 * One method that reports the current NetworkType.
 */
package app.network;

import netinfo.NetworkType;

public interface NetworkStatusProvider {
    NetworkType getNetworkType();
}
