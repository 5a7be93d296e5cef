/*
 * Each thread gets its own Random on first get(), so threads do not contend on one.
 */
package util.random;

import java.util.Random;

/** One Random per thread. */
public final class PerThreadRandom extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
