package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The loggers' top bar slots, picked by kind: 0 the title, the module the screen was opened for
 * (its dishwasher, oven or transportation extra); 1 the back button, which closes the screen.
 */
public final class ContentSlot implements Function2 {
    public final LoggerDeviceActivityCompose activity;
    public final byte kind;

    public ContentSlot(LoggerDeviceActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else if (this.kind == 0) {
            int title = activity.ovenFlag ? R.string.module_oven : activity.transportationFlag ? R.string.module_delivery : R.string.module_dishwasher;
            TextComposables.text(StringResources.stringResource(title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null,
                    composer, 0, 0, 0);
        } else {
            LoggerDeviceActivityCompose screen = this.activity;
            ActionBar.render(() -> {
                screen.finish();
                return Unit.INSTANCE;
            }, null, false, null, null, TaskIconPalette.back, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
