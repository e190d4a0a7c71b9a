/*
 * Reports network and ad-layout state to a ConnectivityCallback. A broadcast receiver, active
 * between register and unregister, shows or hides the ad container depending on whether the active
 * network offers internet. Listeners on the main layout report the ad as failed or ready from its
 * height after each layout pass. They also enable or disable ads as the layout gains its first
 * child or loses its last one.
 */
package app.util;

import listeners.ConnectivityCallback;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConnectivityWatcher {
    private final BroadcastReceiver receiver;
    private final Context context;

    public ConnectivityWatcher(final Context context, FrameLayout mainLayout, final ConnectivityCallback callback) {
        this.context = context;

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The active network is looked up only from API 23 (M) upward, where
                // getActiveNetwork exists; below that, null is passed.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities nc = cm.getNetworkCapabilities(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? cm.getActiveNetwork() : null);
                // Missing capabilities and a network without the internet capability both hide the
                // container.
                if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    callback.showAdContainer();
                } else {
                    callback.hideAdContainer();
                }
            }
        };

        // This runs on every global layout pass, not just once, so the height callbacks can fire
        // repeatedly.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkLayoutHeight(mainLayout, callback, context));
        mainLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            private void checkChildren (ViewGroup parent) {
                // Runs after each add or remove, so removing the last child disables ads and
                // adding any child enables them again.
                if (parent.getChildCount() == 0)
                    callback.disableAds();
                else
                    callback.enableAds();
            }

            @Override
            public void onChildViewAdded(View parent, View child) {
                checkChildren((ViewGroup) parent);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                checkChildren((ViewGroup) parent);
            }
        });
    };

    /**
     * Height is in pixels. A height of 0 reports failure, a height at or above minLayoutHeight
     * reports ready, and a height in between reports nothing. For example, with a minimum of 50,
     * heights 0, 30 and 60 give failed, no call and ready.
     */
    private static void checkLayoutHeight(FrameLayout mainLayout, ConnectivityCallback callback, Context context) {
        int minHeight = mainLayout.getHeight();

        if (minHeight == 0)
            callback.onAdFailed();
        else if (minHeight >= context.getResources().getInteger(R.integer.minLayoutHeight))
            callback.onAdReady();
    }

    public void register() {
        context.registerReceiver(receiver, new IntentFilter(context.getString(R.string.connectivityAction)));
    }

    /**
     * Must follow a matching register, since unregisterReceiver throws for a receiver that is not
     * registered.
     */
    public void unregister() {
        context.unregisterReceiver(receiver);
    }
}
