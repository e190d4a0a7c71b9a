/*
 * Runnable for LocalAppSetIdClient that clears the stored app set ID once the owner's deadline has
 * passed; a deadline of -1 means none is set, and nothing is cleared.
 */
package app.appset;

import com.google.android.gms.common.util.DefaultClock;

final class TimeoutRunnable implements Runnable {
    final LocalAppSetIdClient owner;

    TimeoutRunnable(LocalAppSetIdClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        long timeoutDeadline = this.owner.getDeadline();
        if (timeoutDeadline != -1L && DefaultClock.getInstance().currentTimeMillis() > timeoutDeadline) {
            LocalAppSetIdClient.clearAppSetId(this.owner.getContext());
        }
    }
}
