/*
 * Corner size computed as a fixed fraction of the shorter side of the bounds; instances are
 * compared and hashed by that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float fraction;

    public RelativeCornerSize(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // Example: 200 by 100 bounds with fraction 0.25 gives min(200, 100) * 0.25 = 25.
        return Math.min(bounds.width(), bounds.height()) * this.fraction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RelativeCornerSize)) {
            return false;
        } else {
            RelativeCornerSize that = (RelativeCornerSize)o;
            return this.fraction == that.fraction;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.fraction});
    }

    @Override
    public String toString() {
        // Shows fraction * 100 cut to an int plus '%', so 0.255 prints as 25%.
        return DescriptorBuilder.appendWithSuffix(new StringBuilder(), (int)(this.fraction * 100.0F), "%");
    }
}
