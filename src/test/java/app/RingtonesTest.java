/*
 * Robolectric tests of the ringtones list in MainActivity and of CustomRingtonesActivity, the
 * single-song screen. Before each test, the process-wide AudioPlayerViewModel and currentIndex are
 * reset and three songs are stored in the order Bells, Chime, Pulse, so row 0 is Bells. The
 * helpers advance the looper, read TextViews, decode SongArgs from start intents and lay the
 * RecyclerView out so that its rows exist as child views. The tests cover taps, search, selection
 * mode, row playback and audio focus, setting ringtones, rewarded download, favourites, the close
 * flow and stopping previews.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.admob.model.OpenApp;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.main.activity.MainActivity;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.ringtones.activity.CustomRingtonesActivity;

import events.ExitEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapter.SelectionViewModel;
import app.ads.sheet.OpenAdDialog;
import app.data.MusicDatabase;
import app.player.AudioPlayerViewModel;
import base.BaseFragment;
import me.tankery.lib.circularseekbar.CircularSeekBar;
import model.SongArgs;
import model.SongItem;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets its own context and database
     * fields.
     */
    private final MusicDatabase db = new MusicDatabase(app);

    // The player is one per process; each test is a new process for it.
    @Before
    public void storeSongs() throws Exception {
        // Clears the private static instance by reflection, so getInstance builds a new player for
        // this test. currentIndex goes back to -1.
        field(AudioPlayerViewModel.class, "instance").set(null, null);
        AudioPlayerViewModel.currentIndex = -1;
        StartApp.installMediaInfo(app);
        for (String name : new String[]{"Bells", "Chime", "Pulse"}) {
            // Every song is stored with 09:09 as its duration text. A row shows that text until
            // playback replaces it with the time left.
            db.saveSong(new SongItem(0, name, "ringtones/" + name + ".wav", "09:09", false, "1 KB"));
        }
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on owner itself. setAccessible opens private
        // ones.
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void run(int ms) {
        // Moves the looper clock by ms. run(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private SongArgs args(Intent intent) {
        // Start intents carry SongArgs as a bundle extra under the extraBundle_ key.
        return SongArgs.Companion.fromBundle(intent.getBundleExtra(app.getString(R.string.extraBundle_)));
    }

    private static void assertToast(Context context, int text) {
        assertEquals(context.getString(text), ShadowToast.getTextOfLatestToast());
    }

    private MainActivity showList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Switches to the ringtones list explicitly. run(0) then applies the fragment transaction.
        main.showRingtonesFragment();
        run(0);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        // A RecyclerView makes child views only after a measure and layout pass, so one is run at
        // phone size before each use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void listShowsStoredSongsAndATapOpensTheSong() {
        MainActivity main = showList();
        RecyclerView rv = list(main);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Bells", text(rv.getChildAt(0), R.id.track_name));
        assertEquals("09:09", text(rv.getChildAt(0), R.id.track_duration));
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomRingtonesActivity.class.getName(), next.getComponent().getClassName());
        // Tapping row 1 opens the song screen for Chime with a cover image set.
        assertEquals("Chime", args(next).getSong().getName());
        assertTrue(args(next).getImageRes() != 0);
        main.findViewById(R.id.launch_button).performClick();
        // The launch button opens the first song, Bells.
        assertEquals("Bells", args(shadowOf(main).getNextStartedActivity()).getSong().getName());
        main.findViewById(R.id.back_button).performClick();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            // Each round moves 16 ms and draws, 40 frames in all, enough for the drawer to slide
            // open.
            run(16);
            main.getWindow().getDecorView().draw(canvas); // drawing runs the drawer's slide
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void searchFiltersByName() throws Exception {
        MainActivity main = showList();
        ((SearchView) main.findViewById(R.id.search_view)).setQuery("CHI", false);
        // Sleeps in real time and drains the looper until one row is left, giving up after 100
        // rounds.
        for (int i = 0; i < 100 && list(main).getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(10);
            run(0);
        }
        assertEquals(1, list(main).getAdapter().getItemCount());
        assertEquals("Chime", text(list(main).getChildAt(0), R.id.track_name));
    }

    @Test
    public void selectionModeFavouritesDeletesAndSets() {
        MainActivity main = showList();
        list(main).getChildAt(0).performLongClick();
        // A long click enters selection mode with 1 selected and shows the action panel.
        assertEquals(main.getString(R.string.ringtones_selected_count, 1), text(main.getWindow().getDecorView(), R.id.count_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.action_panel).getVisibility());
        main.findViewById(R.id.favorite_button).performClick();
        // The favourite action stores the selected Bells as a favourite.
        assertEquals("Bells", db.getFavoriteSongs().get(0).getName());

        list(main).getChildAt(1).performLongClick();
        main.findViewById(R.id.select_button).performClick();
        // The select button removes one song from both the database and the list.
        assertEquals(2, db.getAllSongs().size());
        assertEquals(2, list(main).getAdapter().getItemCount());

        list(main).getChildAt(0).performLongClick();
        main.findViewById(R.id.set_button).performClick();
        assertToast(main, R.string.ringtoneTitle_);
        // The set button makes the selection the default ringtone and shows the ringtone toast.
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));

        // A tab switch ends selection mode by deleting the selection; leaving ringtones hides the controls.
        list(main).getChildAt(0).performLongClick();
        ((OpenApp) main.getApplication()).getMainViewModel().setOnMeTab(true);
        run(0);
        assertEquals(1, db.getAllSongs().size());
        assertEquals(View.GONE, main.findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void rowPlayButtonPlaysPausesAndTheNextSongFollows() throws Exception {
        MainActivity main = showList();
        // The same singleton the list plays through.
        AudioPlayerViewModel player = AudioPlayerViewModel.getInstance(main.getApplication(), null);
        // Three taps on row 0 play, pause and play again. The current index stays 0 each time.
        for (boolean playing : new boolean[]{true, false, true}) {
            list(main).getChildAt(0).findViewById(R.id.track_play_button).performClick();
            run(0);
            assertEquals(0, AudioPlayerViewModel.currentIndex);
            assertEquals(playing, player.getPlaying().getValue());
        }
        // The looper keeps pace with the clock, as the player's does.
        List<String> left = new ArrayList<>();
        long clock = System.currentTimeMillis();
        // Stops once another song becomes current, or after 1000 rounds. Each new time-left text
        // is recorded once, skipping 09:09 and repeats of the last one recorded.
        for (int i = 0; i < 1000 && AudioPlayerViewModel.currentIndex == 0; i++) {
            Thread.sleep(10);
            long now = System.currentTimeMillis();
            run((int) (now - clock));
            clock = now;
            String shown = text(list(main).getChildAt(0), R.id.track_duration);
            if (!shown.equals("09:09") && (left.isEmpty() || !shown.equals(left.get(left.size() - 1)))) {
                left.add(shown);
            }
        }
        // The playing row's time left counts down, and at a song's end the next one plays.
        assertTrue(left.toString(), left.size() >= 2);
        for (int i = 1; i < left.size(); i++) {
            // The zero-padded mm:ss text sorts like time, for example 00:02 before 00:03, so each
            // later value must compare lower.
            assertTrue(left.toString(), left.get(i).compareTo(left.get(i - 1)) < 0);
        }
        assertTrue(AudioPlayerViewModel.currentIndex != 0);
        // Pauses, so playback does not carry on past the test.
        player.pause();
    }

    @Test
    public void aSecondSongAsksForFocusWithTheListenerOfTheFirst() {
        MainActivity main = showList();
        AudioManager audio = main.getSystemService(AudioManager.class);
        list(main).getChildAt(0).findViewById(R.id.track_play_button).performClick();
        // The listener from the first song's focus request, compared with the second song's.
        AudioManager.OnAudioFocusChangeListener first = shadowOf(audio).getLastAudioFocusRequest().listener;
        list(main).getChildAt(1).findViewById(R.id.track_play_button).performClick();
        run(0);
        assertEquals(1, AudioPlayerViewModel.currentIndex);
        // The system keys focus by listener: a new one would take focus from the first, which pauses the player.
        assertSame(first, shadowOf(audio).getLastAudioFocusRequest().listener);
        // Pauses the shared player so the second song does not go on playing.
        AudioPlayerViewModel.getInstance(main.getApplication(), null).pause();
    }

    @Test
    public void theListsSelectionObserversEndWithItsView() throws Exception {
        MainActivity main = showList();
        BaseFragment fragment = (BaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Reads the fragment's private selection view model by reflection.
        SelectionViewModel selection = (SelectionViewModel) field(BaseFragment.class, "ringtonesViewModel").get(fragment);
        assertTrue(selection.getSelectionMode().hasObservers());
        main.showMeFragment();
        run(0);
        // Once showMeFragment replaces the list, its view is gone and neither LiveData keeps an
        // observer.
        assertFalse(selection.getSelectionMode().hasObservers());
        assertFalse(selection.getSelectedCount().hasObservers());
    }

    private CustomRingtonesActivity openScreen() {
        Intent intent = new Intent(app, CustomRingtonesActivity.class);
        intent.putExtra(app.getString(R.string.extraBundle_),
                new SongArgs(db.getAllSongs().get(1), R.drawable.ringtone_cover_1).toBundle());
        return Robolectric.buildActivity(CustomRingtonesActivity.class, intent).setup().get();
    }

    @Test
    public void screenPlaysPausesSeeksAndResets() throws Exception {
        CustomRingtonesActivity screen = openScreen();
        // The screen's private MediaPlayer, read by reflection to check playback directly.
        MediaPlayer player = (MediaPlayer) field(CustomRingtonesActivity.class, "mediaPlayer").get(screen);
        View root = screen.getWindow().getDecorView();
        assertEquals("Chime", text(root, R.id.title_view));
        CircularSeekBar bar = root.findViewById(R.id.seek_bar);
        root.findViewById(R.id.action_label).performClick();
        assertTrue(player.isPlaying());
        // Playing hides the pause indicator, shows the pause label and shows the visualizer.
        assertEquals(View.GONE, root.findViewById(R.id.pause_indicator).getVisibility());
        assertEquals(screen.getString(R.string.pauseLabel_), text(root, R.id.action_label));
        assertEquals(View.VISIBLE, root.findViewById(R.id.visualizer).getVisibility());
        run(1000);
        // The bar's max is the song's 3000 ms, and after 1000 ms the progress and time text read 1
        // s.
        assertEquals(3000f, bar.getMax(), 0f);
        assertEquals(1000f, bar.getProgress(), 1f);
        assertEquals("00:01", text(root, R.id.time_text));
        bar.layout(0, 0, 200, 200);
        // The bar is 200 by 200. A touch at its right edge, halfway down, lands a quarter of the
        // way round, and a quarter of 3000 ms is 750.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        run(0);
        assertEquals(750, player.getCurrentPosition(), 5);
        // playMusic toggles playback: this call pauses and brings back the play label.
        screen.playMusic(null);
        assertFalse(player.isPlaying());
        assertEquals(screen.getString(R.string.playLabel_), text(root, R.id.action_label));
        screen.playMusic(null);
        // 5 s is past the 3 s song's end, so the bar resets to 0 and the pause indicator shows
        // again.
        run(5000);
        assertEquals(0f, bar.getProgress(), 0f);
        assertEquals(View.VISIBLE, root.findViewById(R.id.pause_indicator).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void screenButtonLabelsEachFitOnOneLineAt360dp() {
        CustomRingtonesActivity screen = openScreen();
        for (int id : new int[]{R.id.ringtone_button, R.id.alarm_button, R.id.notification_button,
                R.id.custom_ringtone_button, R.id.download_button}) {
            // Each button's text must lay out on a single line.
            assertEquals(1, ((TextView) screen.findViewById(id)).getLayout().getLineCount());
        }
    }

    @Test
    public void screenSetsRingtoneAlarmNotificationAndCustomRingtone() {
        CustomRingtonesActivity screen = openScreen();
        screen.findViewById(R.id.ringtone_button).performClick();
        assertToast(screen, R.string.ringtoneTitle_);
        screen.setAlarm(null);
        assertToast(screen, R.string.alarmTitle_);
        screen.setNotification(null);
        assertToast(screen, R.string.notificationTitle_);
        screen.setCustomRingtone(null);
        assertToast(screen, R.string.setSuccess_);
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_ALARM));
        // Each of the four setters adds exactly one row through the content resolver, four rows in
        // all.
        assertEquals(4, shadowOf(screen.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void downloadRunsAfterTheRewardedSheet() {
        CustomRingtonesActivity screen = openScreen();
        ((OpenApp) screen.getApplication()).getMainViewModel().setAdEnabled(true);
        screen.download_ringtones(null);
        // Gives the rewarded ad time to load before the click.
        run(5000);
        OpenAdDialog sheet = (OpenAdDialog) screen.getSupportFragmentManager().findFragmentByTag("hi");
        sheet.getView().findViewById(R.id.action_button).performClick();
        run(5000);
        assertToast(screen, R.string.download_success);
        // The downloaded file is inserted with Music as its relative path.
        assertEquals("Music", shadowOf(screen.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString("relative_path"));
    }

    @Test
    public void favouriteTogglesTheStarAndTheDatabase() {
        CustomRingtonesActivity screen = openScreen();
        View star = screen.findViewById(R.id.favorite_button);
        // The star's selected state follows the stored favourite flag.
        assertFalse(star.isSelected());
        star.performClick();
        assertTrue(star.isSelected());
        assertEquals("Chime", db.getFavoriteSongs().get(0).getName());
        star.performClick();
        // A second tap clears the favourite, leaving no favourites in the database.
        assertTrue(db.getFavoriteSongs().isEmpty());
    }

    /**
     * Counts the ExitEvents this test object receives while it is registered on the default bus.
     */
    private int exits;

    @Subscribe
    public void onExit(ExitEvent event) {
        exits++;
    }

    @Test
    public void closeLeavesWithAnInterstitialThenExitEvent() {
        // Registered only for this test and unregistered at its end, so it counts only this test's
        // events.
        EventBus.getDefault().register(this);
        CustomRingtonesActivity screen = openScreen();
        ((OpenApp) screen.getApplication()).getMainViewModel().setAdEnabled(true);
        // With ads on, 3 s lets the interstitial load before close is tapped.
        run(3000);
        screen.findViewById(R.id.close_button).performClick();
        run(3000);
        assertTrue(screen.isFinishing());
        // Close shows the interstitial, then finishes the screen and posts exactly one ExitEvent.
        assertEquals(1, exits);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aPreviewStopsWhenItsListLeavesTheScreenAndPlaysAfresh() throws Exception {
        ActivityController<MainActivity> main = StartApp.launch();
        // The singleton's private ExoPlayer, read by reflection to check its playback state.
        ExoPlayer engine = (ExoPlayer) field(AudioPlayerViewModel.class, "player")
                .get(AudioPlayerViewModel.getInstance(main.get().getApplication(), null));
        BottomNavigationView nav = main.get().findViewById(R.id.bottom_navigation);
        list(main.get()).getChildAt(0).findViewById(R.id.track_play_button).performClick();
        nav.setSelectedItemId(R.id.nav_me);
        run(0);
        // Moving to the me tab stops the preview and leaves the engine idle.
        assertEquals(Player.STATE_IDLE, engine.getPlaybackState());

        nav.setSelectedItemId(R.id.nav_ringtones);
        run(0);
        list(main.get()).getChildAt(0).findViewById(R.id.track_play_button).performClick();
        assertTrue(engine.getPlaybackState() != Player.STATE_IDLE);
        main.pause().stop();
        // Stopping the activity also stops a playing preview.
        assertEquals(Player.STATE_IDLE, engine.getPlaybackState());
        main.restart().resume();
        run(0);
        list(main.get()).getChildAt(0).findViewById(R.id.track_play_button).performClick();
        assertTrue(engine.getPlaybackState() != Player.STATE_IDLE);
        // After the return, the same row plays again from the start as song 0.
        assertEquals(0, AudioPlayerViewModel.currentIndex);
        // Stops the engine, so playback does not carry on past the test.
        engine.stop();
    }

    @Test
    public void aSongOpenedAgainShowsItsStoredFavourite() throws Exception {
        MainActivity main = StartApp.launch().get();
        // Opens Chime's screen and stars it.
        list(main).getChildAt(1).performClick();
        Robolectric.buildActivity(CustomRingtonesActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get().findViewById(R.id.favorite_button).performClick();
        // Gives the favourite time to be stored before the row is tapped again.
        run(3000);
        list(main).getChildAt(1).performClick();
        // The second open passes the stored favourite flag in its args.
        assertTrue(args(shadowOf(main).getNextStartedActivity()).getSong().isFavorite());
    }

    @Test
    public void hasSongsIsFalseOnAnEmptyTable() {
        // Clears the music table directly, so hasSongs sees no rows. One saved song then turns it
        // true.
        db.getWritableDatabase().delete("music", null, null);
        assertFalse(db.hasSongs());
        db.saveSong(new SongItem(0, "One", "ringtones/Bells.wav", "00:02", false, "1 KB"));
        assertTrue(db.hasSongs());
    }
}
