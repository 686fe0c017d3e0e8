/*
 * A value object that wraps a CameraError as one kind of AuthResult. Its equality, hash and text
 * form all derive from that error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraErrorState implements AuthResult {
    public final CameraError error;

    public CameraErrorState(CameraError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraErrorState)) {
            return false;
        }
        CameraErrorState camera$ErrorState = (CameraErrorState)other;
        CameraError error = this.error;
        CameraError otherError = camera$ErrorState.error;
        // Intrinsics.areEqual treats two null errors as equal. Otherwise it defers to
        // CameraError.equals.
        if (!Intrinsics.areEqual(error, otherError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraError error = this.error;
        int hash = 0;
        if (error != null) {
            // Only the error's code goes into the hash, and a null error hashes to 0. Errors that
            // compare equal must therefore share a code to keep the equals/hashCode contract.
            int errorHash = Integer.hashCode(error.code);
            hash = errorHash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        // The result reads Error(lastCameraError=...), using the error's own toString, or null
        // when there is no error.
        String lastCameraError = "lastCameraError=" + error;
        return "Error(" + lastCameraError + ")";
    }
}
