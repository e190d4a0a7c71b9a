/*
 * Keeps a process-wide map from ad unit id to its InterstitialController, reached through the
 * singleton instance. register creates a controller only for an id not yet present, and creating
 * it starts that controller's first ad load. getController, updateAdEvents and removeListener look
 * the id up and do nothing when it is absent. isAnyShowing checks the showing flag of every
 * registered controller.
 */
package app.interstitial;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import events.AdEvents;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialRegistry {
    /**
     * The map is static, so it is shared by every caller, and it keeps insertion order.
     */
    private static final Map<String, InterstitialController> controllers = new LinkedHashMap();
    public static final InterstitialRegistry instance = new InterstitialRegistry();

    private InterstitialRegistry() {
    }

    // Default-argument entry point: flag 2 in the mask selects the default ad unit, flag 8 a count of 1.
    public static void registerWithDefaults(InterstitialRegistry registry, Context context, String adUnitId, AdEvents adEvents, int initialVisibilityCount, int defaultsMask, Object marker) {
        // Example: a mask of 10 (2 and 8) takes the built-in unit id and a count of 1 in place of
        // the passed values, and a mask of 0 passes both through unchanged.
        registry.register(context, (defaultsMask & 2) != 0 ? "ca-app-pub-0000000000000000/0000000000" : adUnitId, adEvents, (defaultsMask & 8) != 0 ? 1 : initialVisibilityCount);
    }

    public final void register(Context context, String adUnitId, AdEvents adEvents, int initialVisibilityCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adEvents, "adEvents");
        // Registering an id again keeps the existing controller, so the new context, events and
        // count are ignored; use updateAdEvents to change the events.
        if (!controllers.containsKey(adUnitId)) {
            controllers.put(adUnitId, new InterstitialController(context, adUnitId, adEvents, initialVisibilityCount));
        }
    }

    public final InterstitialController getController(String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        return controllers.get(adUnitId);
    }

    public final void updateAdEvents(String adUnitId, AdEvents adEvents) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adEvents, "adEvents");
        InterstitialController controller = controllers.get(adUnitId);
        if (controller != null) {
            controller.setAdEvents(adEvents);
        }
    }

    /**
     * Detaches the given events from the controller of this id, which then reports to no one until
     * updateAdEvents gives it new events. Does nothing for an unknown id or for other events.
     */
    public final void removeListener(String adUnitId, AdEvents adEvents) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adEvents, "adEvents");
        InterstitialController controller = controllers.get(adUnitId);
        if (controller != null) {
            controller.removeAdEvents(adEvents);
        }
    }

    public final boolean isAnyShowing() {
        if (controllers.isEmpty()) {
            return false;
        }
        for (Map.Entry entry : controllers.entrySet()) {
            // The lookup reads the same static map, so it finds the controller of each key being
            // iterated.
            InterstitialController controller = instance.getController((String) entry.getKey());
            if (controller != null && controller.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public final void unregister(String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        // The controller is not told it was removed, and a later register for this id builds a
        // fresh controller that loads its own ad.
        controllers.remove(adUnitId);
    }
}
