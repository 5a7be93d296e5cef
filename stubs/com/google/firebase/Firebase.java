// Stand-in for Firebase's Kotlin entry object (Firebase.INSTANCE), the receiver of the KTX accessors.
package com.google.firebase;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
