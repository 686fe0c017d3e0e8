/*
 * Value object holding one optional camera executor, with equality, hashing and string form based
 * only on it.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadConfig {
    public final Executor cameraExecutor;

    public ThreadConfig(yw3 executor, int i) {
        // Bit 8 of the mask marks the executor as omitted, so it is stored as null: i = 8 drops
        // the argument, i = 0 keeps it.
        executor = (i & 8) != 0 ? null : executor;
        this.cameraExecutor = executor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ThreadConfig) {
            return Intrinsics.areEqual(this.cameraExecutor, ((ThreadConfig) obj).cameraExecutor);
        }
        return false;
    }

    public final int hashCode() {
        Executor executor = this.cameraExecutor;
        // 29791 is 31 cubed; a null executor hashes to 0.
        return (executor == null ? 0 : executor.hashCode()) * 29791;
    }

    public final String toString() {
        // Every default except the camera executor is printed as null, since this class stores
        // only that one field.
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=" + this.cameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}
