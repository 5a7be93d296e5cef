// Stand-in for Firebase Remote Config's Kotlin helpers as Java sees them: the default instance and
// the settings builder DSL.
package com.google.firebase.remoteconfig;

import com.google.firebase.Firebase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteConfigKt {
    private RemoteConfigKt() {
    }

    public static FirebaseRemoteConfig getRemoteConfig(Firebase firebase) {
        return FirebaseRemoteConfig.getInstance();
    }

    public static FirebaseRemoteConfigSettings remoteConfigSettings(
            Function1<? super FirebaseRemoteConfigSettings.Builder, Unit> init) {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        init.invoke(builder);
        return builder.build();
    }
}
