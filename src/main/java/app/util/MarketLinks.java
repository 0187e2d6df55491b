package app.util;

import android.net.Uri;

public class MarketLinks {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // parsed at class load; the result is not kept
        Uri.parse("market://details?id=");
    }
}
