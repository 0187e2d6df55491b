package internal;

/**
 * Maps positions for seeking.
 */
public interface PositionMap {}
