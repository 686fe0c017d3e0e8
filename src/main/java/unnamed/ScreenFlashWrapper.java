/*
 * Wraps an m02 so that its clear runs only when a clear is pending, reading and resetting the
 * pending flag under one lock.
 */
package unnamed;

public final class ScreenFlashWrapper implements m02 {

	public final m02 screenFlash;

	public final Object lock;

	public boolean pendingClear;

	public ScreenFlashWrapper(m02 screenFlash) {
		this.screenFlash = screenFlash;
		this.lock = new Object();
	}

	public final void completePendingScreenFlashClear() {
		synchronized (lock) {
			if (pendingClear) {
				if (screenFlash != null) {
					screenFlash.clear();
				} else {
					ut5.c("ScreenFlashWrapper",
							"completePendingScreenFlashClear: screenFlash is null!");
				}
			} else {
				ut5.h("ScreenFlashWrapper",
						"completePendingScreenFlashClear: none pending!");
			}
			// Reset on every path, so a second call with no new pending clear takes the ut5.h
			// branch.
			pendingClear = false;
		}
	}

	public final void waitForPendingClear() {
		// Only acquires and releases the lock.
		synchronized (lock) {
		}
	}


	@Override
	public final void clear() {
		completePendingScreenFlashClear();
	}
}
