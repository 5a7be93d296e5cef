/*
 * Defines the badge kinds an offer can carry: two stateless singletons, BestOffer and Popular, and
 * Discount, which holds an int value. Each kind supplies value-style equals, hashCode and
 * toString, so badges compare and print by content rather than by identity.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view;

public interface OfferBadge {

    public static final class BestOffer implements OfferBadge {
        public static final BestOffer INSTANCE = new BestOffer();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any BestOffer equals this one, so an instance made apart from INSTANCE still
            // compares equal.
            return !(other instanceof BestOffer) ? false : true;
        }

        public int hashCode() {
            return 1881247236;
        }

        public String toString() {
            return "BestOffer";
        }
    }

    public static final class Discount implements OfferBadge {
        public final int value;

        public Discount(int i) {
            this.value = i;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Discount)) {
                return false;
            }
            return this.value == ((Discount) other).value;
        }

        public int hashCode() {
            // Equal values give equal hash codes, matching equals, which compares only value.
            return this.value;
        }

        public String toString() {
            return "Discount(value=" + this.value + ")";
        }
    }

    public static final class Popular implements OfferBadge {
        public static final Popular INSTANCE = new Popular();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Popular);
        }

        public int hashCode() {
            return -1041352443;
        }

        public String toString() {
            return "Popular";
        }
    }
}
