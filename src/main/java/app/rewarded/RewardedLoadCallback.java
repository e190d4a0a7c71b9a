package app.rewarded;

import c2.m_2;

import v4.r_2;

import x2.c_2;
import x2.d_2;

/**
 * Writes load results back into the manager's static state. The manager holds no reference to this
 * object.
 */
public final class RewardedLoadCallback extends d_2 {
    RewardedLoadCallback() {
    }

    public void handleLoaded(c_2 ad) {
        r_2.f(ad, "ad");
        // The ad is stored before loading is cleared. A loadAd call in between therefore sees a
        // held ad and does not start another request.
        RewardedAdManager.setCurrentAd(ad);
        RewardedAdManager.setLoading(false);
        AdEvents events = RewardedAdManager.getAdEvents();
        String reportedUnitId = null;
        if (events == null) {
            r_2.o("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad loaded successfully for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            r_2.o("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).toString());
        AdEvents loadedEvents = RewardedAdManager.getAdEvents();
        if (loadedEvents == null) {
            r_2.o("adEvents");
            loadedEvents = null;
        }
        String loadedUnitId = RewardedAdManager.getAdUnitId();
        if (loadedUnitId == null) {
            r_2.o("adUnitId");
        } else {
            reportedUnitId = loadedUnitId;
        }
        loadedEvents.onLoaded(reportedUnitId);
    }

    // Untyped load result, forwarded to handleLoaded.
    @Override // x2.d_2
    public void b(Object loadedAd) {
        handleLoaded((c_2) loadedAd);
    }

    /**
     * Load failure. It resets loading, ad and showing, but does not retry. The next show or
     * isReady call starts a new load when autoLoad is on.
     */
    @Override // x2.d_2
    public void a(m_2 loadAdError) {
        r_2.f(loadAdError, "loadAdError");
        RewardedAdManager.setLoading(false);
        RewardedAdManager.setCurrentAd(null);
        RewardedAdManager.getIsShowing().set(false);
        AdEvents events = RewardedAdManager.getAdEvents();
        String reportedUnitId = null;
        if (events == null) {
            r_2.o("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Failed to load Rewarded Ad for Ad Unit: ");
        String adUnitId = RewardedAdManager.getAdUnitId();
        if (adUnitId == null) {
            r_2.o("adUnitId");
            adUnitId = null;
        }
        events.logMessage(builder.append(adUnitId).append(" - Error: ").append(loadAdError.c()).toString());
        AdEvents failedEvents = RewardedAdManager.getAdEvents();
        if (failedEvents == null) {
            r_2.o("adEvents");
            failedEvents = null;
        }
        String failedUnitId = RewardedAdManager.getAdUnitId();
        if (failedUnitId == null) {
            r_2.o("adUnitId");
        } else {
            reportedUnitId = failedUnitId;
        }
        String errorMessage = loadAdError.c();
        r_2.e(errorMessage, "getMessage(...)");
        failedEvents.onLoadFailed(reportedUnitId, errorMessage);
    }
}
