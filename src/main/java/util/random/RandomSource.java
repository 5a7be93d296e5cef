/*
 * Subclasses supply a Random, and both int methods fetch it anew on every call.
 */
package util.random;

import java.util.Random;

public abstract class RandomSource extends RandomProvider {
    public final int nextInt() {
        return random().nextInt();
    }

    /**
     * As with java.util.Random.nextInt(int), the result lies from zero up to bound minus one, and
     * a bound of zero or less throws IllegalArgumentException.
     */
    public final int nextIntBelow(int bound) {
        return random().nextInt(bound);
    }

    public abstract Random random();
}
