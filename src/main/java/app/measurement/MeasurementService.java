/*
 * Calls that the tasks make on the measurement service; each may throw RemoteException, so every
 * caller must handle a failed remote call. Four methods answer through a ResultCallback. The
 * others return nothing, and all of those except logEvent carry a wall-clock timestamp or an
 * elapsed-realtime value.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The calls that the tasks make on the measurement service.
 */
interface MeasurementService {
    void initialize(IObjectWrapper context, DynamiteConfig config, long timestamp) throws RemoteException;

    void logEvent(String name, String origin, Bundle params) throws RemoteException;

    void setConsent(Bundle consent, long timestamp) throws RemoteException;

    void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp) throws RemoteException;

    /**
     * Takes elapsed realtime, not the wall-clock timestamp that initialize takes.
     */
    void getAppInstanceId(String key, long elapsedRealtime) throws RemoteException;

    void getGmpAppId(String key, long elapsedRealtime) throws RemoteException;

    void getSessionId(ResultCallback callback) throws RemoteException;

    void getTestFlag(ResultCallback callback) throws RemoteException;

    void getMaxUserProperties(ResultCallback callback) throws RemoteException;

    void getUserProperties(String name, String origin, ResultCallback callback) throws RemoteException;
}
