package resolvers;

/**
 * Where resolvers take their values from.
 */
public final class ResolverSource {}
