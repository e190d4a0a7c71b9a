package app.measurement;

import android.content.Context;
import android.util.Log;

/**
 * Holds the connection to the measurement service that the tasks call. How the service is
 * created is left to the subclass.
 */
abstract class MeasurementManager {
    private final String logTag;
    /**
     * Null until setService stores one, and createService may return null, so readers of
     * getService must allow for null.
     */
    private MeasurementService service;

    MeasurementManager(String logTag) {
        this.logTag = logTag;
    }

    /**
     * Returns the connected service, or null when it could not be created.
     */
    abstract MeasurementService createService(Context context, boolean preferRemote);

    static MeasurementService getService(MeasurementManager manager) {
        return manager.service;
    }

    static void setService(MeasurementManager manager, MeasurementService service) {
        manager.service = service;
    }

    static String getLogTag(MeasurementManager manager) {
        return manager.logTag;
    }

    /**
     * Origin and tag are used only when both are given.
     */
    static boolean shouldUseArguments(MeasurementManager manager, String origin, String tag) {
        return origin != null && tag != null;
    }

    static void handleException(MeasurementManager manager, Exception e, boolean duringStartup, boolean report) {
        // The startup message says nothing will be collected, the other that only this call's data
        // was lost; the exception is logged as the throwable.
        Log.w(manager.logTag, duringStartup ? "Data collection startup failed. No data will be collected." : "Error with data collection. Data lost.", e);
    }
}
