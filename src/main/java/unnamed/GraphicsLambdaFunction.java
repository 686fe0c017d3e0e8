/*
 * Captures the arguments of a segmented progress indicator so the composer can call it again.
 * invoke ignores its second argument and forwards the stored values with changed flags derived
 * from 7.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GraphicsLambdaFunction implements Function2 {
    public final Modifier source;
    public final long start;
    public final long end;
    public final boolean enabled;
    public final float progress;

    public GraphicsLambdaFunction(Modifier source, long start, long end, int enabledFlag, float progress, int flags) {
        this.source = source;
        this.start = start;
        this.end = end;
        // Any nonzero flag counts as enabled, and invoke converts it back to 1 or 0.
        this.enabled = enabledFlag != 0;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;

        int changedFlags = ChangedFlagsHelper.updateChangedFlags(7);
        IndicatorsKt.SegmentedProgress(source, start, end, enabled ? 1 : 0, progress, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
