package app.appset;

import P2.i_2;
import P2.l_2;

final class TimeoutRunnable implements Runnable {
    final l_2 owner;

    TimeoutRunnable(l_2 owner, i_2 listener) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A deadline of -1 means no timeout is armed.
        long timeoutDeadline = this.owner.b();
        if (timeoutDeadline != -1L && K2.g_2.d().b() > timeoutDeadline) {
            l_2.f(l_2.c(this.owner));
        }
    }
}
