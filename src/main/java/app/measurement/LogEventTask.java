/*
 * Sends one event, with its name, origin and parameter Bundle, to the connected measurement
 * service; checkNotNull throws if the service has not been stored yet.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class LogEventTask extends ServiceTask {
    final MeasurementManager service;
    final String name;
    final String origin;
    final Bundle params;

    LogEventTask(MeasurementManager service, String name, String origin, Bundle params) {
        super(service, true);
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    final void execute() throws RemoteException {
        Preconditions.checkNotNull(MeasurementManager.getService(service)).logEvent(name, origin, params);
    }
}
