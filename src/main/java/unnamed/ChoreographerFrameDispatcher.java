/*
 * Coroutine dispatcher that queues Runnables under a lock and drains them in order. dispatch
 * enqueues a task and, when no drain is pending, posts frameCallback to the Handler and, at most
 * once, to the Choreographer; drainTaskQueue runs queued tasks until the queue is empty. taskQueue
 * and the scheduling flags are read and changed only while holding lock.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

/**
 * Dispatches queued tasks through a Handler and Choreographer frame callbacks.
 */
public final class ChoreographerFrameDispatcher extends BaseDispatcher {
    public static final ContextElement DISPATCH_CONTEXT = new ContextElement(Functions.IDENTITY);
    public static final KeyElement DISPATCH_KEY = new KeyElement((byte) 0);

    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock;
    public final TaskQueue taskQueue;
    public final FrameCallbackDispatcher frameCallback;
    /**
     * True from the dispatch that posts a drain until drainTaskQueue finds the queue empty; while
     * it is set, further dispatches only enqueue.
     */
    public boolean isDispatchScheduled;
    public final SuspendFunction dispatchRunnable;
    /**
     * Once set, dispatch posts frameCallback only through the Handler.
     */
    public boolean isFrameCallbackScheduled;
    public ArrayList frameTasks;
    public ArrayList pendingTasks;

    public ChoreographerFrameDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.taskQueue = new TaskQueue();
        this.frameTasks = new ArrayList();
        this.pendingTasks = new ArrayList();
        this.frameCallback = new FrameCallbackDispatcher(this);
        this.dispatchRunnable = new SuspendFunction(choreographer, this);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable task) {
        synchronized (this.lock) {
            taskQueue.addLast(task);
            if (!this.isDispatchScheduled) {
                this.isDispatchScheduled = true;
                this.handler.post(this.frameCallback);
                if (!this.isFrameCallbackScheduled) {
                    this.isFrameCallbackScheduled = true;
                    this.choreographer.postFrameCallback(this.frameCallback);
                }
            }
        }
    }

    /**
     * Each task is taken under lock but run outside it, so other threads can enqueue while a task
     * runs, and tasks added meanwhile are picked up in the same drain.
     */
    public final void drainTaskQueue() {
        boolean keepSwitching;
        do {
            Runnable t;
            synchronized (this.lock) {
                TaskQueue queue = this.taskQueue;
                if (queue.isEmpty()) {
                    t = null;
                } else {
                    t = (Runnable) queue.removeFirst();
                }
            }
            while (t != null) {
                t.run();
                synchronized (this.lock) {
                    TaskQueue queue = this.taskQueue;
                    if (queue.isEmpty()) {
                        t = null;
                    } else {
                        t = (Runnable) queue.removeFirst();
                    }
                }
            }
            // Emptiness is rechecked and the flag cleared under the same lock dispatch uses, so a
            // task added after the inner loop either keeps this drain looping or finds the flag
            // cleared and schedules a new drain.
            synchronized (this.lock) {
                boolean hasNext = !this.taskQueue.isEmpty();
                keepSwitching = false;
                if (!hasNext) {
                    this.isDispatchScheduled = false;
                } else {
                    keepSwitching = true;
                }
            }
        } while (keepSwitching);
    }
}
