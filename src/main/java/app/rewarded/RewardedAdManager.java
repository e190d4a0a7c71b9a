package app.rewarded;

import android.app.Activity;
import android.content.Context;

import c2.g_2;
import c2.p_2;

import java.util.concurrent.atomic.AtomicBoolean;

import u4.a_2;

import v4.r_2;

import x2.c_2;

/**
 * Process-wide singleton that holds at most one loaded ad. All of its state is static, so
 * initialize must run before show, isReady or any callback.
 */
public final class RewardedAdManager {
    private static c_2 currentAd;
    private static AdEvents adEvents;
    private static String adUnitId;
    private static Context appContext;
    /**
     * A plain boolean, unlike the atomic flags. It guards against a second load request while one
     * is already in flight.
     */
    private static boolean loading;
    public static final RewardedAdManager INSTANCE = new RewardedAdManager();
    private static final AtomicBoolean showing = new AtomicBoolean(false);
    private static final AtomicBoolean autoLoad = new AtomicBoolean(true);

    private RewardedAdManager() {
    }

    /**
     * Keeps the application context rather than the caller's context, so the activity is not
     * retained. It starts the first load at once.
     */
    public final void initialize(Context context, String unitId, AdEvents events) {
        r_2.f(context, "context");
        r_2.f(unitId, "adUnitId");
        r_2.f(events, "adEvents");
        appContext = context.getApplicationContext();
        adUnitId = unitId;
        adEvents = events;
        loadAd();
    }

    /**
     * Returns without doing anything while a load is in flight or an ad is already held. This
     * keeps at most one request and one ad at a time.
     */
    private final void loadAd() {
        if (!loading && currentAd == null) {
            loading = true;
            g_2 request = new g_2.a_2().g();
            r_2.e(request, "build(...)");
            AdEvents events = adEvents;
            if (events == null) {
                r_2.o("adEvents");
                events = null;
            }
            StringBuilder builder = new StringBuilder().append("Loading Rewarded Ad started for Ad Unit: ");
            String unitId = adUnitId;
            if (unitId == null) {
                r_2.o("adUnitId");
                unitId = null;
            }
            events.logMessage(builder.append(unitId).toString());
            AdEvents requestEvents = adEvents;
            if (requestEvents == null) {
                r_2.o("adEvents");
                requestEvents = null;
            }
            String requestUnitId = adUnitId;
            if (requestUnitId == null) {
                r_2.o("adUnitId");
                requestUnitId = null;
            }
            requestEvents.onLoadRequested(requestUnitId);
            Context context = appContext;
            if (context == null) {
                r_2.o("appContext");
                context = null;
            }
            String loadUnitId = adUnitId;
            if (loadUnitId == null) {
                r_2.o("adUnitId");
                loadUnitId = null;
            }
            // The callback clears loading on both success and failure. If neither result arrives,
            // no later load can start.
            c_2.b(context, loadUnitId, request, new RewardedLoadCallback());
        }
    }

    public final boolean isShowing() {
        return showing.get();
    }

    /**
     * onComplete runs exactly once on each path: at once here when already showing or not ready,
     * or later from the show callback on dismiss or failure.
     */
    public final void show(Activity activity, p_2 rewardListener, a_2 onComplete) {
        r_2.f(activity, "activity");
        r_2.f(rewardListener, "rewardListener");
        r_2.f(onComplete, "onComplete");
        if (showing.get()) {
            onComplete.c();
            return;
        }
        c_2 ad = currentAd;
        if (ad != null) {
            // The show callback is attached before ad.d displays the ad, so no early show event is
            // missed.
            ad.c(new RewardedShowCallback(onComplete));
            AdEvents events = adEvents;
            if (events == null) {
                r_2.o("adEvents");
                events = null;
            }
            StringBuilder builder = new StringBuilder().append("Rewarded Ad will be shown for Ad Unit: ");
            String unitId = adUnitId;
            if (unitId == null) {
                r_2.o("adUnitId");
                unitId = null;
            }
            events.logMessage(builder.append(unitId).toString());
            AdEvents showEvents = adEvents;
            if (showEvents == null) {
                r_2.o("adEvents");
                showEvents = null;
            }
            String showUnitId = adUnitId;
            if (showUnitId == null) {
                r_2.o("adUnitId");
                showUnitId = null;
            }
            showEvents.onShowRequested(showUnitId);
            ad.d(activity, rewardListener);
            return;
        }
        AdEvents events = adEvents;
        if (events == null) {
            r_2.o("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad not ready for Ad Unit: ");
        String unitId = adUnitId;
        if (unitId == null) {
            r_2.o("adUnitId");
            unitId = null;
        }
        events.logMessage(builder.append(unitId).toString());
        AdEvents notReadyEvents = adEvents;
        if (notReadyEvents == null) {
            r_2.o("adEvents");
            notReadyEvents = null;
        }
        String notReadyUnitId = adUnitId;
        if (notReadyUnitId == null) {
            r_2.o("adUnitId");
            notReadyUnitId = null;
        }
        notReadyEvents.onNotReady(notReadyUnitId);
        onComplete.c();
        // When no ad is ready, the caller gets onComplete first. A reload is then attempted so a
        // later show can succeed.
        if (autoLoad.get()) {
            loadAd();
        }
    }

    /**
     * Has a side effect: with autoLoad on, polling readiness also starts a load when none is in
     * flight.
     */
    public final boolean isReady() {
        if (autoLoad.get()) {
            loadAd();
        }
        return currentAd != null;
    }

    // Accessors used by the load and show callbacks.
    public static final AdEvents getAdEvents() {
        return adEvents;
    }

    public static final AtomicBoolean getIsShowing() {
        return showing;
    }

    public static final void setCurrentAd(c_2 ad) {
        currentAd = ad;
    }

    public static final void setLoading(boolean value) {
        loading = value;
    }

    public static final String getAdUnitId() {
        return adUnitId;
    }

    public static final void loadAdOf(RewardedAdManager manager) {
        manager.loadAd();
    }
}
