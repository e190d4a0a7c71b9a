// Stand-in for the Google Mobile Ads SDK (not served by any registry): an ad request that carries
// nothing; it is only handed to the stand-in loads, which reach no network.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
