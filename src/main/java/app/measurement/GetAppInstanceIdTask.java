package app.measurement;

import android.os.RemoteException;

import common.Checks;

/**
 * Requests the app instance id for the key, passing the task's elapsed realtime.
 */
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
        ((MeasurementService) Checks.checkNotNull(MeasurementManager.getService(service))).getAppInstanceId(key, elapsedRealtime);
    }
}
