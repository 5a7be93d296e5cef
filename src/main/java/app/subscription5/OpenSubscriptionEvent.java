/*
 * Value event carrying a SubscriptionType2 to open; equality is by value of that type. Its text
 * uses the same "Open(type=" form as OpenEvent, so only the type's own toString separates them in
 * logs.
 */
package app.subscription5;

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;

import java.util.Objects;

public final class OpenSubscriptionEvent {
    public final SubscriptionType2 type;

    public OpenSubscriptionEvent(SubscriptionType2 type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenSubscriptionEvent)) {
            return false;
        }
        // Objects.equals defers to SubscriptionType2.equals and also accepts two null types as
        // equal.
        return Objects.equals(this.type, ((OpenSubscriptionEvent) other).type);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null type; a null one throws here even though equals accepts it.
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "Open(type=" + this.type + ')';
    }
}
