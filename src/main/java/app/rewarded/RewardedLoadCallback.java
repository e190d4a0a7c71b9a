/*
 * Receives the result of the request made by RewardedAdManager.loadAd and writes it back into the
 * manager's static state, then reports to the listener. On success it stores the ad and clears the
 * loading flag before logging and calling onLoaded. On failure it clears the loading flag, the
 * stored ad and the showing flag, then logs and calls onLoadFailed with the error text. In both
 * cases loading ends up false, so a later loadAd call can request again. Failure itself never
 * retries; the next show or isReady call does that while autoLoad is set.
 */
package app.rewarded;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    /**
     * Package-private, so only code in this package, such as loadAd, creates one for each request.
     */
    RewardedLoadCallback() {
    }

    public void handleLoaded(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // The ad is stored before loading is cleared, so a loadAd call in between still finds a
        // reason to skip.
        RewardedAdManager.setCurrentAd(ad);
        RewardedAdManager.setLoading(false);
        AdEvents events = RewardedAdManager.getAdEvents();
        // Stays null only on the path where the unit id is missing, and that path throws before
        // the value is used.
        String reportedUnitId = null;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad loaded successfully for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).toString());
        AdEvents loadedEvents = RewardedAdManager.getAdEvents();
        if (loadedEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            loadedEvents = null;
        }
        String loadedUnitId = RewardedAdManager.getAdUnitId();
        if (loadedUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
        } else {
            reportedUnitId = loadedUnitId;
        }
        loadedEvents.onLoaded(reportedUnitId);
    }

    // Untyped load result, forwarded to handleLoaded.
    @Override // x2.d_2
    public void onAdLoaded(RewardedAd loadedAd) {
        handleLoaded(loadedAd);
    }

    /**
     * Load failed: reset state so a later load may run, then report the SDK error.
     */
    @Override // x2.d_2
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        RewardedAdManager.setLoading(false);
        RewardedAdManager.setCurrentAd(null);
        // Clearing showing here means a failed load also releases a show that was still flagged as
        // running.
        RewardedAdManager.getIsShowing().set(false);
        AdEvents events = RewardedAdManager.getAdEvents();
        String reportedUnitId = null;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Failed to load Rewarded Ad for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
            adUnitId = null;
        }
        // Produces text such as "Failed to load Rewarded Ad for Ad Unit: u1 - Error: msg" for unit
        // id u1.
        events.logMessage(builder.append(adUnitId).append(" - Error: ").append(loadAdError.getMessage()).toString());
        AdEvents failedEvents = RewardedAdManager.getAdEvents();
        if (failedEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            failedEvents = null;
        }
        String failedUnitId = RewardedAdManager.getAdUnitId();
        if (failedUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
        } else {
            reportedUnitId = failedUnitId;
        }
        String errorMessage = loadAdError.getMessage();
        // Throws if the SDK error carries a null message, before the listener is called.
        Intrinsics.checkNotNullExpressionValue(errorMessage, "getMessage(...)");
        failedEvents.onLoadFailed(reportedUnitId, errorMessage);
    }
}
