/*
 * On each invoke, measures the free height of the view's visible window frame above or below an
 * element, less a margin on each side, and passes it to heightSink.h, never below 0.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImeOffsetProvider implements Function0 {
    public final ViewRef viewRef;
    public final i53 heightSink;
    public final MutableState stateFlow;
    public final int offset;

    public ImeOffsetProvider(ViewRef viewRef, int offset, MutableState stateFlow, i53 heightSink) {
        this.viewRef = viewRef;
        this.offset = offset;
        this.stateFlow = stateFlow;
        this.heightSink = heightSink;
    }

    @Override
    public final Object invoke() {
        View view = this.viewRef.view;
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        ja2 coordinates = (ja2) this.stateFlow.getValue();

        // Bounds fall back to ei3.e when the coordinates are missing or coordinates.U() is false.
        ei3 bounds = (coordinates == null || !coordinates.U())
                ? ei3.e
                : h75.a(coordinates.i(0L), re5.c(coordinates.K()));
        // Example: frame 0..1000, margin 16, element 300..400. The visible span is 16..984, and
        // the free space max(284, 584) = 584 goes through vn2.d. An element at 1200 lies below the
        // frame, which gives 968.
        int margin = this.offset;
        int visibleTop = top + margin;
        int visibleBottom = bottom - margin;
        float boundsTop = bounds.b;
        float boundsBottom = bounds.d;
        // Larger free space above or below the element, or the whole visible height when it lies outside the frame
        this.heightSink.h(Math.max((boundsTop > bottom || boundsBottom < top) ? visibleBottom - visibleTop : vn2.d(Math.max(boundsTop - visibleTop, visibleBottom - boundsBottom)), 0));
        return Unit.INSTANCE;
    }
}
