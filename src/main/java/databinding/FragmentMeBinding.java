/*
 * Binds the me screen's layout, a LinearLayout holding a TabLayout and a ViewPager, looking each
 * child up once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

/**
 * View binding for layout/fragment_me.
 */
public final class FragmentMeBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * A missing ID leaves the matching field null.
     */
    private FragmentMeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tabLayout = rootView.findViewById(R.id.tab_layout);
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to inflate, which adds the view to parent when it is true.
        return new FragmentMeBinding((LinearLayout) inflater.inflate(R.layout.fragment_me, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
