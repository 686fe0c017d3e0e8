/*
 * Acts both as a Choreographer frame callback and as a Handler runnable for its owning dispatcher,
 * and both paths start by draining the owner's task queue. On a frame, it swaps frameTasks with
 * pendingTasks under the owner's lock and runs the swapped-out list. Callbacks added during that
 * run therefore land in the other list. The runnable path cancels the frame callback when no frame
 * tasks are waiting.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, Runnable {
    public final ChoreographerFrameDispatcher owner;

    public FrameCallbackDispatcher(ChoreographerFrameDispatcher choreographerFrameDispatcher) {
        this.owner = choreographerFrameDispatcher;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The frame has arrived, so any queued run of this object is removed to avoid a second
        // drain.
        this.owner.handler.removeCallbacks(this);
        this.owner.drainTaskQueue();
        ChoreographerFrameDispatcher choreographerFrameDispatcher = this.owner;
        ArrayList arrayList;
        synchronized (choreographerFrameDispatcher.lock) {
            // When no frame callback was scheduled, the frame only drains the task queue.
            if (!choreographerFrameDispatcher.isFrameCallbackScheduled) {
                return;
            }
            choreographerFrameDispatcher.isFrameCallbackScheduled = false;
            arrayList = choreographerFrameDispatcher.frameTasks;
            choreographerFrameDispatcher.frameTasks = choreographerFrameDispatcher.pendingTasks;
            choreographerFrameDispatcher.pendingTasks = arrayList;
        }
        // The swapped-out list is run outside the lock.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) arrayList.get(i)).doFrame(frameTimeNanos);
        }
        // The list is cleared after running, so it is empty when the next swap brings it back as
        // pendingTasks.
        arrayList.clear();
    }

    @Override
    public final void run() {
        this.owner.drainTaskQueue();
        ChoreographerFrameDispatcher choreographerFrameDispatcher = this.owner;
        synchronized (choreographerFrameDispatcher.lock) {
            // The frame callback is kept only while frame tasks wait; otherwise it is cancelled
            // and the scheduled flag is reset under the same lock.
            if (choreographerFrameDispatcher.frameTasks.isEmpty()) {
                choreographerFrameDispatcher.choreographer.removeFrameCallback(this);
                choreographerFrameDispatcher.isFrameCallbackScheduled = false;
            }
        }
    }
}
