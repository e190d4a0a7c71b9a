/*
 * Loads and shows one app open ad, keeping at most a single AppOpenAd and the time it loaded, and
 * reporting each step to adEvents. Construction starts Mobile Ads SDK initialization and registers
 * with the process lifecycle; the process onStart does nothing until the SDK completion callback
 * has set isInitialized. showAd checks the suppression rules, falls back to loadAd when no fresh
 * ad is held, and otherwise shows on the last started activity. The full-screen callbacks clear
 * the held ad, so the next showAd has to load a new one.
 */
package ads.appopen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdEventListener
import requests.AdRequestInfo
import app.rewarded.RewardedAdManager
import app.state.AppState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppOpenAdManager(
    val appContext: Application,
    private val adUnitId: String,
    val adEvents: AdEventListener
) : Application(),
    Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * The only cached ad; it is cleared after it is dismissed or fails to show.
     */
    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowingAd = false
    private var currentActivity: Activity? = null

    /**
     * Epoch milliseconds from Date().time. Before the first load it is 0, so isLoadedWithin is
     * false, and isAdAvailable also needs appOpenAd to be non-null.
     */
    private var loadTime: Long = 0
    /**
     * Atomic because it is set inside the SDK completion callback and read from lifecycle
     * callbacks.
     */
    private val isInitialized = AtomicBoolean(false)

    init {
        initializeMobileAds()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun initializeMobileAds() {
        if (isInitialized.get()) return
        // The flag becomes true only when MobileAds.initialize reports completion, not when the
        // coroutine launches, so a quick second call can start initialization again.
        CoroutineScope(Dispatchers.Main).launch {
            MobileAds.initialize(appContext) {
                adEvents.logAdRequestFailed("Mobile Ads SDK initialized")
                isInitialized.set(true)
                adEvents.logAppOpenAdShown()
            }
        }
    }

    /**
     * An ad counts as available only while it is held and was loaded less than 4 hours ago.
     */
    private fun isAdAvailable(): Boolean =
        appOpenAd != null && isLoadedWithin(4)

    /**
     * Skips showing while app state suppresses it, while the rewarded ad is on screen, or while
     * this manager's own ad is being shown.
     */
    private fun shouldSkipShow(): Boolean =
        AppState.shouldSuppressAppOpenAd() ||
                RewardedAdManager.INSTANCE.isShowing() ||
                isShowingAd


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (!isInitialized.get()) return
        onMoveToForeground()
    }

    fun loadAd() {
        // Stops a second request while one is still pending and avoids replacing a fresh ad.
        if (isLoading || isAdAvailable()) return
        isLoading = true

        val adRequest = AdRequest.Builder().build()
        val adRequestInfo = AdRequestInfo(adUnitId, adRequest.toString())
        adEvents.logAdLoaded(adRequestInfo)
        adEvents.logAdRequestFailed("Fetching app open ad")

        try {
            AppOpenAd.load(
                appContext,
                adUnitId,
                adRequest,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoading = false
                        loadTime = Date().time
                        adEvents.logAdRequestFailed("App open ad loaded successfully")
                        adEvents.logAdShown(adRequestInfo)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoading = false
                        adEvents.logAppOpenAdError("Failed to load app open ad: ${loadAdError.message}", null)
                        adEvents.logAdLoadFailed(loadAdError.message)
                    }
                }
            )
        } catch (e: Exception) {
            adEvents.logAppOpenAdError("Exception occurred while fetching app open ad: ${e.message}", e)
            adEvents.logAdLoadFailed(e.message ?: "Unknown error")
        }
    }

    /**
     * Example: hours 4 gives 14,400,000 ms, so an ad loaded 3 hours ago (a gap of 10,800,000 ms)
     * passes and one loaded 5 hours ago fails.
     */
    fun isLoadedWithin(hours: Long): Boolean {
        val hoursInMillis = hours * 3_600_000L
        val now = Date().time
        return now - loadTime < hoursInMillis
    }

    fun onMoveToForeground() {
        // Acts only when an activity has been recorded by onActivityStarted; it reports events and
        // does not call showAd.
        currentActivity?.let {
            adEvents.logAdRequestFailed("move into foreground")
            adEvents.logAppOpenAdLoaded()
        }
    }

    fun showAd() {
        if (shouldSkipShow()) {
            return
        }

        // With no fresh ad, this call starts a load instead of showing anything, so the ad appears
        // only on a later showAd.
        if (!isAdAvailable()) {
            loadAd()
            return
        }

        val activity = currentActivity
        if (activity == null) {
            adEvents.logAppOpenAdError("No activity available to show ad", null)
            return
        }

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                adEvents.logAdRequestFailed("App open ad dismissed")
                adEvents.logAdClicked()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                adEvents.logAppOpenAdError("Failed to show app open ad: ${adError.message}", null)
                adEvents.logAppOpenAdFailed(adError.message)
                // Clearing the ad first lets loadAd pass its isAdAvailable check and fetch a
                // replacement.
                loadAd()
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
                adEvents.logAdRequestFailed("App open ad showed successfully")
                adEvents.logAppOpenAdDismissed()
            }
        }

        // Set before show so that a repeated showAd call during display is turned away by
        // shouldSkipShow.
        isShowingAd = true
        appOpenAd?.show(activity)
            ?: adEvents.logAppOpenAdError("No activity available to show ad", null)
    }

    /**
     * Process-level stop, reached when the whole app goes to the background rather than a single
     * activity.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        adEvents.logAdRequestFailed("we in background")
        adEvents.logAdDismissed()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Drops the reference only when the destroyed activity is the tracked one, so showAd never
        // targets a destroyed activity.
        if (currentActivity == activity) currentActivity = null
    }
}
