package json;

/**
 * Constructs a new instance on each call.
 */
public interface InstanceFactory {
    /**
     * Each call returns a fresh object; callers must not rely on sharing.
     */
    Object construct();
}
