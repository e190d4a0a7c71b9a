// Stand-in for the Google Mobile Ads SDK (not served by any registry): the events of a full-screen
// ad (interstitial, rewarded, app open) that the stand-in ads report when shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
