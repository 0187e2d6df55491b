package json;

/**
 * Registry of the constructors instance factories are taken from.
 */
public interface ConstructorRegistry {}
