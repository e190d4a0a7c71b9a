/*
 * Plays one ringtone asset described by the launching intent, and lets the user set it as default
 * ringtone, alarm, notification or custom ringtone, download it, or mark it as a favourite.
 * onCreate observes the ads flag, reads the item from the intent and then prepares a MediaPlayer
 * from its asset path. togglePlayback drives the player, the visualizer and a once-a-second
 * progress loop together, and onDestroy stops the loop and releases the player. Most actions go
 * through runAfterAd, which first shows an interstitial when ads are on and one is ready. The
 * static fields are shared by every instance.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.ringtones.activity;

import app.ads.sheet.OpenAdDialog;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import ringtone.RingtoneRepository;

import listeners.DownloadListener;
import listeners.RingtoneActionListener;

import databinding.ActivityCustomRingtonesBinding;

import requests.AdRequestInfo;

import model.SongArgs;
import model.SongItem;

import events.AdEvents;

import app.interstitial.InterstitialController;
import app.interstitial.InterstitialRegistry;

import events.ExitEvent;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.util.ActivityHelper;
import app.data.MusicDatabase;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.EdgeToEdge;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.admob.model.OpenApp;

import kotlin.Unit;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.greenrobot.eventbus.EventBus;

public class CustomRingtonesActivity extends AppCompatActivity {

    /**
     * Set from the intent item and used by toggleFavorite as the key for the favourite state.
     */
    static int ringtoneId;
    /**
     * Starting at 6 means the first qualifying exit raises it to 7 and shows an ad. After
     * onAdClosed resets it to 0, the next ad comes on the third qualifying exit (1, 2, then 3).
     */
    static int adCounter = 6;
    /**
     * Written by onAdStatusChanged each time the observed flag changes; read before any
     * interstitial is shown.
     */
    private static final AtomicBoolean adEnabled = new AtomicBoolean(false);
    ActivityHelper timeFormatter;
    MusicDatabase favoritesManager;
    /**
     * Stays empty unless the intent carries the song bundle; it is used both as the asset path for
     * playback and as the path passed to the repository.
     */
    String ringtonePath = "";
    String ringtoneName = "";
    Handler progressHandler = new Handler(Looper.getMainLooper());
    // refreshes the seek bar and the time text once a second while playing
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The guard lets the loop keep running harmlessly while paused or after release; it is
            // rescheduled on every pass until removeCallbacks stops it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                binding.seekBar.setMax(mediaPlayer.getDuration());
                binding.seekBar.setProgress(currentPosition);
                binding.visualizer.setVisibility(View.VISIBLE);
                binding.timeText.setText(timeFormatter.formatTime(mediaPlayer.getCurrentPosition()));
            }
            progressHandler.postDelayed(this, 1000);
        }
    };
    MediaPlayer mediaPlayer;
    private ActivityCustomRingtonesBinding binding;
    private RingtoneRepository ringtoneRepository;
    private InterstitialController interstitialAd;
    private OpenAdDialog downloadDialog;
    private String adUnitId = "";
    /**
     * Set by runAfterAd just before an ad, then read by the ad listener's callbacks.
     */
    private boolean wasPlayingBeforeAd = false;

    /**
     * With edge-to-edge enabled, the root is padded by the system bar insets so content is not
     * drawn under them. The insets are returned unconsumed so child views still receive them.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBarInsets.left,
                systemBarInsets.top,
                systemBarInsets.right,
                systemBarInsets.bottom);
        return windowInsets;
    }

    /**
     * Adapts a Runnable to the Unit-returning callback type that showAd accepts.
     */
    private static Unit runNow(Runnable action) {
        action.run();
        return null;
    }

    // an interstitial is shown on leaving once the counter has reached 3
    private void showAdThenExit() {
        // Because of short-circuit evaluation, the counter only advances when a controller exists
        // and ads are enabled; otherwise the activity just finishes.
        if (interstitialAd != null && adEnabled.get() && (++adCounter >= 3))
            interstitialAd.showAd(this, this::onAdClosed);
        else
            finish();
    }

    // playback state is remembered so the ad listener can resume it afterwards
    private void runAfterAd(Runnable action) {
        if (interstitialAd != null && adEnabled.get() && interstitialAd.isReady()) {
            wasPlayingBeforeAd = mediaPlayer.isPlaying();
            // The action is handed to showAd's callback instead of running here.
            interstitialAd.showAd(this, () -> runNow(action));
        } else
            action.run();
    }

    /**
     * Runs from the download dialog's callback. Status updates are ignored, and only the final
     * outcome is shown as a toast.
     */
    private void downloadRingtone() {
        ringtoneRepository.download(ringtonePath,
                new DownloadListener() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(CustomRingtonesActivity.this,
                                getString(R.string.download_success),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStatus(String str1, String str2) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(CustomRingtonesActivity.this,
                                getString(R.string.download_failed),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loadRingtoneFromIntent() {
        Intent source = getIntent();

        // Without the bundle extra, the path, name and views keep their defaults.
        if (source != null && source.hasExtra(getString(R.string.extraBundle_))) {
            SongArgs args = SongArgs.Companion.fromBundle(
                    Objects.requireNonNull(source.getBundleExtra(getString(R.string.extraBundle_)))
            );

            SongItem item = args.getSong();
            ringtoneId = item.getId();
            binding.titleView.setText(item.getName());
            binding.artistView.setText(item.getDuration());
            binding.favoriteButton.setSelected(item.isFavorite());
            ringtonePath = item.getPath();
            ringtoneName = item.getName();
            binding.coverImage.setImageResource(args.getImageRes());
        }
    }

    private void registerBackHandler() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showAdThenExit();
            }
        });
    }

    private void prepareMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        AssetManager sourceManager = getAssets();

        try {
            // The descriptor can be closed as soon as setDataSource returns. prepare() runs
            // synchronously on the main thread.
            AssetFileDescriptor asset = sourceManager.openFd(ringtonePath);
            mediaPlayer.setDataSource(asset);
            asset.close();
            mediaPlayer.prepare();
        } catch (IOException e) {
            // On failure the player object still exists but is not prepared.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resetting to 0 restarts the three-exit count. The ExitEvent goes out on the default EventBus
     * to any subscribers before the activity finishes.
     */
    private Unit onAdClosed() {
        adCounter = 0;
        EventBus.getDefault().post(new ExitEvent());
        finish();
        return null;
    }

    private void onRingtoneButtonClick(View view) {
        promptAndSetRingtone();
    }

    private void onCloseClick(View view) {
        closeWithAd();
    }

    private void invokeWithCallback(String successMsg, String failureMsg, RingtoneAction action) {
        // RingtoneActionCallback turns the repository's outcome into a toast carrying one of these
        // two messages.
        action.invoke(new RingtoneActionCallback(this, successMsg, failureMsg));
    }

    private void setAlarmSound(RingtoneActionListener callback) {
        ringtoneRepository.setAsAlarm(ringtonePath, callback);
    }

    private void setCustomRingtoneFile() {
        // Unlike the other set actions, this one shows fixed success and failure texts through
        // SetRingtoneCallback.
        ringtoneRepository.setAsCustomRingtone(ringtonePath, new SetRingtoneCallback(this));
    }

    private void setNotificationSound(RingtoneActionListener callback) {
        ringtoneRepository.setAsNotification(ringtonePath, callback);
    }

    private void setDefaultRingtone(RingtoneActionListener callback) {
        ringtoneRepository.setAsDefault(ringtonePath, callback);
    }

    private void onPlaybackCompleted(MediaPlayer completedPlayer) {
        // The bar returns to the start and the paused UI is shown, so the next toggle starts
        // playback again.
        binding.seekBar.setProgress(0.0F);
        binding.timeText.setText(timeFormatter.formatTime(mediaPlayer.getCurrentPosition()));
        showPausedUi();
    }

    private void toggleFavorite() {
        ImageView favoriteButton = binding.favoriteButton;
        favoriteButton.setSelected(!favoriteButton.isSelected());
        // Stores the state the button now shows, so the view and the stored value stay in step.
        favoritesManager.setFavorite(ringtoneId, binding.favoriteButton.isSelected());
    }

    private void requestAction(RingtoneAction action, String successMsg, String failureMsg) {
        // When the repository says a ringtone cannot be set, nothing happens and no ad is shown.
        if (ringtoneRepository.canSetRingtone())
            runAfterAd(() -> invokeWithCallback(successMsg, failureMsg, action));
    }

    private void showPlayingUi() {
        binding.pauseIndicator.setVisibility(View.GONE);
        binding.actionLabel.setText(getString(R.string.pauseLabel_));
    }

    private void showPausedUi() {
        binding.pauseIndicator.setVisibility(View.VISIBLE);
        binding.visualizer.setVisibility(View.GONE);
        binding.actionLabel.setText(getString(R.string.playLabel_));
    }

    /**
     * The ringtone title string is used as the success message, and the message string followed by
     * the path as the failure message.
     */
    private void promptAndSetRingtone() {
        requestAction(
                callback -> setDefaultRingtone(callback),
                getString(R.string.ringtoneTitle_),
                getString(R.string.ringtoneMessage_) + ringtonePath
        );
    }

    private void onAdStatusChanged(Boolean adEnabled) {
        // Stored on every emission; when false, any earlier controller is kept but goes unused
        // because each show call checks this flag.
        CustomRingtonesActivity.adEnabled.set(adEnabled);
        if (adEnabled) {
            AdEvents listener = new AdEvents() {

                @Override
                public void logInfo(String info) {
                    Log.d("interstitialAd2", "logInterstitialInfo: " + info);
                }

                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdRequest(AdRequestInfo info) {
                }

                @Override
                public void logError(String error) {
                }

                @Override
                public void onShowError(String error) {
                }

                @Override
                public void onLoadError(String error) {
                    Log.e("interstitialAd2", "logInterstitialError: " + error);
                }

                @Override
                public void onAdLoaded(AdRequestInfo info) {
                }

                @Override
                public void onAdImpression(String adUnitId) {
                }

                @Override
                public void onAdDismissed() {
                    // Resumes only if the flag is still set, that is, when no show attempt has
                    // already cleared it.
                    if (wasPlayingBeforeAd)
                        togglePlayback();
                }

                @Override
                public void onVisibilityChanged(int visibilityCounter) {
                }

                @Override
                public void onShowAttempt() {
                    if (wasPlayingBeforeAd) {
                        wasPlayingBeforeAd = false;
                        // Playback that was running is toggled once here and the flag is cleared.
                        togglePlayback();
                    }
                }

            };
            InterstitialRegistry adManager = InterstitialRegistry.instance;
            // The listener is registered with a count of 1, the controller for this unit is
            // fetched, and the listener is then removed from the registry.
            adManager.register(this, adUnitId, listener, 1);
            interstitialAd = adManager.getController(adUnitId);
            adManager.removeListener(adUnitId, listener);
        }
    }

    private void bindSeekBar() {
        // Runs on every play start, so both listeners are replaced each time.
        mediaPlayer.setOnCompletionListener(comp -> onPlaybackCompleted(comp));
        binding.seekBar.setOnSeekBarChangeListener(
                new CircularSeekBar.OnCircularSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(CircularSeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(CircularSeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(CircularSeekBar seekBar, float progress, boolean fromUser) {
                        if (fromUser && mediaPlayer != null) {
                            // Only user drags move the player, and the visualizer is restarted
                            // because seeking resumes the bars.
                            mediaPlayer.seekTo((int) progress);
                            binding.visualizer.start();
                        }

                        // The time text shows the time remaining, for example 30000 − 12000 =
                        // 18000 ms.
                        int progressDuration = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                        binding.timeText.setText(timeFormatter.formatTime(progressDuration));
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window is edge-to-edge from the first layout.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityCustomRingtonesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), CustomRingtonesActivity::applyWindowInsets);
        adUnitId = getString(R.string.interstitial_ad_unit_id);
        downloadDialog = new OpenAdDialog(this::downloadRingtone);
        ((OpenApp) getApplication()).getMainViewModel()
                .getAdsEnabled()
                .observe(this, this::onAdStatusChanged);
        ringtoneRepository = new RingtoneRepository(this);
        timeFormatter = new ActivityHelper(this);
        favoritesManager = new MusicDatabase(this);
        binding.ringtoneButton.setOnClickListener(this::onRingtoneButtonClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        // The intent must be read before prepareMediaPlayer because the asset path comes from it.
        loadRingtoneFromIntent();
        prepareMediaPlayer();
        registerBackHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (progressHandler != null)
            progressHandler.removeCallbacks(progressUpdater);

        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the player lets the progress loop and togglePlayback guards skip work after
            // release.
            mediaPlayer = null;
            binding.visualizer.stop();
        }
    }

    public void closeWithAd() {
        showAdThenExit();
    }

    public void playMusic(View view) {
        togglePlayback();
    }

    public void togglePlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                showPausedUi();
                mediaPlayer.pause();
                binding.visualizer.stop();
                progressHandler.removeCallbacks(progressUpdater);
            } else {
                showPlayingUi();
                mediaPlayer.start();
                binding.visualizer.start();
                bindSeekBar();
                // Runs one update immediately; the runnable then reschedules itself every second
                // until the pause branch removes it.
                progressUpdater.run();
            }
        }

    }

    public void setAlarm(View view) {
        requestAction(callback -> setAlarmSound(callback),
                getString(R.string.alarmTitle_),
                getString(R.string.ringtoneMessage_) + ringtonePath);
    }

    public void download_ringtones(View view) {
        // The download itself starts from the dialog's callback, not here.
        downloadDialog.show(getSupportFragmentManager(), "hi");
    }

    public void setCustomRingtone(View view) {
        // Runs only with storage access; the favourite and custom-ringtone actions skip the
        // canSetRingtone check.
        if (ringtoneRepository.hasStorageAccess()) runAfterAd(() -> setCustomRingtoneFile());
    }

    public void setNotification(View view) {
        // Unlike the ringtone and alarm actions, the failure message here has no path appended.
        requestAction(callback -> setNotificationSound(callback),
                getString(R.string.notificationTitle_),
                getString(R.string.ringtoneMessage_));
    }

    public void updateFavorite(View view) {
        runAfterAd(() -> toggleFavorite());
    }

    /**
     * Lets each set action be passed as a lambda that receives the listener built by
     * invokeWithCallback.
     */
    interface RingtoneAction {
        void invoke(RingtoneActionListener callback);
    }
}
