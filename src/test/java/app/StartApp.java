package app;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.main.activity.MainActivity;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.splashscreen.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, the host here: `mvn -q test -Dtest=StartApp` launches
 * SplashScreen, lets the splash run to its end, goes on to the MainActivity it starts, prints the
 * visible texts of that screen and writes target/start-screen.png. Beside that it does only the
 * host's part: media info for Robolectric's MediaPlayer, read from each bundled song's WAV header,
 * a phone's audio timing (PhoneAudioTrack), the manifest's content providers, the end of the
 * finished splash, and the connectivity broadcast that a phone with internet would send.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // launch does the whole start, so the texts and picture below show the main screen after
        // the online broadcast and the banner delay.
        MainActivity main = launch().get();
        printTexts(main.getWindow().getDecorView());
        View decor = main.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor must already have a size here.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /** Runs the splash to its end and returns the main screen it opened, online. */
    public static ActivityController<MainActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is registered before any activity exists, so a MediaPlayer the splash opens already
        // finds its song's duration.
        installMediaInfo(context);
        // Android creates the manifest's providers (androidx.startup's among them) before the first activity.
        PackageManager pm = context.getPackageManager();
        for (ProviderInfo provider : pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        ActivityController<SplashScreen> splashController = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = splashController.get();
        // The loop ends only once the splash is finishing and at least splash_delay plus 1.5 s of
        // wall-clock time has passed. With a delay of 3000 that is 4.5 s. If the splash never
        // finishes, the loop does not end.
        long end = System.currentTimeMillis() + context.getResources().getInteger(R.integer.splash_delay) + 1500;
        while (!splash.isFinishing() || System.currentTimeMillis() < end) {
            // Each pass moves the looper clock by 100 ms, while sleep gives threads that run on
            // the real clock time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        // This is the intent the splash started; building MainActivity from it keeps its extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // As Android does with a finished activity once the next one is up.
        splashController.pause().stop().destroy();
        // The broadcast is sent only after MainActivity is set up, so receivers it registered
        // during setup get it.
        goOnline(main.get());
        // This runs tasks posted up to 100 ms past the banner delay; the idle after it runs what
        // those tasks posted for the current time.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(context.getResources().getInteger(R.integer.banner_load_delay) + 100));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** What a phone sends when an internet-capable network becomes active. */
    public static void goOnline(AppCompatActivity activity) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A phone's AudioTrack, for every test and the start (named in robolectric.properties): it takes
     * writes at once, as Robolectric's does, and plays them out in real time, so its playback head
     * moves with the clock while playing, up to the frames written, and holds while paused.
     */
    @Implements(AudioTrack.class)
    public static class PhoneAudioTrack extends ShadowAudioTrack {
        @RealObject private AudioTrack track;
        /**
         * A double keeps the fraction of a frame between calls; only the returned value is
         * truncated.
         */
        private double frames;
        private long since;
        private boolean playing;

        /**
         * Adds elapsed time times the sample rate, capped at the head Robolectric's shadow
         * reports, which counts every frame written. At 44100 Hz, 0.5 s adds 22050 frames.
         */
        private void advance() {
            long now = System.nanoTime();
            if (playing) {
                frames = Math.min(super.getPlaybackHeadPosition(), frames + (now - since) * track.getSampleRate() / 1e9);
            }
            // This moves even when not playing, so paused time is never counted later.
            since = now;
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            advance();
            return (int) frames;
        }

        @Implementation
        @Override
        protected void play() {
            // advance runs while playing is still false, so time before play is dropped.
            super.play();
            advance();
            playing = true;
        }

        @Implementation
        protected void pause() {
            // This counts the frames played so far before playback stops.
            advance();
            playing = false;
            // @Direct runs AudioTrack's own pause rather than this shadow, which would call
            // itself.
            reflector(RealTrack.class, track).pause();
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            // After a flush the head restarts at 0.
            frames = 0;
        }

        @ForType(AudioTrack.class)
        interface RealTrack {
            @Direct
            void pause();
        }
    }

    /** Gives Robolectric's MediaPlayer each bundled song's duration, for both ways of opening the asset. */
    public static void installMediaInfo(Context context) throws IOException {
        // A descriptor is keyed by its offset alone, so any descriptor later opened on the same
        // asset matches the one registered here.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        String folder = context.getString(R.string.songs_folder);
        for (String file : context.getAssets().list(folder)) {
            String path = folder + "/" + file;
            // This reads through a separate stream, which wavDurationMs closes.
            int duration = wavDurationMs(context.getAssets().open(path));
            try (AssetFileDescriptor afd = context.getAssets().openFd(path)) {
                ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
                // The same info is registered once for setDataSource(fd, offset, length) and once
                // for setDataSource(afd).
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()), info);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd), info);
            }
        }
    }

    /**
     * Expects the 44-byte canonical WAV header, with the byte rate at 28 and the data size at 40.
     * 264600 data bytes at 88200 bytes/s give 3000 ms. A shorter file throws EOFException, and a
     * byte rate of 0 throws ArithmeticException.
     */
    private static int wavDurationMs(InputStream stream) throws IOException {
        try (DataInputStream in = new DataInputStream(stream)) {
            byte[] header = new byte[44];
            in.readFully(header);
            int byteRate = littleEndian(header, 28);
            int dataSize = littleEndian(header, 40);
            // The long multiply keeps data sizes above about 2.1 MB from overflowing.
            return (int) (dataSize * 1000L / byteRate);
        }
    }

    private static int littleEndian(byte[] b, int at) {
        // & 0xff stops each byte from sign-extending; the bytes 44 AC 00 00 read as 44100.
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
