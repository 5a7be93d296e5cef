// Stand-in for Firebase Crashlytics' KeyValueBuilder: each key goes to the Crashlytics instance.
package com.google.firebase.crashlytics;

public final class KeyValueBuilder {
    private final FirebaseCrashlytics crashlytics;

    public KeyValueBuilder(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public void key(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }
}
