package app.state;

import app.interstitial.InterstitialRegistry;

/**
 * Process-wide ad state read by the app open ad.
 */
public final class AppState {
    /**
     * Never instantiated; the class holds only static checks.
     */
    private AppState() {
    }

    // An app open ad must not cover an interstitial that is on screen.
    public static boolean shouldSuppressAppOpenAd() {
        return InterstitialRegistry.instance.isAnyShowing();
    }
}
