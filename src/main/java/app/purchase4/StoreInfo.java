/*
 * Merges the app-info and remote-config contracts into one type.
 */
package app.purchase4;

import remoteconfig.AppInfoProvider;
import remoteconfig.RemoteConfigSource;

public interface StoreInfo extends AppInfoProvider, RemoteConfigSource {
}
