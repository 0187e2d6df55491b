package app.ads.mediation;

import androidx.fragment.app.u_2;

/**
 * Holds a callback, ad id and reward adapter together as plain fields.
 */
public final class LoadRequest {
    public u_2 callback;
    public String adId;
    public AdManagerRewardAdapter adapter;
}
