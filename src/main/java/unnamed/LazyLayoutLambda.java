/*
 * Holds one of two lambdas in a single Function3 class, picked by the kind byte that each
 * constructor sets. Kind 0 is a layout measure block that sizes a child from two float states.
 * Kind 1 is a composable modifier factory that wires an AnchoredDragState into a drag-scroll
 * modifier. Both constructors fill the same three fields, whose types and meaning depend on the
 * kind, so they are cast only inside the matching case.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class LazyLayoutLambda implements Function3 {
    public final byte kind;
    public final Object state;
    public final boolean reverseLayout;
    public final Object scrollState;

    public LazyLayoutLambda(AnchoredDragState state, boolean reverseLayout, EventBuffer scrollState) {
        this.kind = 1;
        this.state = state;
        this.reverseLayout = reverseLayout;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        Object scrollState = this.scrollState;
        boolean reverseLayout = this.reverseLayout;
        Object state = this.state;
        // Kind 0 measure: width and height come from the two float states, each clamped into the
        // incoming constraints. A state width of 300 within a 0 to 200 range gives 200.
        switch (kind) {
            case 0: {
                FloatStateHolder widthState = (FloatStateHolder) state;
                FloatStateHolder heightState = (FloatStateHolder) scrollState;
                MeasureContext scope = (MeasureContext) first;
                MeasurableChild measurable = (MeasurableChild) second;
                LayoutConstraints constraints = (LayoutConstraints) third;
                long packed = constraints.packed;
                int width = ConstraintMath.constrainWidth(widthState.current(), packed);
                long packedAgain = constraints.packed;
                int height = ConstraintMath.constrainHeight(heightState.current(), packedAgain);
                // When the boolean field is true, the child's min and max width are both pinned to
                // the clamped width; otherwise the incoming min and max width are kept.
                int minWidth = reverseLayout ? width : LayoutConstraints.minWidth(packedAgain);
                int maxWidth = !reverseLayout ? LayoutConstraints.maxWidth(packedAgain) : width;
                PlacedChild placeable = measurable.measure(LayoutConstraints.copy(constraints.packed, minWidth, maxWidth, 0, height, 4));
                int placedWidth = placeable.width;
                int placedHeight = placeable.height;
                PlacementBlock placement = new PlacementBlock(placeable, (byte) 4);
                // Reports a layout exactly the size of the placed child, with no alignment lines.
                return scope.layout(placedWidth, placedHeight, NoAlignmentLines.INSTANCE, placement);
            }
            default: {
                AnchoredDragState dragState = (AnchoredDragState) state;
                MutableState orientationState = dragState.orientation;
                EventBuffer events = (EventBuffer) scrollState;
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                composer.startReplaceGroup(-2137546592);
                Object direction = composer.consume(CompositionLocals.LAYOUT_DIRECTION);
                DirectionMode rtl = DirectionMode.Rtl;
                boolean enabledFlag = true;
                int isRtl = direction == rtl ? 1 : 0;
                // reverseDirection is false only for a horizontal orientation under right-to-left
                // layout. A vertical orientation always gives true.
                boolean reverseDirection = (AxisOrientation) orientationState.getValue() == AxisOrientation.Vertical || isRtl == 0;
                boolean stateChanged = composer.changed(dragState);
                Object slot = composer.rememberedValue();
                EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
                // The state lambda is rebuilt only when dragState changes, then held in a mutable
                // state so readers see the latest one.
                if (stateChanged || slot == empty) {
                    slot = new StateLambda(dragState, (byte) 17);
                    composer.updateRememberedValue(slot);
                }

                MutableState updatedState = StateUtils.rememberMutableState((Callback) slot, composer);
                Object dragSlot = composer.rememberedValue();
                // The drag state is created once, with no keys. It reaches the callback through
                // updatedState instead of capturing it directly.
                if (dragSlot == empty) {
                    ValueLambda onDelta = new ValueLambda(updatedState, (byte) 8);
                    LambdaDragState created = new LambdaDragState(onDelta);
                    composer.updateRememberedValue(created);
                    dragSlot = created;
                }

                DragStateBase draggable = (DragStateBase) dragSlot;
                boolean connectionChanged = composer.changed(draggable) | composer.changed(dragState);
                Object connectionSlot = composer.rememberedValue();
                if (connectionChanged || connectionSlot == empty) {
                    connectionSlot = new DragConnection(draggable, dragState);
                    composer.updateRememberedValue(connectionSlot);
                }

                // Dragging is enabled only when the boolean field is true and maxScroll is not 0.
                // A true field with maxScroll 0 still disables it.
                Modifier result = ScrollModifiers.dragScroll((DragConnection) connectionSlot, (AxisOrientation) orientationState.getValue(),
                        !reverseLayout || dragState.maxScroll.current() == 0.0F ? false : enabledFlag, reverseDirection, events);
                composer.endGroup(false);
                return result;
            }
        }
    }

    /**
     * Builds the kind 0 measure lambda.
     */
    public LazyLayoutLambda(boolean reverseLayout, FloatStateHolder state, FloatStateHolder scrollState) {
        this.kind = 0;
        this.reverseLayout = reverseLayout;
        this.state = state;
        this.scrollState = scrollState;
    }
}
