package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.admob.model.OpenApp;

import java.util.List;

import adapter.SelectionViewModel;
import adapter.TrackAdapter;
import model.SongItem;
import viewmodel.MainViewModel;

/**
 * Base of the ringtones list: builds the content view, loads the songs, makes the list adapter
 * and the view models, then lets the subclass set up its views.
 */
public abstract class BaseFragment extends Fragment {

    protected Launcher launcher;
    protected TrackAdapter adapter;
    protected List<SongItem> ringtones;
    // One colour resource per song, from ColorCycler.
    protected List ringtoneCount;
    protected RecyclerView recyclerView;
    protected View contentLayout;
    protected View emptyStateView;
    protected SelectionViewModel ringtonesViewModel;
    protected MainViewModel sharedViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container);
        // Subclasses fill ringtones and ringtoneCount here. The adapter is built from them next,
        // so this call must come first.
        loadData();
        adapter = new TrackAdapter(requireActivity(), ringtones, ringtoneCount);
        ringtonesViewModel = adapter.getSelectionViewModel();
        // The application must be an OpenApp, or the cast fails. The view model comes from the
        // application, so other screens get the same one.
        sharedViewModel = ((OpenApp) requireActivity().getApplication()).getMainViewModel();
        launcher = new Launcher();
        // Runs last, so subclasses may use adapter, both view models and launcher in initViews.
        initViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any preview when the fragment leaves the foreground.
        adapter.stopPreview();
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    protected abstract void loadData();

    protected abstract void initViews(View view);

    /**
     * Opens the ringtone screen for the first song the list shows.
     */
    public class Launcher {
        public void launch() {
            // With an empty list nothing opens.
            if (adapter.getItemCount() > 0) {
                adapter.openTrack(0);
            }
        }
    }
}
