package app.rewarded;

import v4.r_2;

/**
 * Listener for the rewarded ad lifecycle. Every event carries the ad unit id it concerns; load and
 * show failures also carry an error message.
 */
public interface AdEvents {

    /**
     * Default bodies that only null-check their arguments. They cover every event except
     * onImpression, so an implementer always has to supply that one.
     */
    public abstract class AdEventsDefaults {
        public static void logMessage(AdEvents adEvents, String message) {
            r_2.f(message, "message");
        }

        public static void onLoadRequested(AdEvents adEvents, String adUnitId) {
            r_2.f(adUnitId, "adUnitId");
        }

        public static void onLoadStarted(AdEvents adEvents, String adUnitId) {
            r_2.f(adUnitId, "adUnitId");
        }

        public static void onLoadFailed(AdEvents adEvents, String adUnitId, String error) {
            r_2.f(adUnitId, "adUnitId");
            r_2.f(error, "error");
        }

        public static void onLoaded(AdEvents adEvents, String adUnitId) {
            r_2.f(adUnitId, "adUnitId");
        }

        public static void onDismissed(AdEvents adEvents, String adUnitId) {
            r_2.f(adUnitId, "adUnitId");
        }

        public static void onShown(AdEvents adEvents, String adUnitId) {
            r_2.f(adUnitId, "adUnitId");
        }

        public static void onShowFailed(AdEvents adEvents, String adUnitId, String error) {
            r_2.f(adUnitId, "adUnitId");
            r_2.f(error, "error");
        }

        public static void onShowRequested(AdEvents adEvents, String adUnitId) {
            r_2.f(adUnitId, "adUnitId");
        }

        public static void onNotReady(AdEvents adEvents, String adUnitId) {
            r_2.f(adUnitId, "adUnitId");
        }
    }

    void onDismissed(String adUnitId);

    void onImpression(String adUnitId);

    void onLoadFailed(String adUnitId, String error);

    void onLoadRequested(String adUnitId);

    /**
     * Receives the readable log lines that the manager and callbacks build before each matching
     * event call.
     */
    void logMessage(String message);

    void onLoaded(String adUnitId);

    void onNotReady(String adUnitId);

    void onShowFailed(String adUnitId, String error);

    void onShowRequested(String adUnitId);

    void onShown(String adUnitId);
}
