package display;

/**
 * Screen facts recorded once per process; Integer.MIN_VALUE means not measured yet.
 */
public final class ScreenInfo {
    /**
     * Readers must check for Integer.MIN_VALUE before using this as a width.
     */
    public static int screenWidth = Integer.MIN_VALUE;

    /**
     * Holds only static state, so it is never instantiated.
     */
    private ScreenInfo() {
    }
}
