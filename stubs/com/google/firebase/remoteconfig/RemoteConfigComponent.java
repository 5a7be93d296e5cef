// Stand-in for Firebase Remote Config's RemoteConfigComponent: hands out the default instance.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
