/*
 * Forwards the callback to the connected service's getTestFlag, which reports the flag value
 * through it.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class GetTestFlagTask extends ServiceTask {
    final MeasurementManager service;
    final ResultCallback callback;

    GetTestFlagTask(MeasurementManager service, ResultCallback callback) {
        super(service, true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    final void execute() throws RemoteException {
        Preconditions.checkNotNull(MeasurementManager.getService(service)).getTestFlag(callback);
    }

    /**
     * On failure the callback receives null, so whoever waits on the test flag still gets a reply.
     */
    @Override
    protected final void onFailure() {
        callback.onResult(null);
    }
}
