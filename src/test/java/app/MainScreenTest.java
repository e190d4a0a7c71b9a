/*
 * Robolectric tests of app startup and the main screen: the start stores the bundled songs and
 * images once, the splash moves on to MainActivity, the tabs hide when nothing is stored, the
 * drawer items work, and back behaves with the rate prompt. The rate prompt is limited to once a
 * day. That state outlives an activity, so a second MainActivity built within the same test sees
 * that the day's prompt has already shown.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.main.activity.MainActivity;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.splashscreen.SplashScreen;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.wallpapers.fragment.BackgroundsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.data.MusicDatabase;
import app.interstitial.InterstitialRegistry;
import app.images.ImageDbHelper;
import model.SongItem;
import rating.RateTrigger;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startStoresBundledContentOnceAndReachesMainScreen() throws Exception {
        // StartApp.launch runs the app's start path, so the bundled content is stored before the
        // checks.
        MainActivity main = StartApp.launch().get();
        MusicDatabase songs = new MusicDatabase(main);
        List<SongItem> stored = songs.getAllSongs();
        assertEquals(3, stored.size());
        SongItem chime = stored.stream().filter(s -> s.getName().equals("Chime")).findFirst().get();
        // Duration and size are stored as display text worked out from the bundled asset.
        assertEquals("00:03", chime.getDuration());
        assertEquals("46.92 KB", chime.getSize());
        assertEquals(4, new ImageDbHelper(main).getAllImages().size());
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Both tabs are visible once content is stored, unlike the empty case tested below.
        assertTrue(nav.getMenu().findItem(R.id.nav_ringtones).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.nav_wallpapers).isVisible());

        // A second start stores no repeats and drops a song whose asset is gone.
        SongItem gone = new SongItem();
        gone.setName("Gone");
        gone.setPath(main.getString(R.string.songs_folder) + "/Gone.wav");
        // Saves a song whose path is in the songs folder but has no asset behind it.
        songs.saveSong(gone);
        StartApp.launch();
        // Back to 3 songs: the repeat start added no duplicates and dropped Gone.
        assertEquals(3, songs.getAllSongs().size());
        assertEquals(4, new ImageDbHelper(main).getAllImages().size());
    }

    @Test
    public void splashGoesOnWhenItsLoadedAdIsGoneFromTheRegistry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartApp.installMediaInfo(context);
        String unit = context.getString(R.string.ad_unit_id);
        // Clears any controller for this unit left by earlier work before the splash is built.
        InterstitialRegistry.instance.unregister(unit);
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).create();
        // The splash's ad is on its way; when it loads, the registry no longer has it to show.
        InterstitialRegistry.instance.unregister(unit);
        SplashScreen splash = controller.start().postCreate(null).resume().visible().get();
        // Waits at most splash_delay plus 5 s of real time. Each round moves the looper clock 100
        // ms and sleeps 20 ms, so real-time work can move forward too.
        long end = System.currentTimeMillis() + context.getResources().getInteger(R.integer.splash_delay) + 5000;
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(splash.isFinishing());
        // The splash finishes and starts MainActivity next.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNothingStoredTheTabsHideAndWallpapersShowFirst() {
        // Built directly without StartApp, so the database is empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        assertFalse(nav.getMenu().findItem(R.id.nav_ringtones).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.nav_wallpapers).isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BackgroundsFragment);
    }

    @Test
    public void drawerItemsNavigateShareRateAndOpenTheLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);

        main.openDrawer();
        pick(navigation, R.id.menu_me);
        // Choosing me in the drawer selects the same tab in the bottom bar and closes the drawer.
        assertEquals(R.id.nav_me, nav.getSelectedItemId());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        pick(navigation, R.id.menu_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        // Share opens a chooser around a send intent whose text ends with the store URL prefix
        // followed by the package name.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(": " + main.getString(R.string.storeUrlPrefix) + main.getPackageName()));

        pick(navigation, R.id.menu_rate);
        // Rate opens the market details URI for this package.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        pick(navigation, R.id.menu_privacy);
        // Privacy opens the linkUrl string as its URI.
        assertEquals(main.getString(R.string.linkUrl), shadowOf(main).getNextStartedActivity().getDataString());
    }

    private static void pick(NavigationView navigation, int id) {
        MenuItem item = navigation.getMenu().findItem(id);
        // Runs the item's handler as a tap would. Idling then lets posted work, such as the drawer
        // closing, finish.
        navigation.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // performIdentifierAction does nothing for an unknown id, so this check catches an id
        // missing from the menu.
        assertNotNull(item);
    }

    @Test
    public void backReturnsToRingtonesThenExitsAfterTheDailyRatePrompt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.nav_me);
        shadowOf(Looper.getMainLooper()).idle();

        main.getOnBackPressedDispatcher().onBackPressed();
        // From the me tab, back returns to ringtones and does not finish the activity.
        assertEquals(R.id.nav_ringtones, nav.getSelectedItemId());
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        // Back on ringtones shows the rate dialog and records RATE_ON_EXIT as shown today.
        // Dismissing it finishes the activity.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(main.operation.wasRatedToday(main, RateTrigger.RATE_ON_EXIT.getKey()));
        dialog.findViewById(R.id.btn_dismiss).performClick();
        assertTrue(main.isFinishing());

        // Later the same day back exits at once.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void ratePromptShowsOnceADayAfterTheStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 16 s of looper time is past the delay before the start prompt appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_rate).performClick();
        assertFalse(dialog.isShowing());
        // The rate button closes the dialog and opens the market details page.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // Clears the dialog record, so the check below sees only the second activity's dialogs.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // The second start on the same day shows no prompt.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratePromptIsDroppedWhenTheMainScreenClosesFirst() {
        // The activity is destroyed before the prompt's delay runs out.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // The prompt still pending at destroy is dropped, so no dialog appears.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
