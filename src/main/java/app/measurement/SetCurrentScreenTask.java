/*
 * Reports the current screen to the connected measurement service: the activity is wrapped with
 * ObjectWrapper so it can cross the service interface, and the screen name, class and inherited
 * timestamp go with it.
 */
package app.measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

final class SetCurrentScreenTask extends ServiceTask {
    final MeasurementManager service;
    final Activity activity;
    final String screenName;
    final String screenClass;

    SetCurrentScreenTask(MeasurementManager service, Activity activity, String screenName, String screenClass) {
        super(service, true);
        this.service = service;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    final void execute() throws RemoteException {
        Preconditions.checkNotNull(MeasurementManager.getService(service)).setCurrentScreen(ObjectWrapper.wrap(activity), screenName, screenClass, timestamp);
    }
}
