package app.rewarded;

import c2.b_2;
import c2.l_2;

import u4.a_2;

import v4.r_2;

/**
 * Per-show callback. It carries the caller's onComplete so that dismissal or failure can end that
 * show request.
 */
public final class RewardedShowCallback extends l_2 {
    final a_2 onComplete;

    RewardedShowCallback(a_2 onComplete) {
        this.onComplete = onComplete;
    }

    // Impression recorded.
    @Override // c2.l_2
    public void d() {
        AdEvents events = RewardedAdManager.getAdEvents();
        String reportedUnitId = null;
        if (events == null) {
            r_2.o("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad impression recorded for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            r_2.o("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).toString());
        AdEvents impressionEvents = RewardedAdManager.getAdEvents();
        if (impressionEvents == null) {
            r_2.o("adEvents");
            impressionEvents = null;
        }
        String impressionUnitId = RewardedAdManager.getAdUnitId();
        if (impressionUnitId == null) {
            r_2.o("adUnitId");
        } else {
            reportedUnitId = impressionUnitId;
        }
        impressionEvents.onImpression(reportedUnitId);
        // showing is also set here, not only in the shown event, so either event marks the ad as
        // on screen.
        RewardedAdManager.getIsShowing().set(true);
    }

    // Ad shown.
    @Override // c2.l_2
    public void e() {
        AdEvents events = RewardedAdManager.getAdEvents();
        String reportedUnitId = null;
        if (events == null) {
            r_2.o("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad showed successfully for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            r_2.o("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).toString());
        RewardedAdManager.getIsShowing().set(true);
        AdEvents shownEvents = RewardedAdManager.getAdEvents();
        if (shownEvents == null) {
            r_2.o("adEvents");
            shownEvents = null;
        }
        String shownUnitId = RewardedAdManager.getAdUnitId();
        if (shownUnitId == null) {
            r_2.o("adUnitId");
        } else {
            reportedUnitId = shownUnitId;
        }
        shownEvents.onShown(reportedUnitId);
    }

    // Ad failed to show.
    @Override // c2.l_2
    public void c(b_2 adError) {
        r_2.f(adError, "adError");
        AdEvents events = RewardedAdManager.getAdEvents();
        if (events == null) {
            r_2.o("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Failed to show Rewarded Ad for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            r_2.o("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).append(" - Error: ").append(adError.c()).toString());
        AdEvents failedEvents = RewardedAdManager.getAdEvents();
        if (failedEvents == null) {
            r_2.o("adEvents");
            failedEvents = null;
        }
        String failedUnitId = RewardedAdManager.getAdUnitId();
        if (failedUnitId == null) {
            r_2.o("adUnitId");
            failedUnitId = null;
        }
        String errorMessage = adError.c();
        r_2.e(errorMessage, "getMessage(...)");
        failedEvents.onShowFailed(failedUnitId, errorMessage);
        RewardedAdManager.setCurrentAd(null);
        RewardedAdManager.getIsShowing().set(false);
        onComplete.c();
    }

    // Ad dismissed: reset state and load the next one.
    @Override // c2.l_2
    public void b() {
        AdEvents events = RewardedAdManager.getAdEvents();
        String reportedUnitId = null;
        if (events == null) {
            r_2.o("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad dismissed for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            r_2.o("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).toString());
        AdEvents dismissedEvents = RewardedAdManager.getAdEvents();
        if (dismissedEvents == null) {
            r_2.o("adEvents");
            dismissedEvents = null;
        }
        String dismissedUnitId = RewardedAdManager.getAdUnitId();
        if (dismissedUnitId == null) {
            r_2.o("adUnitId");
        } else {
            reportedUnitId = dismissedUnitId;
        }
        dismissedEvents.onDismissed(reportedUnitId);
        // The ad is single-use: it is dropped and showing is cleared before the reload. Otherwise
        // loadAd would return early because it still sees a held ad.
        RewardedAdManager.setCurrentAd(null);
        RewardedAdManager.getIsShowing().set(false);
        RewardedAdManager.loadAdOf(RewardedAdManager.INSTANCE);
        this.onComplete.c();
    }
}
