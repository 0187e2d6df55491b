package resolvers;

/**
 * Holds the resolver source.
 */
public final class ResolverRegistry {
    /**
     * A single source shared by every resolver in the process.
     */
    public static final ResolverSource SOURCE = new ResolverSource();

    private ResolverRegistry() {}
}
