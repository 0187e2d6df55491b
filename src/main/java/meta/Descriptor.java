package meta;

/**
 * Describes an element.
 */
public interface Descriptor {}
