package connector;

/**
 * The connector a ComponentRegistry obtains through its provider.
 */
public interface Connector {}
