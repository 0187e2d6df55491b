package inject;

/**
 * Supplies an instance of T on each call to get().
 */
public interface Provider<T> {
  /**
   * Whether each call gives a new or a shared instance is up to the implementation.
   */
  T get();
}
