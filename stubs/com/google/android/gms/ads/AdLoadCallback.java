// Stand-in for the Google Mobile Ads SDK (not served by any registry): the result of a full-screen
// ad load, answered on the main looper by the stand-in loads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
