/*
 * Builds a tabbed page whose tabs depend on saved data: a songs tab when the music database
 * reports songs, and an images tab when the image helper counts at least one image. Both checks
 * run once per view creation, so the tabs reflect the data as it was when the view was built.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.favorites.fragment;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import databinding.FragmentMeBinding;

import adapters.TabsAdapter;

import songs.SongsFragment;

import gallery.ImagesFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.data.MusicDatabase;
import app.images.ImageDbHelper;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MeFragment extends Fragment {

    /**
     * Null outside the view's lifetime.
     */
    private FragmentMeBinding binding;

    /**
     * Only valid between onCreateView and onDestroyView, since the binding is cleared in
     * onDestroyView.
     */
    private FragmentMeBinding getBinding() {
        FragmentMeBinding fragmentMeBinding = binding;
        Intrinsics.checkNotNull(fragmentMeBinding);
        return fragmentMeBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMeBinding.inflate(inflater, container, false);
        View root = getBinding().getRoot();
        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager viewPager = getBinding().viewPager;
        // The pages are nested fragments, so the adapter uses this fragment's child manager.
        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager());
        MusicDatabase musicDatabase = new MusicDatabase(root.getContext());
        ImageDbHelper imageDbHelper = new ImageDbHelper(root.getContext());
        // a tab is only added when its category has saved items
        if (musicDatabase.hasSongs())
            adapter.addTab(new SongsFragment(), getString(R.string.songsTab));
        if (imageDbHelper.countImages() > 0)
            adapter.addTab(new ImagesFragment(), getString(R.string.imagesTab));
        // The adapter is attached first so that setupWithViewPager can build tabs from its pages;
        // if neither category has items, the pager and the tab strip stay empty.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; calling getBinding after this fails its null check.
        binding = null;
    }
}
