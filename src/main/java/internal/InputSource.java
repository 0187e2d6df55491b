package internal;

/**
 * A source of input that a PositionReader reads from.
 */
public interface InputSource {}
