/*
 * Asks the connected measurement service for the GMP app ID under the given key, passing the
 * inherited elapsedRealtime value; checkNotNull throws if no service has been stored yet.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class GetGmpAppIdTask extends ServiceTask {
    final MeasurementManager service;
    final String key;

    GetGmpAppIdTask(MeasurementManager service, String key) {
        super(service, true);
        this.service = service;
        this.key = key;
    }

    @Override
    final void execute() throws RemoteException {
        Preconditions.checkNotNull(MeasurementManager.getService(service)).getGmpAppId(key, elapsedRealtime);
    }
}
