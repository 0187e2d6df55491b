package support;

/**
 * A helper with no state.
 */
public final class Helper {}
