/*
 * Draws the chart screen's top app bar: the title comes from the delivery_text_chart_title string,
 * and the navigation slot renders ActionBar with a click that finishes the activity. The button's
 * enabled flag is the opposite of uploading, so the button cannot leave the screen while an upload
 * runs. The actions slot is empty and the colours argument is null.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The chart screen's top bar (kind 0): its title, and back, which is off while the upload runs. */
public final class rf4 implements Function2 {
    public final TemperatureChartActivityCompose activity;
    public final boolean uploading;
    public final byte kind;

    public rf4(TemperatureChartActivityCompose activity, boolean uploading, byte kind) {
        this.activity = activity;
        this.uploading = uploading;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Uses the same skip test as the other top bars: run when forced through bit 0 or when the
        // low two bits are not 2, otherwise jump to the group's end.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TopBars.topAppBar(ComposableLambdas.rememberLambda(-1630853262, (Function2) (c, flags) -> {
            TextComposables.text(StringResources.stringResource(R.string.delivery_text_chart_title, (Composer) c), null, 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 262142);
            return Unit.INSTANCE;
        }, composer), null, ComposableLambdas.rememberLambda(-1108394871, (Function2) (c, flags) -> {
            ActionBar.render((Function0) () -> {
                activity.finish();
                return Unit.INSTANCE;
            }, null, !uploading, null, null, HistoryComposableSingletons.backIcon, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        }, composer), (Function3) (scope, c, flags) -> Unit.INSTANCE, 0.0F, null, null, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
