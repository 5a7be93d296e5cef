// Stand-in for Firebase's FirebaseAppLifecycleListener; the stand-in FirebaseApp is never deleted,
// so there is no event to listen for.
package com.google.firebase;

public interface FirebaseAppLifecycleListener {
}
