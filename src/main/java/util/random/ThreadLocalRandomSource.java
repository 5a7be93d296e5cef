/*
 * Each random() call returns whatever its PerThreadRandom field's get() yields, built once per
 * instance.
 */
package util.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {

    public final PerThreadRandom threadLocalRandom = new PerThreadRandom();

    @Override
    public final Random random() {
        return this.threadLocalRandom.get();
    }
}
