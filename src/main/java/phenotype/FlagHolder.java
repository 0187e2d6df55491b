package phenotype;

/**
 * Holds a group of flags.
 */
public final class FlagHolder {}
