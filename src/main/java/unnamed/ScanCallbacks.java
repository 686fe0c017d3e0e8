package unnamed;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of the logger screen's scan window: the scan is stopped, and the screen, which still
 * wants one, starts the next.
 */
public final class ScanCallbacks implements Function0 {
    public final LoggerDeviceActivityCompose activity;
    public final byte kind;

    public ScanCallbacks(LoggerDeviceActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.scanController.onStop.invoke();
        return Unit.INSTANCE;
    }
}
