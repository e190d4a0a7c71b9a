/*
 * Binds the main layout, whose top view is a DrawerLayout holding the navigation drawer, the
 * bottom navigation bar and an ad container. Each of these is looked up once at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

/**
 * View binding for layout/activity_main.
 */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout adContainer;

    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // The root is itself the drawer, so drawerLayout and rootView are the same object.
        this.drawerLayout = rootView;
        this.navigationView = rootView.findViewById(R.id.navigation_view);
        this.bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
        this.adContainer = rootView.findViewById(R.id.ad_container);
    }

    /**
     * Inflated with a null parent and not attached, so whoever uses it must attach getRoot to a
     * window or a view.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public DrawerLayout getRoot() {
        return rootView;
    }
}
