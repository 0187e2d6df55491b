package phenotype;

/**
 * Holds the default flag holder.
 */
public final class FlagRegistry {
    /**
     * One holder per process; the private constructor allows no registry instances.
     */
    public static final FlagHolder defaultHolder = new FlagHolder();

    private FlagRegistry() {}
}
