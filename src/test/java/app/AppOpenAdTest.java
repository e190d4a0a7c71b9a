/*
 * Checks that the app-open ad shows each time the app comes back to the foreground, and that it
 * does not show over an interstitial. Shows are counted from the log lines the ad writes under the
 * AppOpenAd tag. The helper leave stops the activity and waits long enough for the process
 * lifecycle to see the app as backgrounded.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.interstitial.InterstitialRegistry;
import events.AdEvents;
import kotlin.Unit;

/** A class of its own: the process lifecycle that drives the app-open ad is this test's alone. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    private static long shown() {
        // Counts every show since the test started, so the count grows by one on each return.
        return ShadowLog.getLogsForTag("AppOpenAd").stream()
                .filter(l -> l.msg.contains("App open ad showed successfully")).count();
    }

    /** The user leaves the app (past ProcessLifecycleOwner's delay), then comes back. */
    private static void leave(ActivityController<MainActivity> main) {
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void appOpenAdShowsOnEachReturnButNotOverAnInterstitial() throws Exception {
        ActivityController<MainActivity> main = StartApp.launch();
        for (int returns = 1; returns <= 2; returns++) {
            leave(main);
            main.restart().resume();
            assertEquals(returns, shown());
            // Drains pending main-looper work before the next leave.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // With a counter of 1, the showAd below shows the interstitial straight away.
        InterstitialRegistry.instance.register(main.get(), "test-unit", new AdEvents() { }, 1);
        leave(main);
        InterstitialRegistry.instance.getController("test-unit").showAd(main.get(), () -> Unit.INSTANCE);
        main.restart().resume();
        // The count stays at 2: returning while the interstitial is up adds no app-open show.
        assertEquals(2, shown());
        InterstitialRegistry.instance.unregister("test-unit");
    }
}
