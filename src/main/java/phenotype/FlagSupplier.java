package phenotype;

/**
 * Supplies the value of a flag.
 */
public interface FlagSupplier {
    /**
     * Typed as Object, so one interface serves flags of any type.
     */
    Object get();
}
