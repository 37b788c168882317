/*
 * Thread that starts from its own constructor and waits up to timeoutMs for one latch countdown;
 * if none comes in time, or the wait is interrupted, it releases the owner, when still reachable,
 * and sets timedOut.
 */
package util.watch;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread
{
	/**
	 * Held weakly so the watchdog never keeps the owner alive; once collected, nothing is released
	 * and timedOut stays false.
	 */
	public final WeakReference<ReleasableOwner> ownerRef;
	public final long timeoutMs;
	public volatile boolean timedOut;
	public final CountDownLatch latch;

	public TimeoutWatchdog(ReleasableOwner owner, long timeoutMs) {
		ownerRef = new WeakReference<>(owner);
		this.timeoutMs = timeoutMs;
		this.latch = new CountDownLatch(1);
		timedOut = false;
		start();
	}

	@Override public void run() {
		// await returns false only when time runs out before the latch reaches zero.
		try {if (!latch.await(timeoutMs,TimeUnit.MILLISECONDS)) {
			ReleasableOwner owner = ownerRef.get();
			if (owner != null) {
				owner.release();
				timedOut = true;
			}
		}} catch (InterruptedException e) {
			ReleasableOwner owner = ownerRef.get();
			if (owner != null) {
				owner.release();
				timedOut = true;
			}
		}
	}
}
