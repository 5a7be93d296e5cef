package hashing;

/**
 * Hash code helpers for data classes.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /**
     * Folds the value into the running hash and multiplies by the factor: (hash + value.hashCode()) * factor,
     * a null value counting as 0.
     */
    public static int combine(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
