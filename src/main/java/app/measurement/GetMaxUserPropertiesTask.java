/*
 * Forwards the callback to the connected service's getMaxUserProperties, so the service reports
 * the result to it.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class GetMaxUserPropertiesTask extends ServiceTask {
    final MeasurementManager service;
    final ResultCallback callback;

    GetMaxUserPropertiesTask(MeasurementManager service, ResultCallback callback) {
        super(service, true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    final void execute() throws RemoteException {
        Preconditions.checkNotNull(MeasurementManager.getService(service)).getMaxUserProperties(callback);
    }

    /**
     * If the task fails, the callback still gets an answer, null, so a caller waiting on it is not
     * left without a reply.
     */
    @Override
    protected final void onFailure() {
        callback.onResult(null);
    }
}
