/*
 * Defers a task to the next draw of the host window's decor view. attachTo registers the draw
 * listener once. execute stores the task and either invalidates the view to force a draw or, when
 * the listener is not attached, posts a ScanTimeoutRunnable of kind 12 on the next animation
 * frame. onDraw runs the stored task, and once the host's drawn reporter says drawing was
 * reported, or a draw with no task comes after the deadline, it clears the flag and posts itself
 * so that run removes the listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a posted task on the next draw pass and detaches from the view tree once
 * drawing has been reported or the deadline has passed.
 */
public final class DrawFrameExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor
{
    public final HostContext activity;
    
    public final long deadline;
    
    public Runnable pendingTask;
    
    /**
     * Stops attachTo from adding the listener twice; it is cleared when removal is posted.
     */
    public boolean scheduled;
    
    public DrawFrameExecutor(final HostContext activity) {
        this.activity = activity;
        // The deadline is ten seconds of uptime after construction, and only draws with no pending
        // task check it.
        this.deadline = SystemClock.uptimeMillis() + 10000L;
    }
    
    public final void attachTo(final View view) {
        if (!this.scheduled) {
            this.scheduled = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }
    
    @Override
    public final void execute(final Runnable pendingTask) {
        this.pendingTask = pendingTask;
        final View decorView = this.activity.getWindow().getDecorView();
        if (this.scheduled) {
            // invalidate must be called on the main looper, so other threads use postInvalidate.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
            }
            else {
                decorView.postInvalidate();
            }
        }
        else {
            decorView.postOnAnimation(new ScanTimeoutRunnable(this, (byte)12));
        }
    }
    
    @Override
    public final void onDraw() {
        final Runnable pendingTask = this.pendingTask;
        if (pendingTask != null) {
            pendingTask.run();
            // Clearing the task after it runs stops a later draw from running it again.
            this.pendingTask = null;
            final DrawnReporter reporter = (DrawnReporter) this.activity.drawnReporter.getValue();
            boolean b;
            synchronized (reporter.lock) {
                b = reporter.reported;
            }
            if (b) {
                this.scheduled = false;
                // Removal is posted rather than done here because ViewTreeObserver does not allow
                // an OnDrawListener to be removed while draw listeners are being dispatched.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
        }
        else if (SystemClock.uptimeMillis() > this.deadline) {
            this.scheduled = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }
    
    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
