/*
 * Tracks one window-insets type as observable state. The key is a type bit mask, update copies the
 * insets and visibility for that key from WindowInsetsCompat, and the intrinsic measures read
 * sides of the stored insets. Equality and hashing use only the key.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class ValueItem implements IntrinsicSizeMeasurer {
    public final short key;
    public final String label;
    public final MutableState insetsState;
    public final MutableState visibleState;

    public ValueItem(int key, String label) {
        // The int key is narrowed to short, so bits above the low 16 are dropped.
        this.key = (short) key;
        this.label = label;
        this.insetsState = StateUtils.createCompleted(Insets.NONE);
        this.visibleState = StateUtils.createCompleted(Boolean.TRUE);
    }

    /**
     * Each intrinsic measure returns one side of the current insets: min width gives bottom, max
     * width top, min height right and max height left.
     */
    @Override
    public final int minIntrinsicWidth(DensityScope density) {
        return getInsets().bottom;
    }

    @Override
    public final int maxIntrinsicWidth(DensityScope density) {
        return getInsets().top;
    }

    @Override
    public final int minIntrinsicHeight(DensityScope density, LayoutDirection layoutDirection) {
        return getInsets().right;
    }

    @Override
    public final int maxIntrinsicHeight(DensityScope density, LayoutDirection layoutDirection) {
        return getInsets().left;
    }

    public final Insets getInsets() {
        return (Insets) insetsState.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ValueItem) {
            ValueItem item = (ValueItem) other;
            return this.key == item.key;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key;
    }

    public final void setVisible(boolean visible) {
        this.visibleState.setValue(visible);
    }

    public final void update(WindowInsetsCompat windowInsets, int typeMask) {
        short key = this.key;
        // A zero mask updates unconditionally; otherwise the mask must share a bit with the key,
        // so key 2 updates with mask 3 but not with mask 4.
        if (typeMask == 0 || (typeMask & key) != 0) {
            Insets insetsValue = windowInsets.getInsets(key);
            insetsState.setValue(insetsValue);

            boolean visible = windowInsets.isVisible(key);
            setVisible(visible);
        }
    }

    @Override
    public final String toString() {
        // Formats as label(left, top, right, bottom), reading the insets state again for each
        // side.
        StringBuilder sb = new StringBuilder(label);
        sb.append('(');

        Insets insets = getInsets();
        sb.append(insets.left);
        sb.append(", ");
        Insets insets2 = getInsets();
        sb.append(insets2.top);
        sb.append(", ");
        Insets insets3 = getInsets();
        sb.append(insets3.right);
        sb.append(", ");
        Insets insets4 = getInsets();
        return HashHelpers.appendLast(sb, insets4.bottom, ')');
    }
}
