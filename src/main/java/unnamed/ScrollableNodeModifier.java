/*
 * A semantics modifier node that publishes scroll information for a scroll state. The constructor
 * builds a backward action and calls initScrollState, which builds the axis range from two
 * ScrollLambda selectors and, only when enableScrollAction is true, a forward action.
 * applySemantics then writes these, a scroll-by action and the current offset into the receiver.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ScrollableNodeModifier extends BaseComponent implements SemanticsModifier {
    public Function0 content;
    public ScrollState state;
    public Orientation orientation;
    public boolean enableScrollAction;
    public final ScrollAction scrollBackward;
    public ScrollAxisRange scrollAxisRange;
    public ScrollAction scrollForward;

    public ScrollableNodeModifier(Function0 content, ScrollState state, Orientation orientation, boolean enableScrollAction) {
        this.content = content;
        this.state = state;
        this.orientation = orientation;
        this.enableScrollAction = enableScrollAction;
        this.scrollBackward = new ScrollAction(this, (byte) 0);
        // Must run here because applySemantics throws while scrollAxisRange is still null.
        initScrollState();
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    /**
     * Reads enableScrollAction at call time, so a later change to that field does not alter
     * scrollForward until this method runs again.
     */
    public final void initScrollState() {
        ScrollLambda scrollLambda0 = new ScrollLambda(this, (byte) 0);
        ScrollLambda scrollLambda1 = new ScrollLambda(this, (byte) 1);
        this.scrollAxisRange = new ScrollAxisRange(scrollLambda0, scrollLambda1);
        this.scrollForward = enableScrollAction ? new ScrollAction(this, (byte) 1) : null;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        SemanticsPropertyHelper.checkReceiver(receiver);

        SemanticsPropertyKey scrollBackwardKey = SemanticsKeys.ScrollBackwardKey;
        receiver.set(scrollBackwardKey, scrollBackward);

        // Only Vertical uses the vertical key; every other orientation is published under the
        // horizontal key.
        if (orientation == Orientation.Vertical) {
            if (scrollAxisRange == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
            SemanticsPropertyKey vertAxisKey = SemanticsKeys.VerticalAxisRangeKey;
            receiver.set(vertAxisKey, scrollAxisRange);
        } else {
            if (scrollAxisRange == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
            SemanticsPropertyKey horizAxisKey = SemanticsKeys.HorizontalAxisRangeKey;
            receiver.set(horizAxisKey, scrollAxisRange);
        }

        // The forward action is left out entirely when it was not enabled at the last
        // initScrollState.
        if (scrollForward != null) {
            receiver.set(SemanticsActionKeys.ScrollForwardKey, new AccessibilityAction(null, scrollForward));
        }

        // A fresh scroll-by action is built on every call rather than stored.
        ScrollLambda scrollLambda2 = new ScrollLambda(this, (byte) 2);
        ActionWrapper actionWrapper = new ActionWrapper(scrollLambda2, (byte) 24);
        AccessibilityAction action2 = new AccessibilityAction(null, actionWrapper);
        receiver.set(SemanticsActionKeys.ScrollByKey, action2);

        ScrollState localState = state;
        MutableIntState intState = localState.value;
        // The offset is read as a snapshot at the time of this call.
        int scrollOffset = ((Number) intState.getValue()).intValue();
        ScrollOffsetValue scrollOffsetValue = new ScrollOffsetValue(scrollOffset, 1);

        SemanticsPropertyKey scrollOffsetKey = SemanticsKeys.ScrollOffsetKey;
        receiver.set(scrollOffsetKey, scrollOffsetValue);
    }
}
