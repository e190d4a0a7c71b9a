/*
 * Shows a swipeable gallery of images listed by ImageDbHelper and decoded from assets, with a
 * background gradient taken from each image's colors, a favorite toggle, wallpaper actions in a
 * popup menu and a download dialog. onCreate loads imageItems first, decodes one bitmap per item
 * in the same order, and only then builds the pager adapter, so one pager position indexes both
 * lists. Page selections, favorite clicks, menu openings and back presses each advance a counter;
 * past its threshold the action goes through runWithInterstitialAd, which may show an interstitial
 * first. The counters and the adShown flag are static, so they carry over between instances.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.wallpapers.activity;

import app.ads.sheet.OpenAdDialog;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.images.ImageDbHelper;
import app.images.WallpaperSetter;
import model.ImageEntry;

import adapters.ImagePagerAdapter;
import events.AdEvents;
import requests.AdRequestInfo;
import app.interstitial.InterstitialRegistry;
import app.interstitial.InterstitialController;
import androidx.palette.graphics.Palette;
import permissions.PermissionManager;


import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.admob.model.OpenApp;

import kotlin.Unit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CustomImageActivity extends AppCompatActivity {
    static int pageChangeCount = 0;
    static int adInterval = 5;
    static int favoriteClickCount = 0;
    static int favoriteAdInterval = 2;

    /**
     * Both start at 6, above their threshold of 2, so the first back press and the first menu
     * choice in the process take the ad path and then reset to 0.
     */
    static int backPressCount = 6;
    static int menuActionCount = 6;
    private InterstitialController interstitialAd;
    private String adUnitId;
    /**
     * Mirrors the app-wide ads-enabled value; runWithInterstitialAd reads it on every call, so
     * switching ads off makes later actions run without an ad.
     */
    private static final AtomicBoolean adShown = new AtomicBoolean(false);
    String currentImagePath = "";
    WallpaperSetter favoritesHelper;
    private OpenAdDialog downloader ;
    ArrayList imageItems;
    ImageView favoriteIcon; // For the favorite button
    ImageDbHelper favoriteStore;
    private ViewPager2 imagePager;
    List<Bitmap> bitmaps = new ArrayList<>();
    int currentPosition = 0;

    PermissionManager permissionManager = new PermissionManager(this);


    @Override
    protected void onCreate(Bundle In) {
        super.onCreate(In);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_custom_image);


        // The cast requires the application object to be an OpenApp.
        OpenApp application = (OpenApp) getApplication();
        application.mainViewModel.getAdsEnabled().observe(this,given->onAdStateChanged(given));


        // Initialize the helpers
        downloader =  new OpenAdDialog(this::downloadImage);
        favoritesHelper = new WallpaperSetter();

        // Initialize views
        favoriteIcon = findViewById(R.id.favorite_icon);
        favoriteStore = new ImageDbHelper(this);
        imagePager = findViewById(R.id.image_pager);


        imageItems = loadImageItems();


        adUnitId = getString(R.string.interstitial_ad_unit_id);
        if (adShown.get()) {
            loadInterstitialAd();
        }

        registerBackCallback();


        // Setup image viewer
        imagePager.setOffscreenPageLimit(3);
        imagePager.setClipToPadding(false);
        imagePager.setClipChildren(false);

        // Child 0 of a ViewPager2 is its internal RecyclerView, the view that shows the
        // over-scroll glow.
        View rv = imagePager.getChildAt(0);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        setupPager();
        // Bitmaps must exist before the adapter is built from the list; a bitmap is added for each
        // item even when decoding gives null, keeping indexes aligned with imageItems.
        loadBitmaps();



        ImagePagerAdapter adapter = new ImagePagerAdapter(bitmaps);
        imagePager.setAdapter(adapter);
        imagePager.setCurrentItem(getStartPosition());
        currentPosition = getStartPosition();
        // The page callback below is registered after the start page is selected, so the start
        // page's gradient is applied here.
        applyBitmapPalette(bitmaps.get(currentPosition));
        // The start position is a pager index; the favorite is looked up by the row ID of the
        // image at that index. It needs to be inside the image list's range.
        favoriteIcon.setSelected(favoriteStore.isFavorite(imageIdAt(getStartPosition())));


        imagePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                                                    @Override
                                                    public void onPageSelected(int i) {
                                                        super.onPageSelected(i);
                                                        currentPosition = i;
                                                        pageChangeCount++;

                                                        // With adInterval 5, selections one to four update
                                                        // the icon and gradient directly; the fifth goes
                                                        // through runWithInterstitialAd, and showPage sets
                                                        // the counter back to 0 when it runs.
                                                        if (pageChangeCount >= adInterval) {
                                                            runWithInterstitialAd(() -> showPage(i));


                                                        } else {
                                                            favoriteIcon.setSelected(favoriteStore.isFavorite(imageIdAt(i)));
                                                            Bitmap bitmap = bitmaps.get(i);
                                                            applyBitmapPalette(bitmap);
                                                        }


                                                    }

                                                    private void showPage(int i) {
                                                        favoriteIcon.setSelected(favoriteStore.isFavorite(imageIdAt(i)));
                                                        Bitmap bitmap = bitmaps.get(i);
                                                        applyBitmapPalette(bitmap);
                                                        pageChangeCount = 0;
                                                    }

                                                    @Override
                                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                                                        // Reads the pager's current item rather than the
                                                        // scrolled position, so currentImagePath follows the
                                                        // selected page during a drag; the wallpaper and
                                                        // download actions use this path.
                                                        ImageEntry currentItem = (ImageEntry) imageItems.get(imagePager.getCurrentItem());
                                                        currentImagePath = currentItem.getPath();


                                                    }

                                                }
        );


    }


    private int getStartPosition() {
        Intent intent = getIntent();
        int p = 0;

        if (intent != null && intent.hasExtra(getString(R.string.position_key))) {
            p = intent.getIntExtra(getString(R.string.position_key), 0);
        }

        return p;
    }

    // Favorites are stored by row ID, while the pager works with positions in imageItems.
    private int imageIdAt(int position) {
        return ((ImageEntry) imageItems.get(position)).getId();
    }

    private void registerBackCallback() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackRequested();
            }
        });
    }

    /**
     * A separate helper is opened and closed just for the list; favoriteStore stays open for
     * lookups until onDestroy.
     */
    private ArrayList loadImageItems() {
        try (ImageDbHelper slip = new ImageDbHelper(this)) {
            return slip.getAllImages();
        }
    }

    private void loadBitmaps() {
        AssetManager assetManager = getAssets();

        for (ImageEntry item : (ArrayList<ImageEntry>) imageItems) {
            try (InputStream stream = assetManager.open(item.getPath())) {
                // The stream is closed after decoding. A missing asset aborts onCreate with a
                // RuntimeException, and decodeStream may add a null bitmap if the data cannot be
                // decoded.
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                bitmaps.add(bitmap);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Adapts a Runnable to the Unit-returning callback that showAd takes, running the action when
     * the callback is invoked.
     */
    private static Unit runImmediately(Runnable action) {
        action.run();
        return null;
    }

    private void onAdStateChanged(Boolean given) {
        adShown.set(given);
        if (adShown.get()) {
            loadInterstitialAd();
        }
    }

    public void onBackRequested() {

        // Trace: the first press in the process raises 6 to 7 and takes the ad path, which resets
        // to 0; the next press, here or in a later instance, gives 1 and finishes directly without
        // resetting; the one after gives 2 and takes the ad path again.
        backPressCount++;

        if (backPressCount >= 2) {

            Runnable navigationAction = () -> {
                backPressCount = 0;
                finish();
            };

            runWithInterstitialAd(navigationAction);
        } else {
            finish();
        }

    }

    // The action runs at once while ads are disabled or no ad is ready; it follows the ad when one is ready.
    private void runWithInterstitialAd(Runnable finishAfterAd) {
        // interstitialAd stays null until loadInterstitialAd runs, which happens only while ads
        // are enabled, so until then every action runs at once.
        if (interstitialAd != null) {
            if (!adShown.get()) {
                finishAfterAd.run();
                return;
            }
            if (interstitialAd.isReady()) {
                interstitialAd.showAd(this, () -> runImmediately(finishAfterAd));
                return;
            }
        }

        finishAfterAd.run();
    }

    private void loadInterstitialAd() {

        // Only logError and logInfo do anything; the other callbacks are empty, so load and show
        // failures are only logged, if at all.
        AdEvents listener = new AdEvents() {
            @Override
            public void onAdLoaded(AdRequestInfo info) {
            }

            @Override
            public void onAdRequest(AdRequestInfo info) {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onShowAttempt() {
            }

            @Override
            public void onShowError(String message) {

            }

            @Override
            public void onLoadError(String message) {

            }

            @Override
            public void onAdImpression(String adUnitId) {

            }

            @Override
            public void onVisibilityChanged(int visibilityCounter) {

            }

            @Override
            public void logError(String s) {
                Log.e("interstitialAd2", "logInterstitialError: " + s);
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void logInfo(String s) {
                Log.d("interstitialAd2", "logInterstitialInfo: " + s);
            }
        };
        // The controller is fetched after registering and updating the listener, so interstitialAd
        // is the one registered under adUnitId.
        InterstitialRegistry.instance.register(this, adUnitId, listener,1);
        InterstitialRegistry.instance.updateAdEvents(adUnitId,listener);
         interstitialAd = InterstitialRegistry.instance.getController(adUnitId);
    }

    private void applyBitmapPalette(Bitmap bitmap) {
        // generate with a listener works in the background and calls applyPalette later, so the
        // gradient changes shortly after the page does.
        Palette.from(bitmap).generate(this::applyPalette);
    }

    private void applyPalette(Palette palette) {
        if (palette == null) {
            return;
        }

        // A swatch the palette lacks falls back to opaque black; every color then gets alpha 180
        // of 255, about 71% opacity, and the four run top to bottom.
        int fallbackColor = 0xFF000000;
        int paletteColor0 = palette.getDominantColor(fallbackColor);
        int paletteColor1 = palette.getMutedColor(fallbackColor);
        int paletteColor2 = palette.getLightVibrantColor(fallbackColor);
        int paletteColor3 = palette.getVibrantColor(fallbackColor);

        int color0 = ensureVisibleColor(paletteColor0);
        int color1 = ensureVisibleColor(paletteColor1);
        int color2 = ensureVisibleColor(paletteColor2);
        int color3 = ensureVisibleColor(paletteColor3);

        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        ColorUtils.setAlphaComponent(color0, 180),
                        ColorUtils.setAlphaComponent(color1, 180),
                        ColorUtils.setAlphaComponent(color2, 180),
                        ColorUtils.setAlphaComponent(color3, 180)
                }
        );

        setBackgroundGradient(gradient);
    }

    /**
     * Luminance below 0.1 becomes opaque black: 0xFF404040 at about 0.05 is replaced, while
     * 0xFF808080 at about 0.22 is kept.
     */
    private int ensureVisibleColor(int color) {
        float luminance = (float) ColorUtils.calculateLuminance(color);
        if (luminance < 0.1F) {
            return 0xFF000000;
        }
        return color;
    }

    private void setBackgroundGradient(GradientDrawable gradient) {
        View root = findViewById(android.R.id.content);
        root.setBackground(gradient);
    }

    private void setupPager() {
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(0));
        transformer.addTransformer((page, position) -> applyPageScale(page, position));
        imagePager.setPageTransformer(transformer);
    }

    /**
     * Only height is scaled: position 0 gives 0.85 + 0.14 = 0.99, a neighbor at ±1 gives 0.85,
     * halfway at 0.5 gives 0.92, and a page two away gives 0.71.
     */
    private static void applyPageScale(View page, float value) {
        float scale = 0.85f + 0.14f * (1 - Math.abs(value));
        page.setScaleY(scale);

    }

    /**
     * The counter is reset only on the ad path, once the action runs; the direct path in
     * handleMenuItem leaves it unchanged.
     */
    private void runFirstActionAfterAd() {
        menuActionCount = 0;
        applyFirstAction();
    }

    /**
     * All three apply methods use currentImagePath, which only onPageScrolled updates, so they act
     * on the image last recorded there.
     */
    public void applyFirstAction() {
        WallpaperSetter setter = favoritesHelper;
        setter.setWallpaper(getBaseContext(), currentImagePath);
        Toast.makeText(this, getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
    }

    private void runSecondActionAfterAd() {
        menuActionCount = 0;
        applySecondAction();
    }

    public void applySecondAction() {
        WallpaperSetter setter = favoritesHelper;
        setter.setHomeWallpaper(getBaseContext(), currentImagePath);
        Toast.makeText(this, getString(R.string.home_wallpaper_set), Toast.LENGTH_SHORT).show();
    }

    private void runThirdActionAfterAd() {
        menuActionCount = 0;
        applyThirdAction();
    }

    public void applyThirdAction() {
        WallpaperSetter setter = favoritesHelper;
        setter.setLockWallpaper(getBaseContext(), currentImagePath);
        Toast.makeText(this, getString(R.string.lock_wallpaper_set), Toast.LENGTH_SHORT).show();
    }

    private boolean handleMenuItem(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_set_wallpaper) {
            // menuActionCount rises when the menu opens, not when an item is chosen, so an opening
            // dismissed without a choice still counts toward the threshold of 2.
            if (menuActionCount < 2) {
                applyFirstAction();
                return true;
            }

            runWithInterstitialAd(() -> runFirstActionAfterAd());
            return true;
        }

        if (menuItem.getItemId() == R.id.action_set_home) {
            if (menuActionCount < 2) {
                applySecondAction();
                return true;
            }

            runWithInterstitialAd(() -> runSecondActionAfterAd());
            return true;
        }

        if (menuItem.getItemId() == R.id.action_set_lock) {
            if (menuActionCount < 2) {
                applyThirdAction();
                return true;
            }

            runWithInterstitialAd(() -> runThirdActionAfterAd());
            return true;
        }

        // Any other item is reported as handled as well.
        return true;
    }


    public void showMenu(View v) {
        menuActionCount++;
        PopupMenu popupmenu = new PopupMenu(this, v);
        popupmenu.getMenuInflater().inflate(R.menu.wallpaper_menu, popupmenu.getMenu());
        popupmenu.setOnMenuItemClickListener(menuItem -> handleMenuItem(menuItem));
        popupmenu.show();
    }

    private void downloadImage() {
        // String.replace removes every occurrence of the asset prefix to form the file name; the
        // boolean from copyAssetToPictures picks the success or failure toast.
        String filename = currentImagePath.replace(getString(R.string.asset_prefix), "");
        WallpaperSetter setter = favoritesHelper;
        boolean success = setter.copyAssetToPictures(this, currentImagePath, filename);
        String message = getString(success ? R.string.download_success : R.string.download_failed);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The icon is flipped first and its new state is what setFavorite stores, so icon and database
     * stay matched.
     */
    private void toggleFavoriteView() {
        favoriteIcon.setSelected(!favoriteIcon.isSelected());
        favoriteStore.setFavorite(imageIdAt(currentPosition), favoriteIcon.isSelected());
    }


    public void updateBackgroundFavorite(View view) {
        // Unlike the other counters this one resets at once, not after the ad: with interval 2 the
        // first click toggles directly, the second goes through the ad path, and the third starts
        // over.
        favoriteClickCount++;
        if (favoriteClickCount >= favoriteAdInterval) {
            runWithInterstitialAd(() -> toggleFavoriteView());
            favoriteClickCount = 0;
        } else {
            favoriteIcon.setSelected(!favoriteIcon.isSelected());
            favoriteStore.setFavorite(imageIdAt(currentPosition), favoriteIcon.isSelected());
        }
    }

    public void download_img(View view) {
        // When checkPermission returns false, no dialog is shown.
        if (permissionManager.checkPermission()) {
            downloader.show(getSupportFragmentManager(), "hi");
        }
    }


    /**
     * Routes this control through onBackRequested, so it shares the back-press counter and ad path
     * with the system back action.
     */
    public void back_into_img_fragment(View view) {
        onBackRequested();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper from onCreate that served every favorite lookup and write.
        favoriteStore.close();
    }


}
