/*
 * Follows a single showing of a rewarded ad. show creates one per call and passes in that call's
 * completion action. Impression and show events each set the manager's showing flag, so whichever
 * arrives first marks the ad as on screen. Show failure and dismissal both clear the stored ad and
 * the showing flag and then run the completion action. Dismissal also requests the next ad before
 * completing, while failure leaves reloading to a later show or isReady call. The listener is
 * notified before the shared state is reset in both terminal events, so it still sees the old ad
 * and flag.
 */
package app.rewarded;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedShowCallback extends FullScreenContentCallback {
    /**
     * Run once on whichever terminal event arrives, failure or dismissal, and never on impression
     * or show.
     */
    final Function0<Unit> onComplete;

    RewardedShowCallback(Function0<Unit> onComplete) {
        this.onComplete = onComplete;
    }

    // Impression recorded.
    @Override // c2.l_2
    public void onAdImpression() {
        AdEvents events = RewardedAdManager.getAdEvents();
        String reportedUnitId = null;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad impression recorded for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).toString());
        AdEvents impressionEvents = RewardedAdManager.getAdEvents();
        if (impressionEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            impressionEvents = null;
        }
        String impressionUnitId = RewardedAdManager.getAdUnitId();
        if (impressionUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
        } else {
            reportedUnitId = impressionUnitId;
        }
        // The listener hears onImpression before showing is set. If an impression arrives first,
        // isShowing still returns false inside that handler.
        impressionEvents.onImpression(reportedUnitId);
        RewardedAdManager.getIsShowing().set(true);
    }

    // Ad shown.
    @Override // c2.l_2
    public void onAdShowedFullScreenContent() {
        AdEvents events = RewardedAdManager.getAdEvents();
        String reportedUnitId = null;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad showed successfully for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).toString());
        // Here the flag is set before onShown, unlike the impression handler, so isShowing returns
        // true inside the onShown handler.
        RewardedAdManager.getIsShowing().set(true);
        AdEvents shownEvents = RewardedAdManager.getAdEvents();
        if (shownEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            shownEvents = null;
        }
        String shownUnitId = RewardedAdManager.getAdUnitId();
        if (shownUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
        } else {
            reportedUnitId = shownUnitId;
        }
        shownEvents.onShown(reportedUnitId);
    }

    // Ad failed to show.
    @Override // c2.l_2
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdEvents events = RewardedAdManager.getAdEvents();
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Failed to show Rewarded Ad for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).append(" - Error: ").append(adError.getMessage()).toString());
        AdEvents failedEvents = RewardedAdManager.getAdEvents();
        if (failedEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            failedEvents = null;
        }
        String failedUnitId = RewardedAdManager.getAdUnitId();
        if (failedUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
            failedUnitId = null;
        }
        String errorMessage = adError.getMessage();
        Intrinsics.checkNotNullExpressionValue(errorMessage, "getMessage(...)");
        // The listener hears the failure while currentAd and showing still hold their old values.
        // onComplete runs last, after both are cleared.
        failedEvents.onShowFailed(failedUnitId, errorMessage);
        // Clearing the ad discards the one that failed to show. No reload is started here, so the
        // next show or isReady call triggers one while autoLoad is set.
        RewardedAdManager.setCurrentAd(null);
        RewardedAdManager.getIsShowing().set(false);
        onComplete.invoke();
    }

    // Ad dismissed: reset state and load the next one.
    @Override // c2.l_2
    public void onAdDismissedFullScreenContent() {
        AdEvents events = RewardedAdManager.getAdEvents();
        String reportedUnitId = null;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad dismissed for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).toString());
        AdEvents dismissedEvents = RewardedAdManager.getAdEvents();
        if (dismissedEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            dismissedEvents = null;
        }
        String dismissedUnitId = RewardedAdManager.getAdUnitId();
        if (dismissedUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
        } else {
            reportedUnitId = dismissedUnitId;
        }
        dismissedEvents.onDismissed(reportedUnitId);
        // Both are cleared before the reload, because loadAd only requests when no ad is held.
        RewardedAdManager.setCurrentAd(null);
        RewardedAdManager.getIsShowing().set(false);
        // The reload ignores autoLoad and starts before onComplete, so by the time the caller
        // continues a request is already pending.
        RewardedAdManager.loadAdOf(RewardedAdManager.INSTANCE);
        this.onComplete.invoke();
    }
}
