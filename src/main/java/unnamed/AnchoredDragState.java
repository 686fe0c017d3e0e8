/*
 * Keeps a scroll offset along one orientation so that a given bounds rectangle stays in view.
 * adjustOffset stores the span between the two anchors as a velocity. It shifts the offset only
 * when the start edges of the bounds differ from the cached mAnchorBounds. It then clamps the
 * offset to [0, newAnchor - oldAnchor] and records oldAnchor as the current index. SAVER is built
 * once, at class load, from a paired save lambda and restore lambda.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ranges.RangesKt;

public final class AnchoredDragState {
    public static final AnimationBounds SAVER;
    public final FloatState mOffset;
    public final FloatState mSpringVelocity;
    public final MutableFloatState mCurrentIndex;
    public RectBounds mAnchorBounds;
    public long mUpdateTimestamp;
    public final MutableState mAnimation;

    static {
        SaverLambda saverLambda = new SaverLambda((byte) 9);
        RestorerLambda restorerLambda = new RestorerLambda((byte) 18);
        TextHandler textHandler = new TextHandler(saverLambda, (byte) 11);
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(restorerLambda, 1);
        SAVER = new AnimationBounds(textHandler, restorerLambda, (byte) 9);
    }

    public AnchoredDragState(Orientation orientation, float f) {
        this.mOffset = new FloatState(f);
        this.mSpringVelocity = new FloatState(0.0f);
        this.mCurrentIndex = new MutableFloatState(0);
        this.mAnchorBounds = RectBounds.ZERO;
        this.mUpdateTimestamp = OffsetBits.ZERO;
        this.mAnimation = new MutableState(orientation, StatePolicy.DEFAULT);
    }

    public final void adjustOffset(Orientation orientation, RectBounds bounds, int oldAnchor, int newAnchor) {
        float end;
        float overflow;
        Orientation vertical = Orientation.Vertical;
        // Stores newAnchor - oldAnchor, the same span that later serves as the clamp's upper
        // limit.
        this.mSpringVelocity.setFloat(newAnchor - oldAnchor);
        float min = bounds.left;
        float max = bounds.top;
        // Only left and top are compared with the cached bounds, so a change in right or bottom
        // alone never triggers a shift.
        if (min != this.mAnchorBounds.left || max != this.mAnchorBounds.top) {
            boolean z = orientation == vertical;
            if (z) {
                // For vertical orientation, top is the start edge and bottom the end edge;
                // otherwise left and right are used.
                min = max;
            }
            if (z) {
                end = bounds.bottom;
            } else {
                end = bounds.right;
            }
            FloatState offset = this.mOffset;
            // The visible window is [offset, offset + oldAnchor], and overflow is how far the end
            // edge lies past the window's far edge.
            overflow = end - (offset.getFloat() + oldAnchor);
            // Shift just enough to bring the new bounds into the visible range
            float delta = 0.0f;
            // Example: offset 10, oldAnchor 100, min 20, end 130 gives end > 110, so delta is 20
            // and the offset becomes 30, which puts the end edge at the far edge. Bounds wider
            // than the window that also start before it are aligned on their end edge as well.
            if (end > offset.getFloat() + oldAnchor || (min < offset.getFloat() && end - min > (oldAnchor))) {
                delta = overflow;
            } else if (min < offset.getFloat()) {
                if ((end - min <= (oldAnchor))) {
                    // The bounds fit in the window but start before it, so the offset moves back
                    // to min through a negative delta.
                    delta = min - offset.getFloat();
                }
            }
            offset.setFloat(offset.getFloat() + delta);
            this.mAnchorBounds = bounds;
        }

        // Requires newAnchor >= oldAnchor, because coerceIn rejects a maximum below its minimum.
        float clamped = RangesKt.coerceIn(this.mOffset.getFloat(), 0.0f, (float) (newAnchor - oldAnchor));
        FloatState offset = this.mOffset;
        offset.setFloat(clamped);
        this.mCurrentIndex.setInt(oldAnchor);
    }
}
