// Stand-in for the Google Mobile Ads SDK's AdValue.
package com.google.android.gms.ads;

/**
 * The revenue of one paid event, in micros of a currency, with how precise it is (0 unknown,
 * 1 estimated, 2 publisher provided, 3 precise).
 */
public class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
