package events;

import requests.AdRequestInfo;

/**
 * The events that an InterstitialController reports for its ad unit. Every method has an empty
 * default body, so an implementer overrides only the events it cares about.
 */
public interface AdEvents {
    default void onAdRequest(AdRequestInfo info) {
    }

    default void onAdLoaded(AdRequestInfo info) {
    }

    default void onLoadError(String message) {
    }

    default void onShowAttempt() {
    }

    default void onAdShown() {
    }

    /**
     * Carries only the ad unit ID, unlike the load events, which get the whole AdRequestInfo.
     */
    default void onAdImpression(String adUnitId) {
    }

    default void onShowError(String message) {
    }

    default void onAdDismissed() {
    }

    default void onVisibilityChanged(int visibilityCounter) {
    }

    default void logInfo(String message) {
    }

    default void logError(String message) {
    }
}
