/*
 * Draws a picture through a PainterLoader, applying this painter's alpha and color filter, and
 * mirrors the drawing horizontally for right-to-left layouts when the isRtl state is on. The
 * intrinsic size and the mirroring switch live in observable states that are set from outside.
 * setAlpha and setColorFilter only store values that the next onDraw reads.
 */
package unnamed;

import kotlin.Unit;

public final class AnimatedPainterState extends BasePainter {

    public TintFilter colorFilter;
    public final ObservableState size = StateUtils.createCompleted(new PackedSize(0L));
    public final ObservableState isRtl = StateUtils.createCompleted(Boolean.FALSE);
    public final PainterLoader painterState;
    public final ObservableState invalidationState;
    public float alpha;

    public AnimatedPainterState(final LoaderContext loaderContext) {
        final PainterLoader loader = new PainterLoader(loaderContext);
        // The loader's callback is tied back to this painter through a ModeCallback.
        loader.callback = new ModeCallback(this, (byte) 21);
        this.painterState = loader;
        final AppDatabaseHolder policy = AppDatabaseHolder.DEFAULT;
        this.invalidationState = new ObservableState(Unit.INSTANCE, policy);
        this.alpha = 1.0f;
    }

    @Override
    public final void setAlpha(final float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(final TintFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        // The size is kept packed in a long; until the size state is set it holds PackedSize(0L).
        return ((PackedSize)this.size.getValue()).value;
    }

    @Override
    public final void onDraw(final PaintScope drawScope) {
        TintFilter colorFilter = this.colorFilter;
        final PainterLoader painterState = this.painterState;
        if (colorFilter == null) {
            // A filter set through setColorFilter wins; the loader's own filter state applies only
            // when none is set.
            colorFilter = (TintFilter)painterState.filterState.getValue();
        }
        if ((Boolean)this.isRtl.getValue() && drawScope.getLayoutDirection() == UiDirection.Rtl) {
            final long center = drawScope.getCenter();
            final SizeProvider sizeProvider = drawScope.getDrawContext();
            final long saved = sizeProvider.getSize();
            // Saving the canvas before the scale lets the finally block undo the mirror even when
            // drawing throws.
            sizeProvider.getCanvas().save();
            try {
                // mirror horizontally around the center for right-to-left layouts
                ((CanvasTransform)sizeProvider.transform).scale(-1.0f, 1.0f, center);
                painterState.draw(drawScope, this.alpha, colorFilter);
            }
            finally {
                BatteryLevelMapper.restore(sizeProvider, saved);
            }
        }
        else {
            painterState.draw(drawScope, this.alpha, colorFilter);
        }
        // The invalidation state's value is read after drawing and then discarded.
        this.invalidationState.getValue();
    }
}
