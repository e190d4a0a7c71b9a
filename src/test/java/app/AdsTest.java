/*
 * Robolectric tests of the ad flows: the banner in the main activity once the device is online, an
 * interstitial that holds a tab switch until it closes, the interstitial's counter and its
 * after-close action, and the rewarded download sheet. The helpers move the main looper's fake
 * clock forward and fake connectivity changes. InterstitialRegistry and RewardedAdManager are
 * shared singletons, so each test unregisters its ad units and resets the rewarded state it
 * depends on.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.admob.model.OpenApp;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.main.activity.MainActivity;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.wallpapers.fragment.BackgroundsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import app.ads.sheet.OpenAdDialog;
import app.interstitial.InterstitialController;
import app.interstitial.InterstitialRegistry;
import app.rewarded.RewardedAdManager;
import app.state.AppState;
import events.AdEvents;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Advances the main looper's clock by ms and runs every task due by then. The tests use 10 ms
     * as enough time for ad loads and closes to finish.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sets the active network's capabilities, with or without INTERNET, and broadcasts
     * CONNECTIVITY_ACTION so the app checks again. It then idles for banner_load_delay plus a 100
     * ms margin, so work delayed by that amount has already run.
     */
    private static void online(Activity activity, boolean internet) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        if (internet) shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(activity.getResources().getInteger(R.integer.banner_load_delay) + 100);
    }

    private static Fragment current(MainActivity main) {
        // The fragment now in the main container, which shows whether a tab switch has taken
        // effect yet.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void bannerFillsTheContainerOnlineAndTheWallpapersTabWaitsForTheInterstitial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String unit = main.getString(R.string.interstitial_ad_unit_id);
        online(main, true);
        FrameLayout container = main.findViewById(R.id.ad_container);
        // Going online added an AdView as the container's first child and laid it out with a real
        // height.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(container.getChildAt(0).getHeight() > 0);
        // The shared view model's ads flag was turned on by the same connectivity change.
        assertEquals(Boolean.TRUE, ((OpenApp) main.getApplication()).mainViewModel.getAdsEnabled().getValue());

        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.nav_me);
        idle(10);
        nav.setSelectedItemId(R.id.nav_wallpapers);
        // The interstitial shows at once, and the switch to wallpapers is held while it is up.
        assertTrue(InterstitialRegistry.instance.getController(unit).isShowing());
        assertFalse(current(main) instanceof BackgroundsFragment);
        idle(10);
        // Once the ad has closed, the held switch runs and BackgroundsFragment is shown.
        assertTrue(current(main) instanceof BackgroundsFragment);

        online(main, false);
        // Losing internet removes the interstitial's controller from the registry.
        assertNull(InterstitialRegistry.instance.getController(unit));
    }

    @Test
    public void interstitialShowsWhenTheCounterRunsOutAndRunsTheActionAfterItCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a counter of 2, the first showAd runs its action at once (ran becomes 1) and shows
        // no ad. The second call shows the ad.
        InterstitialRegistry.instance.register(activity, "test-unit", new AdEvents() { }, 2);
        InterstitialController controller = InterstitialRegistry.instance.getController("test-unit");
        idle(10);
        assertTrue(controller.isReady());
        int[] ran = {0};
        controller.showAd(activity, () -> { ran[0]++; return Unit.INSTANCE; });
        assertEquals(1, ran[0]);
        controller.showAd(activity, () -> { ran[0]++; return Unit.INSTANCE; });
        assertTrue(controller.isShowing());
        // While the interstitial is up, the app-open ad is suppressed and the second action waits.
        assertTrue(AppState.shouldSuppressAppOpenAd());
        assertEquals(1, ran[0]);
        idle(10);
        // The second action runs only after the ad closes.
        assertEquals(2, ran[0]);
        assertFalse(controller.isShowing());
        // The registry is process-wide, so the unit is removed here to keep it out of other tests.
        InterstitialRegistry.instance.unregister("test-unit");
    }

    /** The download sheet over a screen with ads on, its rewarded ad not yet loaded. */
    private static OpenAdDialog showSheet(OpenAdDialog.Listener download) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ((OpenApp) activity.getApplication()).mainViewModel.setAdEnabled(true);
        // The rewarded manager's ad and loading flag are cleared so that the sheet starts a fresh
        // load instead of finding one from an earlier test.
        RewardedAdManager.setCurrentAd(null);
        RewardedAdManager.setLoading(false);
        OpenAdDialog sheet = new OpenAdDialog(download);
        sheet.show(activity.getSupportFragmentManager(), "download");
        // Runs the show transaction now, so requireView works on the returned sheet.
        activity.getSupportFragmentManager().executePendingTransactions();
        return sheet;
    }

    @Test
    public void downloadSheetRunsTheDownloadAfterTheRewardedAd() {
        boolean[] downloaded = {false};
        OpenAdDialog sheet = showSheet(() -> downloaded[0] = true);
        View progress = sheet.requireView().findViewById(R.id.progress_view);
        // The progress view is visible while the rewarded ad loads and becomes invisible once it
        // has loaded.
        assertEquals(View.VISIBLE, progress.getVisibility());
        idle(10);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        sheet.requireView().findViewById(R.id.action_button).performClick();
        // The click shows the rewarded ad rather than downloading. The download runs and the sheet
        // is dismissed only after the ad is done.
        assertFalse(downloaded[0]);
        idle(10);
        assertTrue(downloaded[0]);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void downloadSheetClosedBeforeItsAdLoadsLetsTheAdLoad() {
        OpenAdDialog sheet = showSheet(() -> { });
        // dismissNow removes the sheet at once, before its ad has loaded.
        sheet.dismissNow();
        idle(10);
        // The load goes on after the sheet is gone, and the manager ends up holding a ready ad.
        assertTrue(RewardedAdManager.INSTANCE.isReady());
    }
}
