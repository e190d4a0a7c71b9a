// Stand-in for the Google Mobile Ads SDK (not served by any registry): an error of a load or a
// show, read through its message.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The SDK keeps code and domain for getCode and getDomain; this stub drops both.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
