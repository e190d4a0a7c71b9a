/*
 * Shows every stored image in a two-column grid, reading them from the database once when the view
 * is created.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.wallpapers.fragment;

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
 * The wallpapers tab: a grid of the stored images.
 */
public class BackgroundsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_grid, container, false);
        RecyclerView grid = view.findViewById(R.id.image_grid);
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Try-with-resources closes the helper as soon as getAllImages has returned, so the grid
        // keeps only the list it was handed. The images are not read again until the view is
        // recreated.
        try (ImageDbHelper db = new ImageDbHelper(requireContext())) {
            grid.setAdapter(new ImageGridAdapter(db.getAllImages()));
        }
        return view;
    }
}
