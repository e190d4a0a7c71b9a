/*
 * Declares a listener for the life of one ad unit: load requested, loaded or failed, show
 * requested, shown, impression, dismissed, show failed and not ready, plus free-text log messages.
 * Only onImpression must be implemented. Every other method has a default body that forwards to a
 * static helper in AdEventsDefaults. That helper only checks that its string arguments are
 * non-null and otherwise does nothing, so an implementer overrides just the events it needs.
 */
package app.rewarded;

import kotlin.jvm.internal.Intrinsics;

public interface AdEvents {

    /**
     * Each helper ignores the listener passed in, and each Intrinsics check throws when its
     * argument is null. A default method therefore fails on a null id or message even when nobody
     * overrides it.
     */
    public abstract class AdEventsDefaults {
        public static void logMessage(AdEvents adEvents, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
        }

        public static void onLoadRequested(AdEvents adEvents, String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        }

        public static void onLoadStarted(AdEvents adEvents, String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        }

        /**
         * Both the unit id and the error text must be non-null here, as in onShowFailed.
         */
        public static void onLoadFailed(AdEvents adEvents, String adUnitId, String error) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            Intrinsics.checkNotNullParameter(error, "error");
        }

        public static void onLoaded(AdEvents adEvents, String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        }

        public static void onDismissed(AdEvents adEvents, String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        }

        public static void onShown(AdEvents adEvents, String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        }

        public static void onShowFailed(AdEvents adEvents, String adUnitId, String error) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            Intrinsics.checkNotNullParameter(error, "error");
        }

        public static void onShowRequested(AdEvents adEvents, String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        }

        public static void onNotReady(AdEvents adEvents, String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        }
    }

    default void onDismissed(String adUnitId) { AdEventsDefaults.onDismissed(this, adUnitId); }

    /**
     * This is the only abstract method, so the interface is functional and a lambda that handles
     * impressions alone can implement it.
     */
    void onImpression(String adUnitId);

    default void onLoadFailed(String adUnitId, String error) { AdEventsDefaults.onLoadFailed(this, adUnitId, error); }

    default void onLoadRequested(String adUnitId) { AdEventsDefaults.onLoadRequested(this, adUnitId); }

    default void logMessage(String message) { AdEventsDefaults.logMessage(this, message); }

    default void onLoaded(String adUnitId) { AdEventsDefaults.onLoaded(this, adUnitId); }

    default void onNotReady(String adUnitId) { AdEventsDefaults.onNotReady(this, adUnitId); }

    default void onShowFailed(String adUnitId, String error) { AdEventsDefaults.onShowFailed(this, adUnitId, error); }

    default void onShowRequested(String adUnitId) { AdEventsDefaults.onShowRequested(this, adUnitId); }

    default void onShown(String adUnitId) { AdEventsDefaults.onShown(this, adUnitId); }
}
