/*
 * Immutable value that pairs whether the rating screen should show with an attempt count, with
 * equals, hashCode and toString based on both fields.
 */
package app.rating;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingState {
    public final boolean shouldShow;
    public final int attempt;

    static {
        new Companion(null);
    }

    public RatingState(boolean shouldShow, int attempt) {
        this.shouldShow = shouldShow;
        this.attempt = attempt;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Two states are equal only when both shouldShow and attempt match.
        if (this == other) {
            return true;
        } else if (!(other instanceof RatingState)) {
            return false;
        } else {
            RatingState state = (RatingState) other;
            if (this.shouldShow != state.shouldShow) {
                return false;
            } else {
                return this.attempt == state.attempt;
            }
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values; true with attempt 2 gives 1231 * 31 + 2 =
        // 38163.
        return (this.shouldShow ? 1231 : 1237) * 31 + this.attempt;
    }

    @Override
    public final String toString() {
        return "RatingState(shouldShow=" + this.shouldShow + ", attempt=" + this.attempt + ")";
    }
}
