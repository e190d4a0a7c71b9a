/*
 * Keeps at most one loaded Google Mobile Ads rewarded ad for a single ad unit, all in static
 * state, and shows it on demand. initialize must run first. It stores the context, unit id and
 * listener and starts a load. Until then, any call that reaches a log or event throws an
 * uninitialized-property exception. loadAd hands a RewardedLoadCallback to RewardedAd.load, which
 * stores the ad and clears the loading flag. show attaches a RewardedShowCallback, which clears
 * the ad and the showing flag on dismissal or failure and also reloads on dismissal. The callbacks
 * reach this state through the static accessors at the end.
 */
package app.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdManager {
    /**
     * A non-null value means an ad is loaded and not yet consumed. The load callback sets it, and
     * load failure, show failure and dismissal clear it.
     */
    private static RewardedAd currentAd;
    private static AdEvents adEvents;
    private static String adUnitId;
    private static Context appContext;
    /**
     * Guards against overlapping load requests. loadAd sets it and the load callback clears it on
     * both success and failure. It is a plain boolean, unlike the two atomic flags below.
     */
    private static boolean loading;
    public static final RewardedAdManager INSTANCE = new RewardedAdManager();
    /**
     * Set true by the show callback at impression or at show, and false on dismissal, show failure
     * or load failure. While true, show declines at once.
     */
    private static final AtomicBoolean showing = new AtomicBoolean(false);
    /**
     * Starts true. While true, both show (on the not-ready path) and isReady start a load.
     */
    private static final AtomicBoolean autoLoad = new AtomicBoolean(true);

    private RewardedAdManager() {
    }

    public final void initialize(Context context, String unitId, AdEvents events) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(unitId, "adUnitId");
        Intrinsics.checkNotNullParameter(events, "adEvents");
        // Storing the application context rather than the caller's context keeps this static field
        // from holding on to an Activity.
        appContext = context.getApplicationContext();
        adUnitId = unitId;
        adEvents = events;
        // A second initialize replaces the unit id and listener, but loadAd returns without a
        // request if an ad is already held or a load is pending.
        loadAd();
    }

    private final void loadAd() {
        // Requests only when idle and empty. For example, isReady called twice before the first
        // load answers sees loading true the second time and sends no second request.
        if (!loading && currentAd == null) {
            // The flag is set before the request goes out, so any loadAd call arriving before the
            // callback is ignored.
            loading = true;
            AdRequest request = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "build(...)");
            AdEvents events = adEvents;
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs. The same pattern repeats for every read of a static field
            // below.
            if (events == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adEvents");
                events = null;
            }
            StringBuilder builder = new StringBuilder().append("Loading Rewarded Ad started for Ad Unit: ");
            String unitId = adUnitId;
            if (unitId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
                unitId = null;
            }
            events.logMessage(builder.append(unitId).toString());
            AdEvents requestEvents = adEvents;
            if (requestEvents == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adEvents");
                requestEvents = null;
            }
            String requestUnitId = adUnitId;
            if (requestUnitId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
                requestUnitId = null;
            }
            // Order is log message, then onLoadRequested, then the actual load request.
            requestEvents.onLoadRequested(requestUnitId);
            Context context = appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context = null;
            }
            String loadUnitId = adUnitId;
            if (loadUnitId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
                loadUnitId = null;
            }
            // The load is asynchronous and a fresh callback is created for each request. Its
            // result lands in currentAd and loading through the static setters.
            RewardedAd.load(context, loadUnitId, request, new RewardedLoadCallback());
        }
    }

    public final boolean isShowing() {
        return showing.get();
    }

    /**
     * Ends one of three ways: already showing (complete at once), ad held (show it and complete
     * later from the callback) or no ad (report not ready, complete at once, then try to load).
     */
    public final void show(Activity activity, OnUserEarnedRewardListener rewardListener, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(rewardListener, "rewardListener");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // A call made while an ad is on screen completes immediately, leaving the visible ad and
        // its own completion untouched.
        if (showing.get()) {
            onComplete.invoke();
            return;
        }
        RewardedAd ad = currentAd;
        // currentAd is not cleared here; only the show callback clears it, on dismissal or
        // failure.
        if (ad != null) {
            // The show callback is attached before ad.show displays the ad, so no early show event is
            // missed.
            ad.setFullScreenContentCallback(new RewardedShowCallback(onComplete));
            AdEvents events = adEvents;
            if (events == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adEvents");
                events = null;
            }
            StringBuilder builder = new StringBuilder().append("Rewarded Ad will be shown for Ad Unit: ");
            String unitId = adUnitId;
            if (unitId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
                unitId = null;
            }
            events.logMessage(builder.append(unitId).toString());
            AdEvents showEvents = adEvents;
            if (showEvents == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adEvents");
                showEvents = null;
            }
            String showUnitId = adUnitId;
            if (showUnitId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
                showUnitId = null;
            }
            showEvents.onShowRequested(showUnitId);
            // onComplete is not run on this path. RewardedShowCallback runs it once, after either
            // dismissal or show failure.
            ad.show(activity, rewardListener);
            return;
        }
        // Not-ready path. The listener hears onNotReady before onComplete runs.
        AdEvents events = adEvents;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            events = null;
        }
        StringBuilder builder = new StringBuilder().append("Rewarded Ad not ready for Ad Unit: ");
        String unitId = adUnitId;
        if (unitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
            unitId = null;
        }
        events.logMessage(builder.append(unitId).toString());
        AdEvents notReadyEvents = adEvents;
        if (notReadyEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adEvents");
            notReadyEvents = null;
        }
        String notReadyUnitId = adUnitId;
        if (notReadyUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUnitId");
            notReadyUnitId = null;
        }
        notReadyEvents.onNotReady(notReadyUnitId);
        // onComplete runs before the load starts, so the caller continues without waiting for a
        // new ad.
        onComplete.invoke();
        if (autoLoad.get()) {
            loadAd();
        }
    }

    /**
     * Besides answering, this starts a load whenever autoLoad is set and nothing is held or
     * pending. Because loading is asynchronous, a load started here cannot make this same call
     * return true.
     */
    public final boolean isReady() {
        if (autoLoad.get()) {
            loadAd();
        }
        return currentAd != null;
    }

    // Accessors used by the load and show callbacks.
    public static final AdEvents getAdEvents() {
        // Returns null before initialize. Each caller checks and throws in that case.
        return adEvents;
    }

    public static final AtomicBoolean getIsShowing() {
        // Returns the shared flag itself, so callers change the manager's state by setting it
        // directly.
        return showing;
    }

    public static final void setCurrentAd(RewardedAd ad) {
        // Passing null lets the next loadAd call issue a new request.
        currentAd = ad;
    }

    public static final void setLoading(boolean value) {
        // Must be reset to false after every load result, or loadAd never requests again.
        loading = value;
    }

    public static final String getAdUnitId() {
        return adUnitId;
    }

    public static final void loadAdOf(RewardedAdManager manager) {
        // Lets the callbacks reach the private loadAd. It bypasses the autoLoad check but keeps
        // loadAd's own idle-and-empty guard.
        manager.loadAd();
    }
}
