package app.measurement;

import android.os.RemoteException;
import android.os.SystemClock;

/**
 * One call to the measurement service, stamped with the wall-clock time and the elapsed realtime
 * of its creation.
 */
abstract class ServiceTask {
    final long timestamp;
    final long elapsedRealtime;

    ServiceTask(MeasurementManager manager, boolean reportErrors) {
        // Both clocks are read at creation, not in execute, so a task that waits before running
        // keeps its creation times.
        this.timestamp = System.currentTimeMillis();
        this.elapsedRealtime = SystemClock.elapsedRealtime();
    }

    abstract void execute() throws RemoteException;

    /**
     * Runs when the task cannot be carried out; callbacks are answered here so they do not wait.
     */
    protected void onFailure() {
    }
}
