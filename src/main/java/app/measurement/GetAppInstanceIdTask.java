/*
 * Asks the connected measurement service for the app instance ID under the given key, passing the
 * inherited elapsedRealtime value; checkNotNull throws if no service has been stored yet.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class GetAppInstanceIdTask extends ServiceTask {
    final MeasurementManager service;
    final String key;

    GetAppInstanceIdTask(MeasurementManager service, String key) {
        super(service, true);
        this.service = service;
        this.key = key;
    }

    @Override
    final void execute() throws RemoteException {
        Preconditions.checkNotNull(MeasurementManager.getService(service)).getAppInstanceId(key, elapsedRealtime);
    }
}
