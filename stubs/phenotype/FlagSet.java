// Stand-in for Google Play services' flag service (a flag set): no flag source can be had here,
// so every flag answers its default, false.
package phenotype;

/**
 * A set of flags; no flag source is connected, so its supplier gives the default value false.
 */
public final class FlagSet {
    public static final FlagSet instance = new FlagSet();

    public final FlagSupplier supplier = () -> new FlagValues(Boolean.FALSE);

    private FlagSet() {}
}
