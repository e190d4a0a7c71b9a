/*
 * Sends the consent Bundle to the connected measurement service along with the inherited
 * timestamp; checkNotNull throws when no service is stored.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class SetConsentTask extends ServiceTask {
    final MeasurementManager service;
    final Bundle params;

    SetConsentTask(MeasurementManager service, Bundle params) {
        super(service, true);
        this.service = service;
        this.params = params;
    }

    @Override
    final void execute() throws RemoteException {
        Preconditions.checkNotNull(MeasurementManager.getService(service)).setConsent(params, timestamp);
    }
}
