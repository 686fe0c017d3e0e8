/*
 * Margin layout params that add a gravity and a weight for each child view.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {

    public int gravity;
    public int weight;

    public WeightedLayoutParams(int n, int n2) {
        super(n, n2);
        // Only this constructor sets gravity to -1; the other constructors keep the field default
        // of 0 for both gravity and weight.
        this.gravity = -1;
        this.weight = 0;
    }

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
