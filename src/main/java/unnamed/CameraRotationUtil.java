/*
 * Groups camera orientation math with helpers for the thread's current snapshot, which is held in
 * SubscriptionRegistry.currentHolder. resetSnapshot and restoreSnapshot work as a pair: the first
 * clears or shadows the current read observer, and the second undoes whichever of those outcomes
 * happened. runWithSnapshot runs a callback with an extra read observer. It reuses a transparent
 * snapshot owned by this thread when there is one, and otherwise enters and disposes a temporary
 * snapshot.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CameraRotationUtil {
    /**
     * Maps codes 0 to 3 to 0, 90, 180 and 270 degrees; any other code, such as 5, is reported
     * through AppLog and treated as 0.
     */
    public static int surfaceRotationToDegrees(int rotation) {
        if (rotation == 0) {
            return 0;
        }
        if (rotation == 1) {
            return 90;
        }
        if (rotation == 2) {
            return 180;
        }
        if (rotation != 3) {
            AppLog.reportError(FragmentEffectUtils.concatIntAndString(rotation, "Unsupported surface rotation: "));
            return 0;
        }
        return 270;
    }

    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        int rotationDegrees;
        if (isOppositeFacing) {
            // Adding 360 keeps the dividend non-negative for inputs in 0 to 359, because Java's %
            // keeps the sign; source 90 and dest 270 give (90 - 270 + 360) % 360 = 180 here, while
            // the other branch gives (90 + 270) % 360 = 0.
            rotationDegrees = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            rotationDegrees = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        if (CameraLog.isEnabled(2, "CameraOrientationUtil")) {
            StringBuilder message = BatteryLevelMapper.builderOf("getRelativeImageRotation: destRotationDegrees=", destRotationDegrees, ", sourceRotationDegrees=", sourceRotationDegrees, ", isOppositeFacing=");
            message.append(isOppositeFacing);
            message.append(", result=");
            message.append(rotationDegrees);
            CameraLog.debug("CameraOrientationUtil", message.toString());
        }
        return rotationDegrees;
    }

    public static BaseSubscription getCurrentSnapshot() {
        return (BaseSubscription) SubscriptionRegistry.currentHolder.get();
    }

    public static BaseSubscription resetSnapshot(BaseSubscription snapshot) {
        if (snapshot instanceof TransparentSubscription) {
            TransparentSubscription transparent = (TransparentSubscription) snapshot;
            // A transparent snapshot owned by the calling thread is reused with its read observer
            // cleared; any other snapshot gets a new transparent child with no observer, which is
            // entered and returned.
            if (transparent.ownerThreadId == ThreadIds.current()) {
                transparent.readObserver = null;
                return snapshot;
            }
        }
        if ((snapshot instanceof TransparentReadonlySubscription) && ((TransparentReadonlySubscription) snapshot).ownerThreadId == ThreadIds.current()) {
            ((TransparentReadonlySubscription) snapshot).readObserver = null;
            return snapshot;
        }
        BaseSubscription e = SubscriptionRegistry.createTransparent(snapshot, null, false);
        e.enter();
        return e;
    }

    public static Object runWithSnapshot(ObserverCallback block, Function0 callback) {
        BaseSubscription newSnapshot;
        BaseSubscription appliedSnapshot;

        BaseSubscription current = (BaseSubscription) SubscriptionRegistry.currentHolder.get();

        // A transparent snapshot owned by this thread only gets its observers swapped for the call.
        if (current instanceof TransparentSubscription) {
            TransparentSubscription transparent = (TransparentSubscription) current;
            if (transparent.ownerThreadId == ThreadIds.current()) {
                Function1 readObserver = transparent.readObserver;
                Function1 writeObserver = transparent.writeObserver;
                try {
                    // The block is merged into the existing read observer, and both saved
                    // observers are written back in finally, so the snapshot is left as it was
                    // even if the callback throws.
                    transparent.readObserver = SubscriptionRegistry.mergeObservers(block, readObserver, true);
                    transparent.writeObserver = writeObserver;
                    return callback.invoke();
                } finally {
                    transparent.readObserver = readObserver;
                    transparent.writeObserver = writeObserver;
                }
            }
        }

        // With no current snapshot, or a mutable one, a new transparent snapshot wraps it with the
        // block as its read observer; any other kind supplies a nested snapshot through
        // takeNested.
        if (current == null || (current instanceof MutableSubscription)) {
            newSnapshot = new TransparentSubscription((MutableSubscription) current, block, null, true, false);
        } else {
            newSnapshot = current.takeNested(block);
        }

        // The inner finally hands enter's result back to BaseSubscription.restore, and the outer
        // finally disposes the temporary snapshot, so both run even when the callback throws.
        try {
            appliedSnapshot = newSnapshot.enter();
            try {
                return callback.invoke();
            } finally {
                BaseSubscription.restore(appliedSnapshot);
            }
        } finally {
            newSnapshot.dispose();
        }
    }

    public static void restoreSnapshot(BaseSubscription current, BaseSubscription previous, Function1 readObserver) {
        // When both arguments are the same object, the transparent snapshot was reused, so only
        // its saved read observer is put back; otherwise the first argument is made current again
        // and the second is disposed.
        if (current == previous) {
            if (current instanceof TransparentSubscription) {
                ((TransparentSubscription) current).readObserver = readObserver;
            } else if (current instanceof TransparentReadonlySubscription) {
                ((TransparentReadonlySubscription) current).readObserver = readObserver;
            } else {
                d01.f(current, "Non-transparent snapshot was reused: ");
            }
        } else {
            // A null second argument throws NullPointerException here, before anything is
            // restored.
            previous.getClass();
            BaseSubscription.restore(current);
            previous.dispose();
        }
    }
}
