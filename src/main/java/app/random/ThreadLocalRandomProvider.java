package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import x.d_2;

/**
 * Random source that hands out the calling thread's ThreadLocalRandom, so there is no shared lock
 * between threads.
 */
public final class ThreadLocalRandomProvider extends db.a_2 {
    @Override
    public Random b() {
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        d_2.k(current, "current()");
        return current;
    }
}
