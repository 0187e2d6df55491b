package support;

/**
 * Marks a class that holds shared instances of itself.
 */
public interface Holder {}
