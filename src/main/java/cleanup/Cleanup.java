package cleanup;

/**
 * Something that frees what it holds when cleanUp is called.
 */
public interface Cleanup {
    /**
     * The owner decides when this is called. Implementations release what they hold.
     */
    void cleanUp();
}
