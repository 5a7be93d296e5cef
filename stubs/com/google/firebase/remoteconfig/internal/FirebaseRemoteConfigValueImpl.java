// Stand-in for Firebase Remote Config's value implementation: a string read as the asked type.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Locale;

public final class FirebaseRemoteConfigValueImpl implements FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    public FirebaseRemoteConfigValueImpl(String value, int source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public String asString() {
        // A null value comes back as null here, whereas the Firebase class throws
        // IllegalArgumentException for a null value from a non-static source; in this stub,
        // asLong, asDouble and asBoolean instead throw NullPointerException at value.trim().
        return source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING : value;
    }

    @Override
    public long asLong() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    @Override
    public double asDouble() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }

    @Override
    public boolean asBoolean() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            case "":
            case "0":
            case "false":
            case "f":
            case "no":
            case "n":
            case "off":
                return false;
            default:
                throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }
    }

    @Override
    public int getSource() {
        return source;
    }

    @Override
    public String toString() {
        return asString();
    }
}
