/*
 * Value event carrying the SubscriptionType that is being opened; two events are equal when they
 * hold the same type constant.
 */
package app.subscription5;

import app.subscription3.SubscriptionType;

public final class OpenEvent {
    public final SubscriptionType type;

    public OpenEvent(SubscriptionType type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenEvent)) {
            return false;
        }
        // Reference comparison works because SubscriptionType is an enum, so each constant exists
        // once.
        return this.type == ((OpenEvent) other).type;
    }

    @Override
    public final int hashCode() {
        // type must be non-null, or hashCode throws NullPointerException.
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "Open(type=" + this.type + ')';
    }
}
