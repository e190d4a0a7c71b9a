// Stand-in for the Google Mobile Ads SDK (not served by any registry): told when the stand-in
// MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
