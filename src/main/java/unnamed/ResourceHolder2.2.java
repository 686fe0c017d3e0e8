/*
 * Holds closeable resources and callbacks. closeAll releases every resource according to its kind
 * and then resets and drops every callback, while setEnabled pushes an enabled flag down to the
 * callbacks. The four event methods have empty bodies.
 */
package unnamed;

import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

// ResourceHolder2's members that are library internals nothing in the program calls (AndroidX's
// closeable store, a back-event handler's enabling and its started/progressed events, newer than the
// activity library here), moved out of the build from ResourceHolder2.
public final class ResourceHolder2 {
    private final void onEventReceived(CallbackEvent event) {}

    private final void onEventHandled(CallbackEvent event) {}

    public final void handleEvent(CallbackEvent event) {}

    public final void handleUpdate(CallbackEvent event) {}

    // Releases every registered resource, then resets and drops all callbacks.
    public final void closeAll() {
        try {
            // Any throwable from a close or a reset is rethrown through sneakyThrow, so later
            // resources stay unclosed and the lists are not cleared.
            Iterator it = this.closeables.iterator();
            it.getClass();
            while (it.hasNext()) {
                AutoCloseable autoCloseable = (AutoCloseable) it.next();
                if (autoCloseable instanceof AutoCloseable) {
                    autoCloseable.close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) autoCloseable;
                    // The common pool is never shut down. Any other executor is shut down and then
                    // awaited in one-day steps until it reports termination.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean isTerminated = executorService.isTerminated();
                        if (!isTerminated) {
                            executorService.shutdown();
                            boolean interrupted = false;
                            while (!isTerminated) {
                                try {
                                    isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                                } catch (InterruptedException ignored) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (autoCloseable instanceof TypedArray) {
                    TypedArray typedArray = (TypedArray) autoCloseable;
                    typedArray.recycle();
                } else {
                    // If UriLogger.unsupported returns, closeAll stops here: closeables is not
                    // cleared and no callback is reset.
                    UriLogger.unsupported();
                    return;
                }
            }
            this.closeables.clear();
            ArrayList arrayList = this.callbacks;
            int size = arrayList.size();
            // Callbacks are reset in list order, and only after every resource has been released.
            for (int i = 0; i < size; i++) {
                ((Resettable) arrayList.get(i)).reset();
            }
            arrayList.clear();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
        ArrayList arrayList = this.callbacks;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Resettable resettable = (Resettable) arrayList.get(i);
            // A callback is active only when its own enabled flag and the new value are both true.
            // For example, a callback that is enabled stays inactive when z is false.
            resettable.setActive(resettable.enabled && z);
        }
    }
}
