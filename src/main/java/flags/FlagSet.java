package flags;

/**
 * A set of flags.
 */
public final class FlagSet {}
