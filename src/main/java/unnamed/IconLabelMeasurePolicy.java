/*
 * Lays out a row made of an optional leading icon, a label and an optional trailing icon. The
 * children are found by their layout ids. measure sizes each icon it finds, then gives the label
 * constraints offset by the icons' total width. The row is as wide as all three together and as
 * tall as the tallest. IconLabelPlacer gets the measured items to place them. The intrinsic
 * methods treat the children as side by side, so widths add up and heights take the maximum. A
 * missing label is a failure, while a missing icon counts as zero size.
 */
package unnamed;

import java.util.List;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Measure policy positioning label between optional leading and trailing icons.
 */
public final class IconLabelMeasurePolicy implements LayoutMeasurePolicy {

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int height) {
        // null stands for no children, so an empty list gives 0.
        Integer max = null;

        if (!measurables.isEmpty()) {
            max = ((MeasurableNode) measurables.get(0)).maxIntrinsicHeight(height);

                // Keeps the tallest child; the first child seeds max, so on a tie the earlier
                // value stays.
                for (int i = 1, size = measurables.size(); i <= size - 1; i++) {
                    Integer h = ((MeasurableNode) measurables.get(i)).maxIntrinsicHeight(height);
                    if (h.compareTo(max) > 0) {
                        max = h;
                    }
                }

        }

        if (max != null) {
            return max.intValue();
        }
        return 0;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        int total = 0;

        for (int size = measurables.size(), i = 0; i < size; i++) {
            // The minimum widths add up. Example: widths 24, 80 and 24 give 128.
            total += ((MeasurableNode) measurables.get(i)).minIntrinsicWidth(height);
        }

        return total;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext scope, List list, long constraints) {
        // Find the first element tagged as the leading icon
        int size = list.size();
        int index = 0;
        Object leadingItem;
        // Linear search for the first child whose layout id is leadingIcon; leadingItem ends as
        // null when no child matches.
        while (true) {
            if (index >= size) {
                leadingItem = null;
                break;
            }
            leadingItem = list.get(index);
            if (Intrinsics.areEqual(LayoutIds.layoutIdOf((MeasurableNode) leadingItem), "leadingIcon")) {
                break;
            }
            index++;
        }
        MeasurableNode leading = (MeasurableNode) leadingItem;
        PlacedItem leadingPlaced;
        if (leading != null) {
            // When there is no leading icon, its width and height fall back to 0, so the sums
            // below still work.
            leadingPlaced = leading.measure(ConstraintValues.copy(constraints, 0, 0, 0, 0, 10));
        } else {
            leadingPlaced = null;
        }
        int leadingWidth = leadingPlaced != null ? leadingPlaced.width : 0;
        int leadingHeight = leadingPlaced != null ? leadingPlaced.height : 0;

        // Find the first element tagged as the trailing icon
        int trailingSize = list.size();
        int trailingIndex = 0;
        Object trailingItem;
        // The same search for trailingIcon; children are matched by id only, so their place in the
        // list does not matter.
        while (true) {
            if (trailingIndex >= trailingSize) {
                trailingItem = null;
                break;
            }
            trailingItem = list.get(trailingIndex);
            if (Intrinsics.areEqual(LayoutIds.layoutIdOf((MeasurableNode) trailingItem), "trailingIcon")) {
                break;
            }
            trailingIndex++;
        }
        MeasurableNode trailing = (MeasurableNode) trailingItem;
        PlacedItem trailingPlaced;
        if (trailing != null) {
            trailingPlaced = trailing.measure(ConstraintValues.copy(constraints, 0, 0, 0, 0, 10));
        } else {
            trailingPlaced = null;
        }
        int trailingWidth = trailingPlaced != null ? trailingPlaced.width : 0;
        int trailingHeight = trailingPlaced != null ? trailingPlaced.height : 0;

        // The label gets the width left over by both icons
        int labelCount = list.size();
        // Only the first child with id label is measured, and the method returns from inside this
        // loop.
        for (int i = 0; i < labelCount; i++) {
            MeasurableNode measurable = (MeasurableNode) list.get(i);
            if (Intrinsics.areEqual(LayoutIds.layoutIdOf(measurable), "label")) {
                // Example: 24-pixel icons on both sides and a label that measures 100 wide give a
                // row 148 wide.
                PlacedItem labelPlaced = measurable.measure(ConstraintOffsets.offset(constraints, -(leadingWidth + trailingWidth), 0, 2));
                int width = labelPlaced.width + leadingWidth + trailingWidth;
                // Row height is the tallest of the three, and an absent icon counts as 0.
                int height = Math.max(leadingHeight, Math.max(labelPlaced.height, trailingHeight));
                // The placer gets both icon results, either of which may be null, along with the
                // icon widths, their heights and the row height.
                IconLabelPlacer placer = new IconLabelPlacer(leadingPlaced, leadingHeight, height, labelPlaced, leadingWidth, trailingPlaced, trailingHeight);
                return scope.layout(width, height, MapsKt.emptyMap(), placer);
            }
        }
        // When no child has id label, the message is recorded and Failures.fail is called; nothing
        // is laid out.
        ErrorMessages.record("Collection contains no element matching the predicate.");
        Failures.fail();
        return null;
    }

    /**
     * Widths are summed, as in minIntrinsicWidth, because the children sit side by side.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        Integer max = null;

        if (!measurables.isEmpty()) {
            max = ((MeasurableNode) measurables.get(0)).maxIntrinsicWidth(height);

                for (int i = 1, size = measurables.size(); i <= size - 1; i++) {
                    Integer h = ((MeasurableNode) measurables.get(i)).maxIntrinsicWidth(height);
                    // Each later child's maximum width is added to the running total. Example: 30
                    // and 50 give 80.
                    max = max + h;
                }

        }

        if (max != null) {
            return max.intValue();
        }
        return 0;
    }

    /**
     * Height is that of the tallest child, as in maxIntrinsicHeight; an empty list gives 0.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int height) {
        int total = 0;

        for (int size = measurables.size(), i = 0; i < size; i++) {
            // Because the total starts at 0, a negative child value never lowers the result.
            total = Math.max(total, ((MeasurableNode) measurables.get(i)).minIntrinsicHeight(height));
        }

        return total;
    }
}
