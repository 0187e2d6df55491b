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
