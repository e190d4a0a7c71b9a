/*
 * Shows the ringtone list in a RecyclerView and connects the toolbar, the search box and the
 * selection action panel to the adapter and two view models. onCreateView runs the view setup in a
 * fixed order: toolbar, layout views with their shared-model observers, action views with their
 * selection observers, then search. loadData fills ringtones from MusicDatabase and derives
 * ringtoneCount from its size, and initViews attaches the adapter. Filtering, favorites, delete,
 * set and count text all go through the same adapter.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.ringtones.fragment;

import base.BaseFragment;

import adcontrol.AdController;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.MusicDatabase;
import app.util.ColorCycler;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public class RingtonesFragment extends BaseFragment {

    /**
     * Both the content layout and the launch button are bound here, so a tap on either calls
     * launcher.launch().
     */
    private void onFirstButtonClick(View view) {
        launcher.launch();
    }

    private void onFavoriteClick(View view) {
        adapter.toggleFavorites();
    }

    private void onDeleteClick(View view) {
        adapter.deleteSelected();
    }

    private void onSetClick(View view) {
        adapter.setSelectedRingtones();
    }

    private void updateCountText(MaterialTextView view, Integer integer) {
        view.setText(adapter.formatCount(integer));
    }

    /**
     * GONE rather than INVISIBLE takes the panel out of layout, so its space is reclaimed while
     * selection mode is off.
     */
    private static void updateSelection(AppCompatImageView view, View view1, Boolean b1) {
        view.setSelected(b1);
        if (b1) {
            view1.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true tells SearchView the close was handled, which skips its default of clearing
     * the query and collapsing; only focus is dropped.
     */
    private boolean clearSearchFocus() {
        requireView().clearFocus();
        return true;
    }

    /**
     * True hides the content layout and the empty-state view together, and false shows both;
     * neither is ever toggled alone.
     */
    private void setControlsHidden(Boolean b1) {
        contentLayout.setVisibility(b1 ? View.GONE : View.VISIBLE);
        emptyStateView.setVisibility(b1 ? View.GONE : View.VISIBLE);
    }

    /**
     * With a host that does not implement AdController the tap does nothing.
     */
    private void onBackClick(View view) {
        if (getActivity() instanceof AdController) {
            ((AdController) getActivity()).openDrawer();
        }
    }

    /**
     * The event value b1 is not read; the current selection mode decides, and only an exact TRUE
     * (not null or false) sends the selection to deleteSelected.
     */
    private void refreshIfEnabled(Boolean b1) {
        if (Boolean.TRUE.equals(ringtonesViewModel.getSelectionMode().getValue())) {
            adapter.deleteSelected();
        }
    }

    private void bindClickListener(View view) {
        view.setOnClickListener(this::onFirstButtonClick);
    }

    private void bindActionViews(View view) {
        View actionPanel = view.findViewById(R.id.action_panel);
        AppCompatImageView favoriteButton = view.findViewById(R.id.favorite_button);
        AppCompatImageView selectIcon = view.findViewById(R.id.select_button);
        AppCompatImageView setButton = view.findViewById(R.id.set_button);
        MaterialTextView countText = view.findViewById(R.id.count_text);

        favoriteButton.setOnClickListener(this::onFavoriteClick);

        selectIcon.setOnClickListener(this::onDeleteClick);

        setButton.setOnClickListener(this::onSetClick);

        ringtonesViewModel.getSelectedCount().observe(getViewLifecycleOwner(), count -> updateCountText(countText, count));

        // The action panel shows in selection mode; leaving it marks the icon unselected and hides
        // the panel again.
        ringtonesViewModel.getSelectionMode().observe(getViewLifecycleOwner(), selecting -> updateSelection(selectIcon, actionPanel, selecting));
    }

    /**
     * Submit returns false so SearchView still runs its default handling after focus is cleared;
     * each text change feeds the adapter's filter and returns true, marking the change as handled.
     */
    private void setupSearch(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });

        searchView.setOnCloseListener(this::clearSearchFocus);
    }

    /**
     * The cast throws ClassCastException unless the host is an AppCompatActivity; invalidating the
     * menu makes it rebuild against the new action bar.
     */
    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        requireActivity().invalidateOptionsMenu();
    }

    private void setupLayoutViews(View view) {
        // Both fields are assigned before the hide-controls observer is registered, since
        // setControlsHidden writes to them.
        contentLayout = view.findViewById(R.id.content_layout);
        emptyStateView = view.findViewById(R.id.empty_state_view);
        // This, the refresh observer and the action views use getViewLifecycleOwner() as the owner.
        sharedViewModel.getHideControls().observe(getViewLifecycleOwner(), this::setControlsHidden);

        bindClickListener(contentLayout);
        bindClickListener(view.findViewById(R.id.launch_button));

        AppCompatImageView backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this::onBackClick);

        sharedViewModel.getRefreshEvent().observe(getViewLifecycleOwner(), this::refreshIfEnabled);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Objects.requireNonNull(view);

        setupToolbar(view);
        setupLayoutViews(view);
        bindActionViews(view);

        // Setup a Search
        SearchView searchView = view.findViewById(R.id.search_view);
        setupSearch(searchView);

        return view;
    }

    @Override
    protected void loadData() {

        // Getting ringtones using "MusicDatabase" class here
        ColorCycler colorCycler = new ColorCycler();

        // try-with-resources closes the database as soon as getAllSongs returns; afterwards
        // ringtones is only read for its size.
        try (MusicDatabase db = new MusicDatabase(getContext())) {
            ringtones = db.getAllSongs();
        }

        ringtoneCount = colorCycler.nextBatch( ringtones.size());
    }

    @Override
    protected View createContentView(final LayoutInflater inflater, final ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ringtones, container, false);
    }

    @Override
    protected void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        // Without a RecyclerView in the layout nothing is attached and the list stays empty; only
        // a log line records it.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            // Fixed size lets RecyclerView skip relayout of itself when adapter contents change.
            recyclerView.setHasFixedSize(true);
        } else {
            // RecyclerView not found in the layout
            Log.e("RingtonesFragment", "RecyclerView not found in the layout");
        }
    }

}
