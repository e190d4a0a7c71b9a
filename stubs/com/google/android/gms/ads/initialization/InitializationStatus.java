// Stand-in for the Google Mobile Ads SDK (not served by any registry): the status handed to the
// initialisation listener; the callers read nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
