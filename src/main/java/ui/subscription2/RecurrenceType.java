/*
 * Closed set of ways a plan repeats: once, or every given period unit. Both variants compare by
 * value, so they work inside equality-checked models.
 */
package ui.subscription2;

public sealed interface RecurrenceType {
    final class OneTime implements RecurrenceType {
        /**
         * Shared singleton. equals still accepts any OneTime instance, and every instance returns
         * the same constant hash.
         */
        public static final OneTime instance = new OneTime();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof OneTime;
        }

        public final int hashCode() {
            return 1032586299;
        }

        public final String toString() {
            return "OneTime";
        }
    }

    final class Recurring implements RecurrenceType {

        public final PeriodUnit period;

        public Recurring(PeriodUnit period) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(period, "period");
            this.period = period;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Recurring)) {
                return false;
            }
            // Two Recurring values are equal exactly when they hold the same period reference.
            return this.period == ((Recurring) obj).period;
        }

        public final int hashCode() {
            return this.period.hashCode();
        }

        public final String toString() {
            return "Recurring(period=" + this.period + ")";
        }
    }
}
