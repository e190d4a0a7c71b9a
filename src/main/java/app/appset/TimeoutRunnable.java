package app.appset;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.appset.zzi;

final class TimeoutRunnable implements Runnable {
    final LocalAppSetIdClient owner;

    TimeoutRunnable(LocalAppSetIdClient owner, zzi listener) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A deadline of -1 means no timeout is armed.
        long timeoutDeadline = this.owner.getDeadline();
        if (timeoutDeadline != -1L && DefaultClock.getInstance().currentTimeMillis() > timeoutDeadline) {
            LocalAppSetIdClient.clearAppSetId(LocalAppSetIdClient.getContext(this.owner));
        }
    }
}
