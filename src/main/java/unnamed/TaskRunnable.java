/*
 * One Runnable class in which the kind byte picks the job. Kind 2 is a BLE scan watchdog that
 * reposts itself every 10 s, kind 15 polls a Bluetooth recovery deadline every 400 ms, and kind 30
 * shows the location prompt; any other kind does nothing. Targets must match their kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch in run; only 2, 15 and 30 do anything.
     */
    public final byte kind;

    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                // Nothing happens unless repeatScan and scanning are both true. If a timeout is
                // already scheduled it only reposts. Otherwise a scan running 10,000 ms or more
                // counts a retry, notifies the callback and restarts the scan. For example,
                // retryCount 4 becomes 5, which is reset to 0 and restarts with true. With a null
                // activity it falls through to repost.
                BleScanner scanner = (BleScanner) target;
                Handler handler = scanner.handler;
                if (scanner.repeatScan) {
                    boolean scanning = scanner.scanning;
                    if (scanning) {
                        if (scanner.timeoutScheduled) {
                            if (scanning) {
                                handler.postDelayed(this, 10000L);
                            }
                        } else {
                            if (System.currentTimeMillis() - scanner.startTimeMillis >= 10000L) {
                                scanner.retryCount++;
                                scanner.callback.onScanTimeout();
                                Activity activity = scanner.activity;
                                if (activity != null) {
                                    if (scanner.retryCount >= 5) {
                                        scanner.retryCount = 0;
                                        scanner.restartScan(activity, true);
                                        return;
                                    }
                                    scanner.restartScan(activity, false);
                                    return;
                                }
                            } else {
                                // A scan younger than 10 s clears the run of consecutive timeouts.
                                scanner.retryCount = 0;
                            }
                            // scanning is read again after the callback, so a scan stopped inside
                            // onScanTimeout is not rescheduled.
                            if (scanner.scanning) {
                                handler.postDelayed(this, 10000L);
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                // While recovery is pending it polls every 400 ms until the deadline passes and
                // then fails with TIMEOUT; once nothing is pending the chain of reposts ends.
                BluetoothRecoveryController controller = (BluetoothRecoveryController) target;
                if (controller.isRecoveryPending()) {
                    if (System.currentTimeMillis() >= controller.timeoutDeadline) {
                        controller.failRecovery(RecoveryReason.TIMEOUT);
                    } else {
                        controller.handler.postDelayed(this, 400L);
                    }
                }
                return;
            }
            case 30:
                LocationPrompt.visible.setValue(Boolean.TRUE);
                return;
        }
    }

    /** The temperature screen's location prompt, posted with its kinds 11 and 12; it needs no target. */
    public TaskRunnable(byte kind) {
        // The kind argument is ignored; this constructor always makes kind 30 with no target.
        this.kind = 30;
        this.target = null;
    }

    /**
     * target must be a BleScanner for kind 2 and a BluetoothRecoveryController for kind 15, or run
     * throws ClassCastException.
     */
    public TaskRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
