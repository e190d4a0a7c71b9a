package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.ringtones.activity.CustomRingtonesActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.MusicDatabase;
import app.player.AudioPlayerViewModel;
import app.util.ActivityHelper;
import listeners.RingtoneActionListener;
import model.SongArgs;
import model.SongItem;
import playback.PlaybackListener;
import results.RingtoneResult;
import ringtone.RingtoneRepository;

/**
 * The list of songs: each row coloured from the given colour resources, showing its name and
 * duration, previewing through AudioPlayerViewModel, opening CustomRingtonesActivity on a tap and
 * entering selection mode on a long press.
 */
public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder>
        implements Filterable, PlaybackListener {

    /**
     * The cover is picked by the song's index in allSongs modulo 3: the fifth song (index 4) gets
     * ringtone_cover_2.
     */
    private static final int[] COVERS = {
            R.drawable.ringtone_cover_1, R.drawable.ringtone_cover_2, R.drawable.ringtone_cover_3};

    /**
     * The player keeps the listener of its first caller for the whole process, so the end of a
     * song is passed on to the adapter that was attached to a list last.
     */
    private static TrackAdapter current;

    private final Activity activity;
    private final List<SongItem> allSongs;
    private List<SongItem> songs;
    /**
     * These are colour resource ids, cast to int when a row is bound.
     */
    private final List colors;
    private final AudioPlayerViewModel player;
    private final ActivityHelper timeFormatter;
    private final SelectionViewModel selectionViewModel = new SelectionViewModel();
    private final List<SongItem> selected = new ArrayList<>();
    /**
     * Redraws every row when the play state changes, so the play and pause icons follow it.
     */
    private final Observer playingObserver = value -> notifyDataSetChanged();
    // The song paths last handed to the player; the player's currentIndex points into it.
    private List<String> playlist = new ArrayList<>();
    private RecyclerView recyclerView;

    public TrackAdapter(Activity activity, List<SongItem> songs, List colors) {
        this.activity = activity;
        this.allSongs = songs;
        this.songs = new ArrayList<>(songs);
        this.colors = colors;
        this.timeFormatter = new ActivityHelper(activity);
        this.player = AudioPlayerViewModel.getInstance(activity.getApplication(), TrackAdapter::dispatchTrackChanged);
    }

    private static void dispatchTrackChanged(int index) {
        if (current != null) {
            current.onTrackChanged(index);
        }
    }

    public SelectionViewModel getSelectionViewModel() {
        return selectionViewModel;
    }

    @NonNull
    @Override
    public TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackViewHolder holder, int position) {
        SongItem song = songs.get(position);
        holder.song = song;
        holder.name.setText(song.getName());
        holder.duration.setText(song.getDuration());
        holder.card.setCardBackgroundColor(ContextCompat.getColor(activity,
                (int) colors.get(allSongs.indexOf(song) % colors.size())));
        holder.check.setVisibility(selected.contains(song) ? View.VISIBLE : View.GONE);
        holder.playButton.setImageResource(holder.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Rebound on each bind. The listeners read holder.song when clicked, so a recycled row
        // acts for its current song.
        holder.itemView.setOnClickListener(v -> onRowClick(holder));
        holder.itemView.setOnLongClickListener(v -> {
            toggleSelection(holder.song);
            return true;
        });
        holder.playButton.setOnClickListener(v -> togglePreview(holder));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        current = this;
        // Paired with the removal in onDetachedFromRecyclerView, since observeForever has no
        // lifecycle to end it.
        player.getPlaying().observeForever(playingObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        player.getPlaying().removeObserver(playingObserver);
        this.recyclerView = null;
    }

    /**
     * The player moved on to the song at this playlist index: its row, if shown, follows the time.
     */
    @Override
    public void onTrackChanged(int index) {
        // Runs before the null check so the icons update even while detached. Only rows on screen
        // then get progress tracking.
        notifyDataSetChanged();
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            TrackViewHolder holder = (TrackViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder.getIndex() == index) {
                player.trackProgress(holder);
            }
        }
    }

    private void onRowClick(TrackViewHolder holder) {
        // A tap opens the song only while nothing is selected; in selection mode it toggles the
        // row instead.
        if (selected.isEmpty()) {
            openTrack(holder.getBindingAdapterPosition());
        } else {
            toggleSelection(holder.song);
        }
    }

    /**
     * Opens CustomRingtonesActivity for the shown song at this position, with a cover image.
     */
    public void openTrack(int position) {
        SongItem song = songs.get(position);
        // The ringtone screen may have changed the favourite since the list was loaded.
        try (MusicDatabase db = new MusicDatabase(activity)) {
            song.setFavorite(db.getFavoriteSongs().stream().anyMatch(f -> f.getId() == song.getId()));
        }
        Intent intent = new Intent(activity, CustomRingtonesActivity.class);
        SongArgs args = new SongArgs(song, COVERS[allSongs.indexOf(song) % COVERS.length]);
        intent.putExtra(activity.getString(R.string.extraBundle_), args.toBundle());
        activity.startActivity(intent);
    }

    /**
     * Stops the preview this list started, once the list is no longer on screen; its rows then
     * play afresh.
     */
    public void stopPreview() {
        // An empty playlist means this list started nothing. Emptying it afterwards puts every row
        // at index -1, so the next tap builds a new playlist.
        if (!playlist.isEmpty()) {
            player.release();
            playlist = new ArrayList<>();
        }
    }

    private void togglePreview(TrackViewHolder holder) {
        if (holder.isPlaying()) {
            player.pause();
        } else if (holder.getIndex() >= 0 && holder.getIndex() == AudioPlayerViewModel.currentIndex) {
            player.resume();
            player.trackProgress(holder);
        } else {
            // A new list rather than clear(), so the list given earlier to setPlaylist is left as
            // it was. It holds the shown, filtered songs, so the player's indexes follow that
            // order.
            playlist = new ArrayList<>();
            for (SongItem song : songs) {
                playlist.add(song.getPath());
            }
            player.setPlaylist(playlist);
            player.play(holder.song.getPath());
            player.trackProgress(holder);
        }
    }

    private void toggleSelection(SongItem song) {
        // remove returns false when the song was not selected, which makes this a toggle.
        if (!selected.remove(song)) {
            selected.add(song);
        }
        selectionViewModel.setSelected(selected.size());
        notifyItemChanged(songs.indexOf(song));
    }

    private void clearSelection() {
        selected.clear();
        selectionViewModel.setSelected(0);
        notifyDataSetChanged();
    }

    public String formatCount(Integer count) {
        return activity.getString(R.string.ringtones_selected_count, count);
    }

    /**
     * Flips the favourite flag of each selected song, in the list and in MusicDatabase.
     */
    public void toggleFavorites() {
        try (MusicDatabase db = new MusicDatabase(activity)) {
            for (SongItem song : selected) {
                song.setFavorite(!song.isFavorite());
                db.setFavorite(song.getId(), song.isFavorite());
            }
        }
        // clearSelection redraws all rows and ends selection mode.
        clearSelection();
    }

    /**
     * Removes the selected songs from the list and from MusicDatabase.
     */
    public void deleteSelected() {
        MusicDatabase db = new MusicDatabase(activity);
        for (SongItem song : selected) {
            db.deleteSong(song.getId());
            allSongs.remove(song);
            // Removed from both lists, so the song is gone from the shown rows and from later
            // filters.
            songs.remove(song);
        }
        clearSelection();
    }

    /**
     * Sets the selected songs, one after another, as the phone's ringtone, when the app may.
     */
    public void setSelectedRingtones() {
        RingtoneRepository repository = new RingtoneRepository(activity);
        // Returns before clearSelection, so the selection stays when ringtones cannot be set.
        if (!repository.canSetRingtone()) {
            return;
        }
        for (SongItem song : selected) {
            // Each listener keeps its own song and may run after the selection has been cleared.
            repository.setAsDefault(song.getPath(), new RingtoneActionListener() {
                @Override
                public void onError(RingtoneResult error) {
                    Toast.makeText(activity, activity.getString(R.string.ringtoneMessage_) + song.getPath(),
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {
                    Toast.makeText(activity, activity.getString(R.string.ringtoneTitle_), Toast.LENGTH_SHORT).show();
                }
            });
        }
        clearSelection();
    }

    /**
     * Keeps the shown songs whose name contains the typed text, ignoring case.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query matches every song. Filtering reads allSongs, so widening the
                // query brings hidden rows back.
                String query = constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<SongItem> result = new ArrayList<>();
                for (SongItem song : allSongs) {
                    if (song.getName().toLowerCase(Locale.ROOT).contains(query)) {
                        result.add(song);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, with the fresh list built by performFiltering.
                songs = (List<SongItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {
        final MaterialCardView card;
        final TextView name;
        final TextView duration;
        final ImageView playButton;
        final ImageView check;
        SongItem song;

        TrackViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.track_card);
            name = itemView.findViewById(R.id.track_name);
            duration = itemView.findViewById(R.id.track_duration);
            playButton = itemView.findViewById(R.id.track_play_button);
            check = itemView.findViewById(R.id.track_check);
        }

        /**
         * This row's place in the player's playlist, -1 when its song is not in it.
         */
        public int getIndex() {
            // Matched by path, so when one path appears twice, both rows get the first index.
            return song == null ? -1 : playlist.indexOf(song.getPath());
        }

        boolean isPlaying() {
            return getIndex() >= 0 && getIndex() == AudioPlayerViewModel.currentIndex
                    && Boolean.TRUE.equals(player.getPlaying().getValue());
        }

        /**
         * Shows the time left of the playing song in place of its duration.
         */
        public void updateRemainingTime() {
            Integer total = (Integer) player.getDuration().getValue();
            Integer position = (Integer) player.getPosition().getValue();
            // No position reported yet means the song is at its start.
            int played = position == null ? 0 : position;
            // With no total, or nothing left to play, the last text stays.
            if (total != null && total > played) {
                duration.setText(timeFormatter.formatTime(total - played));
            }
        }
    }
}
