/*
 * Holds the arguments of the chart screen's last RejectCommentDialog call. When Compose needs that
 * dialog redrawn, invoke calls it again on the same activity with the composer passed in, and the
 * second argument is ignored.
 */
package unnamed;

import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the chart screen's comment dialog (kind 8) with the arguments of its last call. */
public final class RejectCommentScope implements Function2 {
    public final TemperatureChartActivityCompose activity;
    public final List channels;
    public final Function2 onConfirm;
    public final Function0 onDismiss;
    public final int changed;
    public final byte kind;

    public RejectCommentScope(TemperatureChartActivityCompose activity, List channels, Function2 onConfirm, Function0 onDismiss, int changed, byte kind) {
        this.activity = activity;
        this.channels = channels;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The captured flags get their lowest bit set and pass through updateChangedFlags, the
        // same way RecordBoxRestart handles its flags.
        activity.RejectCommentDialog(channels, onConfirm, onDismiss, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
