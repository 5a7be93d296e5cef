/*
 * An immutable status value: a type plus an optional message, built through factories that each
 * fix the type. toString gives the type name, followed by the message when there is one.
 */
package com.zenrolio.foundation.advertising.mediation;

/** The state of an ad request or ad unit, with an optional detail message. */
public final class AdStatus {

    /** Kinds of status; InterstitialAdStatusLogger matches ordinals 2, 3 and 4. */
    public enum Type {
        SHOWING,
        DISMISSING,
        RECEIVED,
        REQUESTING,
        FAILED
    }

    private final Type type;
    private final String message;

    public AdStatus(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public static AdStatus requesting() {
        return new AdStatus(Type.REQUESTING, null);
    }

    public static AdStatus received() {
        return new AdStatus(Type.RECEIVED, null);
    }

    public static AdStatus received(String message) {
        return new AdStatus(Type.RECEIVED, message);
    }

    public static AdStatus failed(String message) {
        return new AdStatus(Type.FAILED, message);
    }

    public static AdStatus showing() {
        return new AdStatus(Type.SHOWING, null);
    }

    public static AdStatus dismissing() {
        return new AdStatus(Type.DISMISSING, null);
    }

    public Type getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        String name = type == null ? "UNKNOWN" : type.name();
        // A null or empty message yields the name alone. failed("timeout") prints FAILED: timeout,
        // failed("") prints FAILED, and a null type prints UNKNOWN.
        return message == null || message.isEmpty() ? name : name + ": " + message;
    }
}
