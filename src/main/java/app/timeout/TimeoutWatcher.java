/*
 * Runs a thread, started by the constructor, that waits up to timeoutMillis on a one-count latch.
 * If the latch is not counted down in time, or the wait is interrupted, it calls onTimedOut on the
 * target.
 */
package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class TimeoutWatcher extends Thread {
	/**
	 * The target is held weakly, so a target that has been collected gets no callback and timedOut
	 * stays false.
	 */
	private final WeakReference targetRef;
	boolean timedOut;

	private final long timeoutMillis;

	final CountDownLatch latch;

	public TimeoutWatcher(final TimeoutTarget target, final long timeoutMillis) {
		targetRef = new WeakReference<>(
				target
		);
		this.timeoutMillis = timeoutMillis;
		this.latch = new CountDownLatch(1);
		timedOut = false;
		start();
	}

	private final void onTimeout() {
		final TimeoutTarget target = (TimeoutTarget)targetRef.get();
		if (target != null) {
			target.onTimedOut();
			timedOut = true;
		}
	}

	@Override
	public final void run() {
		try {
			if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
				onTimeout();
			}
		}
		catch(final InterruptedException e) {
			onTimeout();
		}
	}
}
