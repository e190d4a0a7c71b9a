/*
 * Forwards the callback to the connected service's getSessionId, which reports the session ID
 * through it.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class GetSessionIdTask extends ServiceTask {
    final MeasurementManager service;
    final ResultCallback callback;

    GetSessionIdTask(MeasurementManager service, ResultCallback callback) {
        super(service, true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    final void execute() throws RemoteException {
        Preconditions.checkNotNull(MeasurementManager.getService(service)).getSessionId(callback);
    }

    /**
     * On failure the callback receives null, so code waiting for a session ID always gets some
     * reply.
     */
    @Override
    protected final void onFailure() {
        callback.onResult(null);
    }
}
