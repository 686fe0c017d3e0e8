package unnamed;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import java.util.List;
import kotlin.Unit;

/**
 * Holds every argument of a DeviceListContent call so the call can be made later with only a
 * composer.
 */
public final class DeviceScreenContent2 implements Function2 {
    public final int mStep;
    public final LoggerDeviceActivityCompose mScreen;
    public final ActionSupplier mOnCancel;
    public final ActionSupplier mOnAction;
    public final boolean mDismissable;
    public final Function1 mFooter;
    public final ActionSupplier mOnDismiss;
    public final ActionSupplier mOnConfirm;
    public final Function1 mDialogContent;
    public final List mItems;
    public final Function1 mBody;
    public final String mTitle;
    public final boolean mShowSheet;
    public final boolean mEnabled;

    /**
     * The last int argument is not stored.
     */
    public DeviceScreenContent2(LoggerDeviceActivityCompose deviceActivityCompose, boolean showSheet, int step, List items, boolean enabled, String title, ActionSupplier onConfirm, Function1 body, Function1 dialogContent, ActionSupplier onDismiss, Function1 footer, boolean dismissable, ActionSupplier onAction, ActionSupplier onCancel, int unused) {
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
        int n = ChangedFlags.update(7);

        mScreen.DeviceListContent(mShowSheet, mStep, mItems, mEnabled, mTitle, mOnConfirm, mBody, mDialogContent, mOnDismiss, mFooter, mDismissable, mOnAction, mOnCancel, composer, n);

        return Unit.INSTANCE;
    }
}
