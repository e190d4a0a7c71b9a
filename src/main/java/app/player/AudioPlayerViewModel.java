/*
 * Plays audio files from the app's assets through one ExoPlayer, shared as a process-wide
 * singleton. play opens the asset and requests audio focus, then starts playback. It records the
 * track's playlist position and starts a once-a-second position loop on the main-thread handler.
 * Player events post duration, errors and completion to the base class's LiveData. When a track
 * ends, playNext wraps around the playlist and the PlaybackListener is told the new index. pause
 * and release clear every handler callback, so they also stop all progress loops. Focus is
 * requested before each play and abandoned on release.
 */
package app.player;

import adapter.TrackAdapter;

import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Timeline;

import playback.PlaybackListener;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class AudioPlayerViewModel extends PlayerViewModelBase {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AudioPlayerViewModel instance;
    private final ExoPlayer player;
    /**
     * Every position and progress loop is posted here, so removing all its callbacks stops them
     * together.
     */
    private final Handler handler2 = new Handler(Looper.getMainLooper());
    private final AudioManager audioManager;
    /**
     * Static and public, so it is shared across the class; -1 means no track has been played yet.
     */
    public static int currentIndex = -1;
    /**
     * Only set on Android O and later, by requestAudioFocus; abandonAudioFocus does nothing on
     * those versions until it exists.
     */
    private AudioFocusRequest focusRequest;
    // One listener for every request, so the system sees one focus owner across tracks.
    private final AudioManager.OnAudioFocusChangeListener focusListener = this::onAudioFocusChange;

    private final MutableLiveData currentIndexLive = new MutableLiveData();
    private List playlist;
    /**
     * Static and set only on the first getInstance call.
     */
    private static PlaybackListener listener;

    private AudioPlayerViewModel(Application application) {
        super(application);
        player = new ExoPlayer.Builder(application).build();
        audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        initPlayer();
    }

    /**
     * Later calls return the existing instance and ignore both the Application and the listener
     * passed in.
     */
    public static synchronized AudioPlayerViewModel getInstance(Application app, PlaybackListener listener2) {
        if (instance == null) {
            instance = new AudioPlayerViewModel(app);
            listener=listener2;
        }
        return instance;
    }

    private void initPlayer() {
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException exception) {
                // The player is stopped and the message posted so observers can show the failure.
                player.stop();
                error.postValue(exception.getMessage());
                Log.d("error ==========:", Objects.requireNonNull(exception.getMessage()));
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                // The duration is cast from long milliseconds to int before posting.
                duration.postValue((int) player.getDuration());
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 4 is the ended state
                if (playbackState == 4) {
                    // Completion is posted before moving on, and the listener is told the index
                    // that playNext just chose.
                    completed.postValue(true);
                    playNext();
                    listener.onTrackChanged(currentIndex);
                }
            }
        });
    }

    private static DataSource wrapDataSource(AssetDataSource factory) {
        return factory;
    }

    private void startPositionUpdates() {
        // The first position update is sent after 400 ms, and the loop ends once the player stops
        // playing.
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (player.isPlaying()) {
                    position.postValue((int) player.getCurrentPosition());
                    handler2.postDelayed(this, 1000); // مرر التحديث كل 1 ثانية
                } else {
                    handler2.removeCallbacks(this); // توقف عن التحديث
                }
            }
        }, 400);
    }

    public void trackProgress(TrackAdapter.TrackViewHolder item) {
        // The loop for this item repeats each second while its index is the current track; once
        // another track becomes current, it stops rescheduling.
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (item.getIndex() == currentIndex) {
                    // حساب الوقت المتبقي
                    item.updateRemainingTime(); // تحديث الوقت المتبقي
                    Boolean state = (Boolean) getPlaying().getValue();
                    // إعادة الجدولة لهذا العنصر بعد 1 ثانية
                    handler2.postDelayed(this, 1000);
                }
            }
        }, 400);



    }
    /**
     * Clearing all handler callbacks here stops the position loop and every trackProgress loop.
     */
    public void release() {
        player.stop();
        playing.postValue(false);
        abandonAudioFocus();
        handler2.removeCallbacksAndMessages(null);
    }

    /**
     * Stops the progress loops only; playback and audio focus are left untouched.
     */
    public void cancelUpdates() {
        handler2.removeCallbacksAndMessages(null);
    }

    public void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
    }
    public LiveData getCurrentIndexLive() {
        return currentIndexLive;
    }
    /**
     * Only a permanent focus loss pauses; brief losses and focus gains are ignored.
     */
    protected void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            pause();
        }
    }

    public void playNext() {
        if (playlist == null || playlist.isEmpty()) return;
        // The index wraps to the start: with 3 tracks and index 2, (2 + 1) % 3 = 0; from the
        // initial -1 it becomes 0.
        currentIndex = (currentIndex + 1) % playlist.size();
        String nextFile = (String) playlist.get(currentIndex);
        play(nextFile);
    }

    public void pause() {
        player.pause();
        playing.postValue(false);
        handler2.removeCallbacksAndMessages(null);
    }

    public void play(String fileName) {
        // If focus is refused, nothing plays and no error is posted.
        if (requestAudioFocus()) {
            try {

                AssetDataSource dataSource = new AssetDataSource(this.getApplication());
                DataSpec dataSpec = new DataSpec(Uri.parse("asset:///" + fileName));
                // The asset is opened and closed once up front, so a missing file raises
                // IOException here and is posted to error.
                dataSource.open(dataSpec);
                dataSource.close();

               // Every data source the factory creates is this same AssetDataSource instance.
               DataSource.Factory factory = () -> {
                    return wrapDataSource(dataSource);
                };
               MediaSource mediaSource = new ProgressiveMediaSource.Factory(factory)
                       .createMediaSource(MediaItem.fromUri(dataSpec.uri));
                player.setMediaSource(mediaSource);
                player.prepare();
                player.play();
                playing.postValue(true);
                // The index comes from where the file sits in the playlist, so playing a file
                // directly keeps playNext in step; a name not in the list gives -1, and the next
                // playNext starts from 0.
                currentIndex= playlist.indexOf(fileName);
                currentIndexLive.postValue(currentIndex);
                startPositionUpdates();
            } catch (IOException e) {
                error.postValue(e.getMessage());
                Log.d("error ==========:", Objects.requireNonNull(e.getMessage()));

            }
        }
    }

    public boolean requestAudioFocus() {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A new request is built on each call and kept in the field, so abandonAudioFocus
            // releases the most recent one.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build())
                    .setOnAudioFocusChangeListener(focusListener)
                    .build();
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            result = audioManager.requestAudioFocus(focusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        // Only an immediate grant counts as success.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }




    /**
     * Playback resumes without asking for audio focus again, and the position loop restarts.
     */
    public void resume() {
        player.play();
        playing.postValue(true);
        startPositionUpdates();
    }

    /**
     * The list reference is kept as is and currentIndex is not reset, so the old index carries
     * over to the new list.
     */
    public void setPlaylist(List playlist2) {
        this.playlist = playlist2;
    }
}
