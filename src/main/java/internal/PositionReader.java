package internal;

/**
 * Reads positions from an input and seeks within it.
 */
public interface PositionReader {
    /** Returns the map of positions that can be sought to. */
    PositionMap createBackoffPolicy();

    /** Reads the next delay from the input; -1 means there is none. */
    long getDelay(InputSource input);

    /**
     * Positions are longs, as are the start and length of FixedPositionMap.
     */
    void seekTo(long position);
}
