package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import adapters.ImageGridAdapter;
import app.images.ImageDbHelper;

/**
 * The favourite images of the me tab, in the same grid as the wallpapers tab.
 */
public class ImagesFragment extends Fragment {

    private RecyclerView grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_grid, container, false);
        // Kept in a field because onResume, not onCreateView, gives the grid its adapter.
        grid = view.findViewById(R.id.image_grid);
        // Same two-column grid as the wallpapers tab.
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        return view;
    }

    // Reloaded on each return, since the wallpaper screen may have changed the favourites.
    @Override
    public void onResume() {
        super.onResume();
        // A new adapter replaces the old list each time. The helper is closed once the favourites
        // are read.
        try (ImageDbHelper db = new ImageDbHelper(requireContext())) {
            grid.setAdapter(new ImageGridAdapter(db.getFavoriteImages()));
        }
    }
}
