/*
 * Shows a splash screen that indexes bundled song and image assets into local databases and then
 * opens MainActivity. onCreate registers an interstitial ad listener and starts a coroutine that
 * scans songs, scans images, prunes stale entries, waits the configured delay and then navigates
 * unless an ad is showing. Two flags shared by the ad callback and the coroutine decide which path
 * navigates: the coroutine once the delay ends, or the ad's dismiss callback. fileFilter and
 * assetManager are set in onCreate before the coroutine starts, and every scan method relies on
 * them.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.splashscreen

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.data.MusicDatabase
import app.images.ImageDbHelper
import app.util.ActivityHelper

import model.SongItem
import model.ImageEntry
import requests.AdRequestInfo
import events.AdEvents
import app.interstitial.InterstitialRegistry

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.main.activity.MainActivity

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R.array
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R.id
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R.integer
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R.layout
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R.string

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.IOException

@SuppressLint("CustomSplashScreen")
class SplashScreen : AppCompatActivity() {
    private var fileFilter: ActivityHelper? = null
    private lateinit var assetManager: AssetManager

    private var adLoaded = false
    /**
     * Set to true only when a loaded ad is actually shown; the coroutine then skips navigation and
     * leaves it to the ad's dismiss callback.
     */
    private var adShowing = false
    /**
     * Stays true until the delay ends, so an ad that loads after that point is never shown over a
     * screen that is already navigating away.
     */
    private var waitingForDelay = true

    /**
     * Parent of the scan-and-delay coroutine; cancelling it in onDestroy stops a pending delay, so
     * navigation cannot start from a destroyed activity.
     */
    private val job = Job()
    /**
     * Launching on the IO dispatcher lets the scan and delay avoid the main thread;
     * the ad check and navigateToMainActivity after the delay run on the main thread, as the ad
     * callbacks do.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    // Removes database entries whose asset no longer matches the accepted file types.
    private fun cleanupDeletedFiles() {
        val songDatabase = MusicDatabase(this)
        // Runs after both scans in scanAndUpdateDatabase, so entries inserted moments earlier are
        // checked as well.
        songDatabase.allSongs.forEach { song ->
            val shouldKeep = fileFilter?.isSongAsset(song.path)!!
            if (!shouldKeep) {
                songDatabase.deleteSong(song.id)
            }
        }

        val imageDatabase = ImageDbHelper(this)
        imageDatabase.getAllImages().forEach { image ->
            val shouldKeep = fileFilter?.isImageAsset(image.path)!!
            if (!shouldKeep) {
                imageDatabase.deleteImage(image.id)
            }
        }
    }

    fun formatFileSize(size: Long): String {
        val kb = 1024
        val mb = 1024 * 1024

        // Picks the unit by thresholds, for example 500 gives "500 Bytes", 1536 gives "1.50 KB"
        // and 3145728 gives "3.00 MB". String.format uses the default locale, so the decimal
        // separator can vary.
        return when {
            size.toDouble() < kb -> "$size Bytes"
            size.toDouble() < mb -> String.format("%.2f KB", size.toDouble() / kb)
            else -> String.format("%.2f MB", size.toDouble() / mb)
        }
    }

    private fun scanImageAssets() {
        val imageDatabase = ImageDbHelper(this)

        try {
            val imagePath = resources.getString(string.images_folder)
            // A failure to list the folder aborts the whole image scan as a RuntimeException,
            // unlike the per-file handling in scanSongAssets.
            assetManager.list(imagePath)?.forEach { file ->
                if (fileFilter?.endsWithArrayItem(array.image_extensions, file) == true) {
                    val imageUrl = "$imagePath/$file"
                    val imageEntry = ImageEntry().apply {
                        isFavorite = false
                        name = fileFilter?.removeArrayItems(array.image_extensions, file) ?: file
                        path = imageUrl
                    }
                    imageDatabase.insertImage(imageEntry)
                }
            }
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    private fun scanSongAssets() {
        val songDatabase = MusicDatabase(this)

        try {
            val videoPath = resources.getString(string.songs_folder)
            assetManager.list(videoPath)?.forEach { file ->
                if (fileFilter?.endsWithArrayItem(array.song_extensions, file) == true) {
                    val videoUrl = "$videoPath/$file"

                    var afd: AssetFileDescriptor? = null
                    var mmr: MediaPlayer? = null
                    try {
                        // The file is opened and prepared with a MediaPlayer only to read its
                        // duration for the stored entry.
                        afd = assetManager.openFd(videoUrl)
                        mmr = MediaPlayer()
                        mmr.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        mmr.prepare()
                        val videoSize = formatFileSize(afd.length)

                        val songItem = SongItem().apply {
                            isFavorite = false
                            name = fileFilter?.removeArrayItems(array.song_extensions, file) ?: file
                            path = videoUrl
                            duration = fileFilter?.formatTime(mmr.duration) ?: ""
                            size = videoSize
                        }

                        songDatabase.saveSong(songItem)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        mmr?.release()
                        afd?.close()
                    }
                }
            }
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    private suspend fun scanAndUpdateDatabase() {
        // Songs, then images, then cleanup. This is plain blocking work, so cancelling the job
        // does not interrupt it partway through.
        scanSongAssets()
        scanImageAssets()
        cleanupDeletedFiles()
    }

    private fun navigateToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(layout.activity_splash)

        // With edge-to-edge enabled, the root view is padded by the system bar insets so its
        // content is not drawn under them. Returning the insets lets child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        fileFilter = ActivityHelper(this)
        assetManager = assets
        val lId = getString(string.ad_unit_id)
        InterstitialRegistry.instance.register(this, lId, object : AdEvents {
            override fun onAdLoaded(adRequestInfo: AdRequestInfo) {
                adLoaded = true

                // Only show the ad while the splash delay is still running.
                if (waitingForDelay && !adShowing) {
                    showAd()
                }
            }

            private fun showAd() {
                // If no loaded ad is returned, adShowing stays false and the coroutine navigates
                // once the delay ends.
                InterstitialRegistry.instance.getController(getString(string.ad_unit_id))?.let {
                    adShowing = true
                    // The block runs when the ad is done. The navigation is posted to the front of
                    // the main queue so it runs before other pending messages.
                    it.showAd(this@SplashScreen) {
                        this@SplashScreen.findViewById<TextView>(id.loading_text).visibility = View.GONE
                        Handler(this@SplashScreen.mainLooper).postAtFrontOfQueue {
                            this@SplashScreen.navigateToMainActivity()
                        }
                    }
                }
            }
        }, 1)

        // Index the bundled assets, then leave the splash after the delay unless an ad took over.
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                scanAndUpdateDatabase()
            }

            // The delay begins only after the scan finishes, so the splash lasts the scan time
            // plus splash_delay.
            delay(resources.getInteger(integer.splash_delay).toLong())
            withContext(Dispatchers.Main) {
                // The flag is cleared on the main thread before adShowing is checked, in the same
                // thread as the ad callbacks, so the two cannot both navigate.
                waitingForDelay = false

                if (!adShowing) {
                    navigateToMainActivity()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job ends the delay or the main-thread step if it has not run yet.
        job.cancel()
    }
}
