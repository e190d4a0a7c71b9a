// Stand-in for the Google Mobile Ads SDK (not served by any registry): the error handed to a failed
// load. The stand-in loads always succeed, so only the callers' types use it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
