package flags;

/**
 * Holds the default flag set.
 */
public final class FlagRegistry {
    /**
     * Shared across the process; FlagEngine sessions return this same instance.
     */
    public static final FlagSet defaultSet = new FlagSet();

    private FlagRegistry() {}
}
