/*
 * Immutable value that pairs a validity flag with an optional reason string. Equality, hashing and
 * toString are all based on both values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApkValidationResult {
    public final boolean isValid;
    public final String reason;

    /**
     * The constructor takes the reason first and the flag second, which is the reverse of the
     * field order.
     */
    public ApkValidationResult(String reason, boolean isValid) {
        this.isValid = isValid;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ApkValidationResult) {
            ApkValidationResult other = (ApkValidationResult) obj;
            if (this.isValid == other.isValid && Intrinsics.areEqual(this.reason, other.reason)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The reason may be null and then counts as 0. For example, (null, true) hashes to
        // Boolean.hashCode(true) * 31. Two null reasons also compare equal through
        // Intrinsics.areEqual.
        int hash = Boolean.hashCode(this.isValid) * 31;
        String reason = this.reason;
        return hash + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public final String toString() {
        return "ApkValidationResult(isValid=" + this.isValid + ", reason=" + this.reason + ")";
    }
}
