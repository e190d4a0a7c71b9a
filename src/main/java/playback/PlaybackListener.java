package playback;

/**
 * Told by AudioPlayerViewModel when a song ends and the next one in the playlist starts.
 */
public interface PlaybackListener {
    /**
     * index is the playlist position of the song that just started.
     */
    void onTrackChanged(int index);
}
