/*
 * Hosts three tabs, wallpapers, ringtones and a me screen, in one fragment container. A bottom
 * navigation bar drives them, and a side drawer routes its tab choices back through that bar.
 * Switching to wallpapers may first show an interstitial; this is gated by the shared view model's
 * ad flag, the registry's controller state and a counter. As AdController it registers or drops
 * the interstitial unit and shows or hides the banner container. A ConnectivityWatcher is
 * registered in onCreate with this activity as its callback and unregistered in onDestroy. A rate
 * dialog appears after a random delay at start and when leaving from the ringtones tab.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.main.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.admob.model.OpenApp
import adcontrol.AdController
import listeners.ConnectivityCallback
import app.interstitial.InterstitialRegistry
import viewmodel.MainViewModel
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.favorites.fragment.MeFragment
import databinding.ActivityMainBinding
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.ringtones.fragment.RingtonesFragment
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.wallpapers.fragment.BackgroundsFragment
import app.data.MusicDatabase
import app.data.ScreenMetrics
import app.images.ImageDbHelper
import rating.RateTrigger
import app.util.ActivityHelper
import app.util.ConnectivityWatcher
import kotlin.random.Random

class MainActivity() : AppCompatActivity(), AdController , ConnectivityCallback {

    /**
     * Starts above adInterval, so the first eligible switch to wallpapers shows an interstitial at
     * once. onInterstitialDone then resets it to 0, so the next eligible switch gives 1 (below 2,
     * no ad) and the one after gives 2 (ad shown).
     */
    private var interstitialCounter = 10
    private val adInterval = 2


    lateinit var currentAdUnitId: String
    /**
     * Item id of the last bottom-navigation selection, 0 before any selection; both selection
     * handlers read it before updating it.
     */
    private var currentNavItemId = 0


    private var bannerAdManager: ConnectivityWatcher? = null
    lateinit var operation: ActivityHelper

    private val backgroundsFragment = BackgroundsFragment()
    private val ringtonesFragment = RingtonesFragment()


    private lateinit var mainViewModel: MainViewModel
    private val rateHandler = Handler(Looper.getMainLooper())


    fun showRingtonesFragment() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ringtonesFragment).commit()
    }

    fun showBackgroundsFragment() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, backgroundsFragment).commit()
    }

    fun showMeFragment() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, MeFragment()).commit()
    }


    /**
     * Loads the banner into the given activity's container; it is reached only through the delayed
     * post in showAdContainer.
     */
    private fun showBannerDelayed( activity: MainActivity) {
        activity.loadBannerAd(activity)
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    private fun onDrawerItemClicked( menuItem: MenuItem): Boolean {
        handleDrawerItem(menuItem)
        return true
    }

    private fun handleDrawerItem( item: MenuItem) {
        // Passes whether the tab being left was ringtones, because currentNavItemId still holds
        // the previous selection at this point.
        mainViewModel.setOnMeTab(currentNavItemId == R.id.nav_ringtones)

        when (item.itemId) {
            // Setting selectedItemId fires the bottom-navigation listener, so these three items
            // follow the same path as a tap on the bar, including the interstitial check.
            R.id.menu_wallpapers -> binding.bottomNavigation.selectedItemId = R.id.nav_wallpapers
            R.id.menu_ringtones -> binding.bottomNavigation.selectedItemId = R.id.nav_ringtones
            R.id.menu_me -> binding.bottomNavigation.selectedItemId = R.id.nav_me
            R.id.menu_share -> operation.shareApp()
            R.id.menu_rate -> operation.openStoreListing()
            else -> operation.openLink()
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Reuses the view model created in OpenApp.onCreate, so ad state is shared with the
        // application; the cast requires OpenApp to be the running Application class.
        mainViewModel = (application as OpenApp).mainViewModel







        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyWindowInsets(view, insets)
        }
        currentAdUnitId = getString(R.string.interstitial_ad_unit_id)
        operation = ActivityHelper(this)

        val navigationView = binding.navigationView
        navigationView.setNavigationItemSelectedListener { menuItem ->
            onDrawerItemClicked(menuItem)
        }
        registerBackHandler()


        binding.adContainer.visibility = VISIBLE
        bannerAdManager = ConnectivityWatcher(this, binding.adContainer, this)
        bannerAdManager!!.register()
        val db = MusicDatabase(this)
        val imageDb = ImageDbHelper(this)



        val ringtonesItem = binding.bottomNavigation.menu.findItem(R.id.nav_ringtones)
        val wallpapersItem = binding.bottomNavigation.menu.findItem(R.id.nav_wallpapers)

        // Each tab item is visible only when its database has content. With no songs, the
        // ringtones tab is hidden and the wallpapers fragment is put into the container directly.
        wallpapersItem.isVisible = imageDb.countImages() > 0

        if (db.hasSongs()) {
            ringtonesItem.isVisible = true
        } else {
            ringtonesItem.isVisible = false

            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, backgroundsFragment)
                .commit()
        }





        binding.bottomNavigation.setOnItemSelectedListener { item ->
            onBottomNavItemSelected(item)
        }


        // Unless RATE_ON_START was recorded today, the start-up rate dialog runs after a random 5
        // to 15 seconds. It is posted on rateHandler so onDestroy can cancel it.
        if (!operation.wasRatedToday(this, RateTrigger.RATE_ON_START.key)) {
            rateHandler.postDelayed(
                { scheduleRateDialog(this) },
                Random.nextLong(5000L, 15000L)
            )
        }
    }

    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        mainViewModel.setOnMeTab(currentNavItemId == R.id.nav_ringtones)

        when (item.itemId) {
            R.id.nav_ringtones -> showRingtonesFragment()
            R.id.nav_wallpapers -> {
                // Only an explicit true counts; a null value before the flag is first set behaves
                // like false.
                val areAdsReady = mainViewModel.adLoadedState.value == true

                if (areAdsReady) {
                    val adManager = InterstitialRegistry.instance.getController(currentAdUnitId)

                    // No ad is shown when wallpapers is re-selected while already current, or when
                    // the controller is missing or not ready; each fallback shows the fragment
                    // straight away.
                    if (adManager != null && adManager.isReady() && currentNavItemId != R.id.nav_wallpapers) {
                        interstitialCounter++
                        if (interstitialCounter >= adInterval) {
                            // Here the fragment switch and the counter reset wait for the ad's
                            // completion callback instead of happening immediately.
                            InterstitialRegistry.instance.getController(currentAdUnitId)
                                ?.showAd(this@MainActivity) {
                                    onInterstitialDone()
                                }
                        } else showBackgroundsFragment()

                    } else showBackgroundsFragment()


                } else {
                    showBackgroundsFragment()
                }
            }

            R.id.nav_me -> {
                currentNavItemId = item.itemId
                showMeFragment()
                return true
            }

            else -> {
                // Unknown ids are still recorded, but returning false tells the bar not to mark
                // them as selected.
                currentNavItemId = item.itemId
                return false
            }
        }


        // Reached for ringtones and wallpapers; the id is recorded even while the wallpapers
        // fragment is still waiting for an interstitial to finish.
        currentNavItemId = item.itemId
        return true
    }


    private fun onInterstitialDone() {
        showBackgroundsFragment()
        interstitialCounter = 0

    }

    fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The checks run in order. The fragment back stack is popped first. Back on the
                // ringtones tab exits, after the rate dialog unless RATE_ON_EXIT was recorded
                // today. Back on any other tab switches to ringtones instead of exiting.
                when {
                    supportFragmentManager.backStackEntryCount > 0 ->
                        supportFragmentManager.popBackStack()

                    binding.bottomNavigation.selectedItemId == R.id.nav_ringtones -> {
                        if (operation.wasRatedToday(
                                this@MainActivity,
                                RateTrigger.RATE_ON_EXIT.key
                            )
                        ) {
                            finish()
                        } else {
                            showRateDialog(RateTrigger.RATE_ON_EXIT.key) {
                                finish()
                            }
                        }
                    }

                    else -> binding.bottomNavigation.selectedItemId = R.id.nav_ringtones
                }
            }
        }

        )
    }

    private fun scheduleRateDialog( activity: MainActivity) {
        activity.showRateDialog(RateTrigger.RATE_ON_START.key) { onRateDone() }
    }

    private fun onRateDone() {
    }

    override fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * The dialog is not cancelable, so it closes only through its two buttons; each dismisses it
     * and calls onDone.
     */
    fun showRateDialog(triggerKey: String, onDone: () -> Unit) {
        val dialogView = LayoutInflater.from(this ).inflate(R.layout.dialog_rate, null, false)
        val dialog = MaterialAlertDialogBuilder(this )
            .setView(dialogView)
                .setCancelable(false)
                .create()


        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        dialogView.findViewById<View>(R.id.btn_dismiss).setOnClickListener { dismissRateDialog(dialog, onDone, it) }
        dialogView.findViewById<View>(R.id.btn_rate).setOnClickListener { onRateNowClicked(onDone, dialog,it) }




        // The trigger key is saved when the dialog is displayed, not when a button is pressed.
        operation.saveRateDate(this , triggerKey)

    }
    private fun dismissRateDialog( dialog: AlertDialog, onDone: () -> Unit,it:View) {
        dialog.dismiss()
        onDone()
    }

    private fun onRateNowClicked( onDone: () -> Unit,dialog: AlertDialog,it:View) {

        // Opens the store listing before onDone; on the exit path, onDone finishes the activity.
        operation.openStoreListing()
        onDone()
        dialog.dismiss()

    }
    override fun disableAds() {
        mainViewModel.setAdEnabled(false)
    }

    override fun enableAds() {
        mainViewModel.setAdEnabled(true)
    }

    override fun showAdContainer() {
        // Registering here and unregistering in hideAdContainer ties interstitial availability
        // under currentAdUnitId to the container being shown.
        InterstitialRegistry.instance.register(this, currentAdUnitId, DefaultInterstitialListener(), 1)
        mainViewModel.setBannerVisible(true)
        val handler = Handler(Looper.getMainLooper())
        // A banner is requested only while the container has no child; the request waits for the
        // banner_load_delay integer resource, used as milliseconds.
        if(binding.adContainer.childCount == 0) {
            binding.adContainer.visibility = VISIBLE
            handler.postDelayed({ showBannerDelayed(this) }, resources.getInteger(R.integer.banner_load_delay).toLong())
        }
    }

    override fun hideAdContainer() {
        mainViewModel.setBannerVisible(false)
        InterstitialRegistry.instance.unregister(currentAdUnitId)
        // The container is hidden only while empty, so a banner that has already been added stays
        // visible.
        if(binding.adContainer.childCount == 0) {
            binding.adContainer.visibility = GONE
        }
    }

    override fun onAdFailed() {
    }
    override fun onAdReady() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending start-up rate dialog, so it cannot run after the activity is
        // destroyed.
        rateHandler.removeCallbacksAndMessages(null)
        bannerAdManager!!.unregister()
    }


    fun loadBannerAd(activity: Activity) {
        // Width is the screen width in dp from ScreenMetrics, and height is the standard banner
        // height.
        val adaptiveSize = AdSize(ScreenMetrics(activity).getWidthDp(), AdSize.BANNER.height)
        val bannerAd = AdView(activity).apply {
            setAdSize(adaptiveSize)
            adUnitId = getString(R.string.banner_ad_unit_id)
            loadAd(AdRequest.Builder().build())

            adListener = object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    Log.e("bannerAd", "onAdFailedToLoad: ${p0.message} " )
                }

                override fun onAdLoaded() {
                    Log.e("bannerAd", "load Banner  Success" )
                    // The AdView is added only after a successful load and replaces any earlier
                    // view, so the container holds at most one banner.
                    binding.adContainer.removeAllViews()
                    binding.adContainer.addView(this@apply)
                }
            }
        }
    }

}
