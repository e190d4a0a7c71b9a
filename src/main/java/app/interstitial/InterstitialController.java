/*
 * Wraps one Google Mobile Ads interstitial unit. It starts a load when constructed and again after
 * each dismissal, and it holds at most one loaded ad. Each showAd call counts visibilityCounter
 * down, and the ad is shown only when the counter is at or below zero and an ad is loaded;
 * otherwise the completion callback runs at once. Full-screen callbacks update isShowing, report
 * to the current AdEvents, and on dismissal reset the counter and request the next ad. setAdEvents
 * and removeAdEvents swap the listener under the controller's lock.
 */
package app.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import requests.AdRequestInfo;

import events.AdEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialController {
    private final Context context;
    private final String adUnitId;
    /**
     * The callbacks read this field when they fire, not when the load or show began, so events go
     * to whichever listener is current at that moment.
     */
    private AdEvents adEvents;
    private InterstitialAd loadedAd;
    private boolean isLoading;
    private boolean isShowing;
    /**
     * Counts down by one on each showAd call and is reset to initialVisibilityCount only on
     * dismissal. Example: starting at 3, the first two calls just complete and the third shows a
     * loaded ad. If no ad is loaded then, the counter keeps dropping below zero and the next call
     * that finds an ad shows it.
     */
    private int visibilityCounter;
    private int initialVisibilityCount;

    public InterstitialController(Context context, String adUnitId, AdEvents adEvents, int initialVisibilityCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adEvents, "adEvents");
        this.context = context;
        this.adUnitId = adUnitId;
        this.adEvents = adEvents;
        this.initialVisibilityCount = initialVisibilityCount;
        this.visibilityCounter = initialVisibilityCount;
        // Loading starts here so an ad may already be held by the first showAd call.
        loadAd();
    }

    private final void loadAd() {
        // Blocks a second request while one is in flight or an ad is held. Both load callbacks
        // clear isLoading, so after a failure a later isReady call can try again.
        if (isLoading || loadedAd != null) return;
        isLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        // The same info object goes to onAdRequest now and to onAdLoaded later, so a listener can
        // pair the two.
        AdRequestInfo info = new AdRequestInfo(adUnitId, request.toString());
        adEvents.onAdRequest(info);
        adEvents.logInfo("Interstitial ad load started");
        InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                loadedAd = ad;
                isLoading = false;
                adEvents.onAdLoaded(info);
                adEvents.logInfo("Interstitial ad loaded successfully");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                loadedAd = null;
                isLoading = false;
                adEvents.onLoadError(error.getMessage());
                adEvents.logError("Failed to load interstitial ad: " + error.getMessage());
            }
        });
    }

    public final boolean isShowing() {
        return isShowing;
    }

    /**
     * The load is asynchronous, so the result reflects only an ad that was already held. A load
     * started here can only change the result of later calls.
     */
    public final boolean isReady() {
        if (loadedAd == null) {
            loadAd();
        }
        return loadedAd != null;
    }

    // Shows the ad only once the counter has dropped to zero; otherwise completes right away.
    public final void showAd(Activity activity, Function0<Unit> onAdComplete) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onAdComplete, "onAdComplete");
        // The decrement happens before the check, so every call counts, including calls made while
        // no ad is loaded.
        visibilityCounter--;
        if (visibilityCounter <= 0 && loadedAd != null) {
            if (loadedAd != null) {
                InterstitialAd interstitialAd = loadedAd;
                if (interstitialAd != null) {
                    // The callback is attached before show so that every full-screen event for
                    // this ad is reported.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            adEvents.logInfo("Interstitial ad showed successfully");
                            adEvents.onAdShown();
                            isShowing = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Intrinsics.checkNotNullParameter(adError, "adError");
                            adEvents.logError("Failed to show interstitial ad: " + adError.getMessage());
                            adEvents.onShowError(adError.getMessage());
                            // Unlike dismissal, this path neither resets the counter nor requests
                            // a new ad; the next ad is loaded when isReady is next called.
                            loadedAd = null;
                            isShowing = false;
                            onAdComplete.invoke();
                        }

                        @Override
                        public void onAdImpression() {
                            adEvents.logInfo("Interstitial ad impression recorded");
                            adEvents.onAdImpression(adUnitId);
                            isShowing = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adEvents.logInfo("Interstitial ad dismissed");
                            adEvents.onAdDismissed();
                            // The order is reset counter, clear ad, start the next load, then
                            // complete, so the caller's continuation already sees fresh state.
                            visibilityCounter = initialVisibilityCount;
                            loadedAd = null;
                            isShowing = false;
                            loadAd();
                            onAdComplete.invoke();
                        }
                    });
                }
                adEvents.onShowAttempt();
                InterstitialAd interstitialAd2 = loadedAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(activity);
                }
                return;
            }
            return;
        }
        // In this case the caller gets the current counter value and continues without waiting.
        adEvents.logInfo("Ad is not ready or visibility counter is not zero");
        adEvents.onVisibilityChanged(visibilityCounter);
        onAdComplete.invoke();
    }

    // Puts silent events in place of the given ones, if they are the current events.
    final void removeAdEvents(AdEvents oldAdEvents) {
        synchronized (this) {
            // The identity check means that a stale removal by an older listener cannot clear a
            // newer one installed by setAdEvents.
            if (this.adEvents == oldAdEvents) {
                // The anonymous AdEvents overrides nothing, so every call gets the base behavior
                // of AdEvents.
                this.adEvents = new AdEvents() {
                };
            }
        }
    }

    public final void setAdEvents(AdEvents newAdEvents) {
        Intrinsics.checkNotNullParameter(newAdEvents, "newAdEvents");
        synchronized (this) {
            this.adEvents = newAdEvents;
            Unit unit = Unit.INSTANCE;
        }
    }
}
