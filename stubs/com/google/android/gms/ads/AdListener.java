// Stand-in for the Google Mobile Ads SDK (not served by any registry): the events of a banner
// AdView load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
