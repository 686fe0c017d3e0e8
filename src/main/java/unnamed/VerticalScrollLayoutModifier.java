/*
 * Layout modifier for vertically scrolling text. It measures its child against relaxed constraints
 * and reports a height no larger than the incoming maximum. Placement is handed to PlaceChildBlock
 * along with the measured child and that capped height. Equality checks scrollerPosition by
 * reference and the other three fields by value.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VerticalScrollLayoutModifier implements MeasuringModifier {
    public final int cursorOffset;
    public final AnchoredDragState scrollerPosition;
    public final Function0 textLayoutResultProvider;
    public final VisualText transformedText;

    public VerticalScrollLayoutModifier(final AnchoredDragState scrollerPosition, final int cursorOffset, final VisualText transformedText, final Function0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final MeasureOutcome measure(final MeasureContext context, final MeasurableChild child, final long constraints) {
        // The child is measured against a copy of the constraints with Integer.MAX_VALUE as one
        // bound, which can let it come out taller than the incoming limit.
        final PlacedChild placed = child.measureWith(ConstraintsPacking.copy(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
        // Caps the reported height at the incoming maximum: a 900 px child under a 300 px limit
        // reports 300, while its width passes through unchanged.
        final int height = Math.min(placed.height, ConstraintsPacking.maxHeight(constraints));
        final int width = placed.width;
        return context.layout(width, height, MapsKt.emptyMap(), new PlaceChildBlock(this, placed, height));
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalScrollLayoutModifier)) {
            return false;
        }
        final VerticalScrollLayoutModifier modifier = (VerticalScrollLayoutModifier)other;
        // Intrinsics.areEqual also counts two null providers as equal, but transformedText must
        // not be null.
        return this.scrollerPosition == modifier.scrollerPosition && this.cursorOffset == modifier.cursorOffset && this.transformedText.equals(modifier.transformedText) && Intrinsics.areEqual(this.textLayoutResultProvider, modifier.textLayoutResultProvider);
    }

    @Override
    public final int hashCode() {
        // Combines cursorOffset, scrollerPosition, transformedText and the provider with factor
        // 31, the same fields that equals compares.
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + FragmentEffectUtils.combineHash(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
