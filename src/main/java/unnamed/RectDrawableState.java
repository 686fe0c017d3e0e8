/*
 * Drawable constant state that pairs a shape appearance with a rectangle and builds
 * CutoutShapeDrawable instances from them.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends ShapeDrawableState {
    public final RectF bounds;

    public RectDrawableState(final ShapeAppearance shapeAppearance, final RectF bounds) {
        super(shapeAppearance);
        this.bounds = bounds;
    }

    public RectDrawableState(final RectDrawableState rectDrawableState) {
        super(rectDrawableState);
        // The copy shares the same RectF object, so a change to its bounds shows in both states.
        this.bounds = rectDrawableState.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        final CutoutShapeDrawable drawable = new CutoutShapeDrawable(this);
        // The state is assigned on the drawable, and invalidateSelf then asks for a redraw with
        // it.
        drawable.state = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
