package components;

/**
 * Builds a component from its source.
 */
public interface ComponentFactory {
    /**
     * Returns Object, so each caller casts to the type it expects.
     */
    Object create(ComponentSource source);
}
