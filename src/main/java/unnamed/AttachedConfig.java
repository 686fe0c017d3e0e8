/*
 * Represents an attached configuration with fixed settings: alwaysMinimize false and
 * CenterHorizontally for both alignments. It holds no fields, so equals returns true for any
 * AttachedConfig and toString always prints the same text. hashCode yields one constant derived
 * from false and -1.0F, which keeps it consistent with equals.
 */
package unnamed;

public final class AttachedConfig {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof AttachedConfig) {
            Alignment alignment = Alignments.CenterHorizontally;
            if (!alignment.equals(alignment)) {
                return false;
            } else if (!alignment.equals(alignment)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int minimizeHash = Boolean.hashCode(false);
        return Float.hashCode(-1.0F) + HashHelpers.combineFloat(-1.0F, minimizeHash * 31, 31);
    }

    @Override
    public final String toString() {
        Alignment alignment = Alignments.CenterHorizontally;
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + alignment + ", expandedAlignment=" + alignment + ")";
    }
}
