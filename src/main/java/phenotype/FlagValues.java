package phenotype;

/**
 * The value of a flag.
 */
public final class FlagValues {
    /**
     * Fixed at construction; null is accepted and handed back as is.
     */
    private final Object value;

    public FlagValues(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
