/*
 * Wraps an activity in a no-argument Kotlin callback: invoking it finishes that activity, and the
 * stored byte is kept beside it.
 */
package unnamed;

import com.beltetec.ioliving.ui.BlastChillingActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The blast chilling list's way back (kind 1): the screen closes. */
public final class BlastChillingAction implements Function0 {
    public final BlastChillingActivityCompose activity;
    public final byte kind;

    public BlastChillingAction(BlastChillingActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.finish();
        // Function0 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
