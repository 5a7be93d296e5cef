/*
 * Stateless singleton marker: it is equal to any StoreOpen instance, has a fixed hash code and
 * prints as "StoreOpen".
 */
package app.rating;

public final class StoreOpen {
    public static final StoreOpen INSTANCE = new StoreOpen();

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof StoreOpen;
    }

    @Override
    public final int hashCode() {
        return -278563801;
    }

    @Override
    public final String toString() {
        return "StoreOpen";
    }
}
