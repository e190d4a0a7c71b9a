/*
 * Drives the app's wallpaper screens and its favourites tab under Robolectric, against an image
 * database filled from the bundled image assets. Each test first stores the images, then opens
 * MainActivity or CustomImageActivity with an intent carrying a position, and steps the main
 * looper with idle so posted work runs before it asserts. Results are read through Robolectric
 * shadows: started intents, the wallpaper manager's bitmaps, the latest toast and popup menu, and
 * the database's favourite flags. Images are matched by the colour of their centre pixel. The
 * tests that turn ads on also turn them back off.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.admob.model.OpenApp;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.main.activity.MainActivity;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.wallpapers.activity.CustomImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import app.ads.sheet.OpenAdDialog;
import app.data.MusicDatabase;
import app.images.ImageDbHelper;
import model.ImageEntry;
import model.SongItem;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own helper over the
     * Robolectric application.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final ImageDbHelper db = new ImageDbHelper(app);

    /** Stores the bundled images as the splash does, less the first, so row IDs are not positions. */
    private List<ImageEntry> storeImages() throws IOException {
        String folder = app.getString(R.string.images_folder);
        // Each file is inserted with its name and its folder-relative asset path, the path that
        // centre later opens.
        for (String file : app.getAssets().list(folder)) {
            db.insertImage(new ImageEntry(0, file, folder + "/" + file, false));
        }
        // Deletes whichever entry getAllImages lists first; the returned list is what the screens
        // index into, so images.get(n) is the entry expected at position n.
        db.deleteImage(db.getAllImages().get(0).getId());
        return db.getAllImages();
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running every task posted or due within
        // that time; callers use it after each action and before asserting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ActivityController<CustomImageActivity> screenAt(int position) {
        // The position travels as an int extra under the position_key string, the same extra the
        // grid's tap is checked to send.
        Intent intent = new Intent(app, CustomImageActivity.class).putExtra(app.getString(R.string.position_key), position);
        // setup takes the activity through create, start and resume in one call; the controller is
        // returned so the rotation test can recreate the screen.
        return Robolectric.buildActivity(CustomImageActivity.class, intent).setup();
    }

    private CustomImageActivity open(int position) {
        CustomImageActivity screen = screenAt(position).get();
        idle();
        return screen;
    }

    private int centre(ImageEntry image) throws IOException {
        return centre(BitmapFactory.decodeStream(app.getAssets().open(image.getPath())));
    }

    /**
     * Reads one pixel instead of comparing whole bitmaps; for a 1080x1920 image it reads (540,
     * 960), and matching colours count as the same image.
     */
    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void gridShowsStoredImagesAndTapOpensWallpaperScreen() throws IOException {
        List<ImageEntry> images = storeImages();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView grid = main.findViewById(R.id.image_grid);
        // The grid lists every stored row, so its count must equal the list size left after the
        // deletion.
        assertEquals(images.size(), grid.getAdapter().getItemCount());
        // Tapping the third cell must start the wallpaper screen with position 2, the adapter
        // position; the default of -1 makes a missing extra fail.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(app.getString(R.string.position_key), -1));
    }

    @Test
    public void pagerStartsAtTheGivenImageOnItsGradient() throws IOException {
        storeImages();
        CustomImageActivity screen = open(2);
        ViewPager2 pager = screen.findViewById(R.id.image_pager);
        assertEquals(2, pager.getCurrentItem());
        // The Palette is made off the main thread.
        View content = screen.findViewById(android.R.id.content);
        // Polls up to 50 times, sleeping 50 ms of real time and then idling, which gives a
        // background thread about 2.5 s to deliver the gradient.
        for (int i = 0; i < 50 && content.getBackground() == null; i++) {
            SystemClock.sleep(50);
            idle();
        }
        assertTrue(content.getBackground() instanceof GradientDrawable);
    }

    @Test
    public void menuSetsWallpaperThroughWallpaperSetter() throws IOException {
        List<ImageEntry> images = storeImages();
        CustomImageActivity screen = open(1);
        screen.showMenu(screen.findViewById(R.id.image_pager));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // Calls the popup's listener directly with the home item, as a tap would; only the system
        // wallpaper may change, so the lock slot must stay null.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_set_home));
        idle();
        assertEquals(centre(images.get(1)), centre(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(app.getString(R.string.home_wallpaper_set), ShadowToast.getTextOfLatestToast());

        // The second item must then set the lock wallpaper to the same image and show its own
        // toast.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_set_wallpaper));
        idle();
        assertEquals(centre(images.get(1)), centre(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK)));
        assertEquals(app.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void starTogglesTheShownImageByRowId() throws IOException {
        List<ImageEntry> images = storeImages();
        CustomImageActivity screen = open(1);
        View star = screen.findViewById(R.id.favorite_icon);
        // Toggles the star twice; the database is checked by images.get(1)'s row ID, so code that
        // used the position as an ID would fail.
        screen.updateBackgroundFavorite(star);
        idle();
        assertTrue(star.isSelected());
        assertTrue(db.isFavorite(images.get(1).getId()));
        screen.updateBackgroundFavorite(star);
        idle();
        assertFalse(db.isFavorite(images.get(1).getId()));
    }

    @Test
    public void downloadCopiesTheImageToPictures() throws IOException {
        ImageEntry image = storeImages().get(0);
        CustomImageActivity screen = open(0);
        OpenApp openApp = (OpenApp) screen.getApplication();
        // With ads on, download_img must show the OpenAdDialog sheet under the tag "hi", and the
        // copy is expected only after its action button is pressed.
        openApp.mainViewModel.setAdEnabled(true);
        idle();
        try {
            screen.download_img(null);
            idle();
            OpenAdDialog sheet = (OpenAdDialog) screen.getSupportFragmentManager().findFragmentByTag("hi");
            sheet.requireView().findViewById(R.id.action_button).performClick();
            idle();
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Expects the copy in public Pictures under the asset's own file name, so an asset at
            // images/a.jpg would land at Pictures/a.jpg.
            File copy = new File(pictures, new File(image.getPath()).getName());
            assertEquals(centre(image), centre(BitmapFactory.decodeFile(copy.getPath())));
            assertEquals(app.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        } finally {
            // The screen keeps the ads state in a static flag.
            openApp.mainViewModel.setAdEnabled(false);
            // Idles so that the flag change is delivered before the test ends.
            idle();
        }
    }

    @Test
    public void backLeavesOnceAdsAreTurnedOffAfterTheAdLoaded() throws IOException {
        storeImages();
        CustomImageActivity screen = open(0);
        OpenApp openApp = (OpenApp) screen.getApplication();
        // Ads are turned on and then off, with an idle after each so the ad can load in between;
        // back must then finish the screen.
        openApp.mainViewModel.setAdEnabled(true);
        idle();
        openApp.mainViewModel.setAdEnabled(false);
        idle();
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadSheetOpenAcrossARotationIsRestored() throws IOException {
        storeImages();
        ActivityController<CustomImageActivity> controller = screenAt(0);
        controller.get().download_img(null);
        idle();
        // recreate destroys and rebuilds the activity as a rotation does, and the fragment manager
        // must restore the sheet under the same tag.
        controller.recreate();
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("hi") instanceof OpenAdDialog);
    }

    @Test
    public void meTabShowsFavouriteSongsAndImages() throws IOException {
        List<ImageEntry> images = storeImages();
        // Marks only the entry at list position 2, and only the first of the two saved songs, so
        // each favourites list should hold one item.
        db.setFavorite(images.get(2).getId(), true);
        MusicDatabase songs = new MusicDatabase(app);
        songs.saveSong(new SongItem(0, "Chime", "ringtones/Chime.wav", "00:03", false, "1 KB"));
        songs.saveSong(new SongItem(0, "Bell", "ringtones/Bell.wav", "00:02", false, "1 KB"));
        songs.setFavorite(songs.getAllSongs().get(0).getId(), true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showMeFragment();
        idle();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The Me tab holds two tabs, with images second.
        assertEquals(2, tabs.getTabCount());
        assertEquals(app.getString(R.string.imagesTab), tabs.getTabAt(1).getText().toString());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.favorite_songs_list)).getAdapter().getItemCount());

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // After the pager moves to the images tab, idling lets its grid lay out before cell 0 is
        // looked up.
        idle();
        RecyclerView grid = main.findViewById(R.id.image_grid);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The single favourite sits at position 0 of the favourites grid, yet it must open the
        // wallpaper screen at 2, its position among all images.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra(app.getString(R.string.position_key), -1));
    }
}
