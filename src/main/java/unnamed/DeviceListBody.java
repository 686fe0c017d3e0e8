/*
 * Draws the logger screen's scaffold content as a Function3 taking the padding, the Composer and
 * the change flags. The fields hold the screen's lists, handlers and two MutableStates that this
 * body both reads and writes: a tap flips autoSyncState, and typing updates intervalText. After
 * the auto-sync row and the interval field it shows either a message or one row per logger, each
 * row keyed by the logger's address.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The logger screen's body under its top bar: automatic sync (a tap turns it on or off) with its
 * interval in minutes, then the loggers found, each opened by the screen's item handler. With no
 * logger listed it tells whether a scan still runs.
 */
public final class DeviceListBody implements Function3 {
    public final List devices;
    public final LoggerDeviceActivityCompose activity;
    public final Function1 onItemClick;
    public final Function1 onAutoSyncChange;
    public final Function1 onIntervalChange;
    public final Function0 onIntervalDone;
    public final MutableState autoSyncState;
    public final MutableState intervalText;
    public final boolean scanning;

    public DeviceListBody(List devices, LoggerDeviceActivityCompose activity, Function1 onItemClick, Function1 onAutoSyncChange,
            Function1 onIntervalChange, Function0 onIntervalDone, MutableState autoSyncState, MutableState intervalText, boolean scanning) {
        this.devices = devices;
        this.activity = activity;
        this.onItemClick = onItemClick;
        this.onAutoSyncChange = onAutoSyncChange;
        this.onIntervalChange = onIntervalChange;
        this.onIntervalDone = onIntervalDone;
        this.autoSyncState = autoSyncState;
        this.intervalText = intervalText;
        this.scanning = scanning;
    }

    @Override
    public final Object invoke(Object padding, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The composer decides from the change flags whether the body must run; when it need not,
        // the earlier output stays and the body skips to its group's end.
        if (!composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.emitNode(PaddingKt.padding(SizeModifiers.bothFill, (Padding) padding));
        // Read once per composition; the click lambda captures this snapshot, so each tap writes
        // the opposite of the label currently shown.
        boolean autoSync = (Boolean) autoSyncState.getValue();
        composer.emitNode(Clickables.clickable(SizeModifiers.horizontalFill, true, null, null, () -> {
            // The state is set before the handler runs, so the label flips on the next composition
            // even if the handler does nothing visible.
            autoSyncState.setValue(!autoSync);
            onAutoSyncChange.invoke(!autoSync);
            return Unit.INSTANCE;
        }, 0));
        text(StringResources.stringResource(autoSync ? R.string.text_auto_sync_on : R.string.text_auto_sync_off, composer), composer);
        composer.endGroup(true);
        // Each whole number is stored at once (the handler raises it to at least a minute); the
        // field keeps what was typed.
        TextFields.outlinedTextField((String) intervalText.getValue(), value -> {
            intervalText.setValue(value);
            // Text that is not a whole number, such as "" or "1a", yields null and stores nothing;
            // "15" passes 15 on.
            Integer minutes = StringsKt.toIntOrNull((String) value);
            if (minutes != null) {
                onIntervalChange.invoke(minutes);
            }
            return Unit.INSTANCE;
        }, SizeModifiers.horizontalFill, StringResources.stringResource(R.string.hint_minutes, composer), composer, 0);
        // The scanning flag decides the empty message: "please wait" while a scan runs, "no
        // devices" once none is running.
        if (devices.isEmpty()) {
            text(StringResources.stringResource(scanning ? R.string.text_please_wait_scanning : R.string.text_no_devices, composer), composer);
        }
        for (Object device : devices) {
            // Each entry must be a LoggerItem, or the cast throws ClassCastException.
            LoggerItem item = (LoggerItem) device;
            // A movable group keyed by the address lets each row keep its composition state when
            // the list order changes.
            composer.startMovableGroup(-1346111627, item.address);
            // The lambda captures this row's item, so a tap hands exactly that logger to
            // onItemClick.
            activity.loggerDeviceItem(item, () -> onItemClick.invoke(item), composer, 0);
            composer.endGroup(false);
        }
        composer.endGroup(true);
        return Unit.INSTANCE;
    }

    /**
     * Plain text with default styling; every row label and message in this body goes through it.
     */
    private static void text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
