package platformrandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.RandomSource;

/** Random numbers from the platform's ThreadLocalRandom of the calling thread. */
public final class PlatformRandomSource extends RandomSource {

    @Override
    public Random random() {
        return ThreadLocalRandom.current();
    }
}
