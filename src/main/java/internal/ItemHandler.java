package internal;

/**
 * Delivers an item at most once.
 */
public interface ItemHandler {
    /**
     * Implementations must ignore repeat calls for an item already delivered.
     */
    void sendOnce(Object item);
}
