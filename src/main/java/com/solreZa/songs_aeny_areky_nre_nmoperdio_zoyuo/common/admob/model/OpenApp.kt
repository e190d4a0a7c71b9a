/*
 * Sets up app-open ads and a shared MainViewModel for the whole process. onCreate builds the
 * AppOpenAdManager, registers it for activity callbacks, creates the view model that MainActivity
 * later reads through the application, and observes its adLoadedState. The application is also the
 * manager's event listener. Once an ad has been shown, it subscribes to process lifecycle events,
 * loading a new ad on ON_STOP and showing one on ON_RESUME.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.admob.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ads.AdEventListener
import ads.appopen.AppOpenAdManager
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R
import viewmodel.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class OpenApp : Application(), AdEventListener, LifecycleEventObserver {
    private lateinit var appOpenAdManager: AppOpenAdManager
    lateinit var mainViewModel: MainViewModel

    private val appOpenObserver = Observer<Boolean> {
        onFlagChanged(it)
    }

    override fun onCreate() {
        super.onCreate()

        initAppOpenAdManager()
        // The manager has to be built first: appOpenAdManager is lateinit, and passing it here
        // before initAppOpenAdManager runs would throw.
        registerActivityLifecycleCallbacks(appOpenAdManager)

        // Created through the application factory rather than an activity's ViewModelStore, so
        // this instance is not tied to any activity and is the one MainActivity reuses.
        mainViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(MainViewModel::class.java)

        // observeForever is needed because an Application has no LifecycleOwner; nothing here
        // removes the observer.
        mainViewModel.adLoadedState.observeForever(appOpenObserver)
    }

    private fun initAppOpenAdManager() {
        val appOpenAdId = getString(R.string.app_open_ad_unit_id)
        appOpenAdManager = AppOpenAdManager(this, appOpenAdId, this)
    }

    override fun logAdRequestFailed(message: String) {
        Log.d("AppOpenAd", "logAppOpenAdInfo: $message ")
    }


    override fun logAppOpenAdLoaded() {
    }
    override fun logAppOpenAdError(message: String, throwable: Throwable?) {
        Log.e("AppOpenAd", "logAppOpenAdError: $message ")
    }

    override fun logAppOpenAdShown() {
        // Resume and stop handling stays inactive until the first ad is shown, because the process
        // lifecycle observer is only added at this point.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@OpenApp)
    }

    override fun logAdClicked() {
        appOpenAdManager.loadAd()
    }

    override fun logAdDismissed() {
    }

    //Lifecycle
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Log.d("onStateChanged1", "onStateChanged: onRESUME ")

                runBlocking {
                    delay(300)
                    appOpenAdManager.showAd()
                }

            }

            Lifecycle.Event.ON_STOP -> {
                Log.d("onStateChanged1", "onStateChanged: onStop ")
                appOpenAdManager.loadAd()
            }

            else -> {}
        }
    }



    private fun onFlagChanged(loaded: Boolean) {
    }
}
