package support;

/**
 * Releases an object that is no longer used.
 */
public interface Releasable {
    /**
     * Call only once the object is no longer used anywhere.
     */
    void release(Object obj);
}
