/*
 * Each invoke builds a new InstallPermissionState. The switch has only a default branch, so every
 * kind value gives the same result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** App's lazy initializers, chosen by kind. */
public final class QueueConfig implements Function0 {
    public final byte kind;

    public QueueConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                // 3: App.installPermissionState.
                return new InstallPermissionState();
        }
    }
}
