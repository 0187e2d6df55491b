package internal;

/**
 * A position map with a fixed start and length, which cannot seek anywhere else.
 */
public final class FixedPositionMap implements PositionMap {
    public final long start;
    /**
     * Both are set once at construction and never change.
     */
    public final long length;

    public FixedPositionMap(long start, long length) {
        this.start = start;
        this.length = length;
    }
}
