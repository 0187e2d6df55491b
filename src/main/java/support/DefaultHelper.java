package support;

/**
 * A helper built with an int value.
 */
public final class DefaultHelper {
    /**
     * Fixed at construction; any int is accepted.
     */
    public final int value;

    public DefaultHelper(int value) {
        this.value = value;
    }
}
