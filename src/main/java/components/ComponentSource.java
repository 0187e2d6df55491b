package components;

/**
 * The source a ComponentFactory builds its component from.
 */
public interface ComponentSource {}
