/*
 * A composable restart lambda. It stores the arguments of a circular progress indicator call and
 * replays that call whenever the composer invokes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedLambda implements Function2 {
    public final Modifier spec;
    public final long duration;
    public final float amplitude;
    public final long delay;
    public final boolean repeat;
    public final float scale;
    public final short count;
    public final byte flags;

    public ParameterizedLambda(Modifier modifier, long duration, float scale, long delay, int loop, float alpha, int interactionFlag, int layoutFlag) {
        this.spec = modifier;
        this.duration = duration;
        this.amplitude = scale;
        this.delay = delay;
        // loop is kept as a boolean and converted back to 1 or 0 when the call is replayed.
        this.repeat = loop != 0;
        this.scale = alpha;
        // The narrowing casts keep only the low 16 bits of interactionFlag and the low 8 bits of
        // layoutFlag. For example, 0x1FFFF becomes 0xFFFF, which reads as -1 as a short.
        this.count = (short)interactionFlag;
        this.flags = (byte)layoutFlag;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlag) {
        Composer composerImpl = (Composer)composer;
        // The short count is sign-extended and then ORed with 1 before updateChangedFlags. A count
        // of 4 gives 5.
        int flags = RecomposeFlags.updateChangedFlags(this.count | 1);
        Modifier spec = this.spec;
        long duration = this.duration;
        float amplitude = this.amplitude;
        long delay = this.delay;
        boolean repeat = this.repeat;
        float scale = this.scale;
        ProgressIndicators.circular(spec, duration, amplitude, delay, repeat ? 1 : 0, scale, composerImpl, flags, this.flags);
        return Unit.INSTANCE;
    }
}
