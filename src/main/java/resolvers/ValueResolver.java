package resolvers;

/**
 * Resolves a value.
 */
public interface ValueResolver {
    /**
     * Typed as Object; each resolver decides what it returns.
     */
    Object resolveValue();
}
