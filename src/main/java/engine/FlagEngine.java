package engine;

import flags.FlagRegistry;

/**
 * Hands out sessions that resolve flags; the shared engine's sessions resolve the registry's
 * default flag set.
 */
public final class FlagEngine {
    /**
     * The only instance, because the constructor is private; every session comes from it.
     */
    public static final FlagEngine shared = new FlagEngine();

    private FlagEngine() {}

    public Session session() {
        // A new session on each call; sessions hold no state of their own.
        return new Session();
    }

    /**
     * One use of the engine.
     */
    public static final class Session {
        public Object flags() {
            return FlagRegistry.defaultSet;
        }
    }
}
