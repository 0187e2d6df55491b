/*
 * Plain holder of a callback, ad id and reward adapter, with no behavior of its own.
 */
package app.ads.mediation;

import androidx.fragment.app.AdCallbackAdapter;

public final class LoadRequest {
    public AdCallbackAdapter callback;
    public String adId;
    public AdManagerRewardAdapter adapter;
}
