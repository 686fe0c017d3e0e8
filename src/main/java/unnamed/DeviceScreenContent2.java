/*
 * A two-argument function object that captures every argument for
 * LoggerDeviceActivityCompose.loggerDeviceScreen and replays them when called with a Composer and
 * an Integer. The constructor's last int parameter is accepted but never stored. invoke only
 * null-checks the Integer and passes a flag word derived from 7 in its place.
 */
package unnamed;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeviceScreenContent2 implements Function2 {
    public final int mStep;
    public final LoggerDeviceActivityCompose mScreen;
    public final Function0 mOnCancel;
    public final Function0 mOnAction;
    public final boolean mDismissable;
    public final Function1 mFooter;
    public final Function0 mOnDismiss;
    public final Function0 mOnConfirm;
    public final Function1 mDialogContent;
    public final List mItems;
    public final Function1 mBody;
    public final String mTitle;
    public final boolean mShowSheet;
    public final boolean mEnabled;

    public DeviceScreenContent2(LoggerDeviceActivityCompose deviceActivityCompose, boolean showSheet, int step, List items, boolean enabled, String title, Function0 onConfirm, Function1 body, Function1 dialogContent, Function0 onDismiss, Function1 footer, boolean dismissable, Function0 onAction, Function0 onCancel, int unused) {
        this.mScreen = deviceActivityCompose;
        this.mShowSheet = showSheet;
        this.mStep = step;
        this.mItems = items;
        this.mEnabled = enabled;
        this.mTitle = title;
        this.mOnConfirm = onConfirm;
        this.mBody = body;
        this.mDialogContent = dialogContent;
        this.mOnDismiss = onDismiss;
        this.mFooter = footer;
        this.mDismissable = dismissable;
        this.mOnAction = onAction;
        this.mOnCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        int i = LoggerDeviceActivityCompose.NO_FLAGS;
        // The flag word for the replayed call comes from the constant 7, not from the incoming
        // Integer.
        int n = RecomposeFlags.updateChangedFlags(7);

        // mScreen is the receiver, and the stored fields follow the screen method's parameter
        // order, with the Composer and flags last.
        mScreen.loggerDeviceScreen(mShowSheet, mStep, mItems, mEnabled, mTitle, mOnConfirm, mBody, mDialogContent, mOnDismiss, mFooter, mDismissable, mOnAction, mOnCancel, composer, n);

        return Unit.INSTANCE;
    }
}
