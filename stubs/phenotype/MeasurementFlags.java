// Stand-in for Google Play services' flag service (the measurement flags): no flag source can be
// had here, so every flag answers its default, false.
package phenotype;

import inject.Provider;

/**
 * The measurement flags; no flag source is connected, so the supplier gives the default value
 * false.
 */
public final class MeasurementFlags {
    public static final Provider<FlagValues> supplier = () -> new FlagValues(Boolean.FALSE);

    private MeasurementFlags() {}
}
