package component;

/**
 * A component kept in a ComponentRegistry under its name.
 */
public interface Component {}
