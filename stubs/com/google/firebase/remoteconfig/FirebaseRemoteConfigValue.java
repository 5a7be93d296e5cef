// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: one value and where it came from.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    long asLong();

    double asDouble();

    boolean asBoolean();

    /** FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT or _REMOTE. */
    int getSource();
}
