/*
 * Shows the songs that MusicDatabase marks as favourite in a vertical RecyclerView. onCreateView
 * builds the view and its layout manager. Each onResume reads the favourites again and sets a new
 * TrackAdapter. onPause stops that adapter's preview.
 */
package songs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import java.util.ArrayList;

import adapter.TrackAdapter;
import app.data.MusicDatabase;
import app.util.ColorCycler;
import model.SongItem;

/**
 * The favourite songs of the me tab, in the same list as the ringtones tab.
 */
public class SongsFragment extends Fragment {

    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_songs, container, false);
        list = view.findViewById(R.id.favorite_songs_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        return view;
    }

    // Reloaded on each return, since the ringtone screen may have changed the favourites.
    @Override
    public void onResume() {
        super.onResume();
        ArrayList<SongItem> songs;
        // The database is closed when this block ends. The songs are already in the returned
        // ArrayList by then, so the adapter can still use them.
        try (MusicDatabase db = new MusicDatabase(requireContext())) {
            songs = db.getFavoriteSongs();
        }
        // A new ColorCycler is asked for as many entries as there are songs, so the adapter gets
        // one entry per row.
        list.setAdapter(new TrackAdapter(requireActivity(), songs, new ColorCycler().nextBatch(songs.size())));
    }

    @Override
    public void onPause() {
        // The adapter is always the TrackAdapter set in onResume, because onResume runs before
        // every onPause.
        super.onPause();
        ((TrackAdapter) list.getAdapter()).stopPreview();
    }
}
