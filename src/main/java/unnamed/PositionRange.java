/*
 * Holds a mutable position and length pair tagged with a kind byte. store fills the pair from an
 * item view's left and top edges, and toString gives a formatted form only for kind 0.
 */
package unnamed;

import android.view.View;

public final class PositionRange {
    public final byte kind;
    public int position;
    public int length;

    /**
     * Shared instance of kind 0 with both values zero. Its position and length are public and
     * mutable, so a write to it is seen by every user.
     */
    public static final PositionRange EMPTY = new PositionRange(0, 0, (byte) 0);

    public PositionRange(int position, int length, byte kind) {
        this.kind = kind;
        this.position = position;
        this.length = length;
    }

    public PositionRange(byte kind) {
        this.kind = kind;
    }

    public void store(ItemHolder holder) {
        View itemView = holder.itemView;

        // position takes the view's left edge and length takes its top edge. The right and bottom
        // reads below are discarded.
        position = itemView.getLeft();
        length = itemView.getTop();
        itemView.getRight();
        itemView.getBottom();
    }

    @Override
    public String toString() {
        return switch (kind) {
            // For any kind other than 0, toString falls back to Object's default text.
            default -> super.toString();
            case 0 -> StringFormatting.appendIntAndSuffix(new StringBuilder(PositionRange.class.getSimpleName())
                    .append("[position = ")
                    .append(position)
                    .append(", length = "), length, "]");
        };
    }
}
