/*
 * Queries the connected service for user properties filtered by name and origin, with results
 * delivered through the callback.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class GetUserPropertiesTask extends ServiceTask {
    final MeasurementManager service;
    final String name;
    final String origin;
    final ResultCallback callback;

    GetUserPropertiesTask(MeasurementManager service, String name, String origin, ResultCallback callback) {
        super(service, true);
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    final void execute() throws RemoteException {
        Preconditions.checkNotNull(MeasurementManager.getService(service)).getUserProperties(name, origin, callback);
    }

    /**
     * On failure the callback receives null rather than nothing, so a waiting caller can finish.
     */
    @Override
    protected final void onFailure() {
        callback.onResult(null);
    }
}
