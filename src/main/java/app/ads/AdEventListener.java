/*
 * Declares the callbacks an ad component reports loading, showing, clicking, dismissal and
 * failures through, for regular and app-open ads. Several callbacks have default bodies that pass
 * the argument to static helpers in the nested class, and those helpers only reject a null
 * argument. So implementers must override just the abstract methods, and an unoverridden default
 * records nothing. The nested class also holds a helper that calls logAppOpenAdError with an
 * omitted throwable filled in as null.
 */
package app.ads;

import requests.AdRequestInfo;
import kotlin.jvm.internal.Intrinsics;

public interface AdEventListener {
    /**
     * Default bodies pass this listener and the argument on; the helper ignores the listener and
     * throws if the argument is null, so passing null fails even when nothing is logged.
     */
    default void logAdLoaded(AdRequestInfo adRequestInfo) { AdEventListenerDefaults.onAdRequestInfo(this, adRequestInfo); }
    void logAdClicked();
    default void logAdShown(AdRequestInfo adRequestInfo) { AdEventListenerDefaults.onAdRequestInfoShown(this, adRequestInfo); }
    void logAdDismissed();
    void logAppOpenAdLoaded();
    void logAppOpenAdShown();
    /**
     * This default only reaches an empty helper, so dismissing an app-open ad is silently ignored
     * unless overridden.
     */
    default void logAppOpenAdDismissed() { AdEventListenerDefaults.onEventDefault(this); }
    void logAdRequestFailed(String errorMessage);
    default void logAdLoadFailed(String errorMessage) { AdEventListenerDefaults.onErrorMessage(this, errorMessage); }


    default void logAppOpenAdFailed(String errorMessage) { AdEventListenerDefaults.onErrorMessageShown(this, errorMessage); }
    void logAppOpenAdError(String errorMessage, Throwable throwable);


    public static abstract class AdEventListenerDefaults {
        /**
         * Bit value 2 in $mask marks the second argument, throwable, as omitted, so a call with
         * mask 2 reaches logAppOpenAdError with a null throwable whatever was passed; a non-null
         * $handler is refused with UnsupportedOperationException before any call.
         */
        public static void logAppOpenAdErrorDefault(
                AdEventListener adEventListener,
                String errorMessage,
                Throwable throwable,
                int $mask,
                Object $handler) {

            if ($handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: logAppOpenAdError");
            } else {
                if (($mask & 2) != 0) {
                    throwable = null;
                }
                adEventListener.logAppOpenAdError(errorMessage, throwable);
            }
        }


        public static void onErrorMessage(AdEventListener adEventListener, String errorMessage) {
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

        }

        public static void onAdRequestInfo(AdEventListener adEventListener, AdRequestInfo adRequestInfo) {
            Intrinsics.checkNotNullParameter(adRequestInfo, "adRequestInfo");

        }

        public static void onAdRequestInfoShown(AdEventListener adEventListener, AdRequestInfo adRequestInfo) {
            Intrinsics.checkNotNullParameter(adRequestInfo, "adRequestInfo");

        }

        public static void onErrorMessageShown(AdEventListener adEventListener, String errorMessage) {
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

        }

        public static void onEventDefault(@SuppressWarnings("unused") AdEventListener adEventListener) {
            //void for default interface
        }




    }
}
