package flags;

/**
 * Resolves the flags in effect.
 */
public interface FlagsResolver {
    /**
     * Typed as Object, so any flag representation can be returned.
     */
    Object resolveFlags();
}
