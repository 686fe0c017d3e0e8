/*
 * Captures a CategoryUiState, a Modifier and eighteen Function0 and Callback values once. Each
 * invoke passes them unchanged to HeaderChecks.Content, together with the composer from its first
 * argument. The same content can then be called again as a two-argument function without the
 * caller rebuilding the long argument list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemperatureChartContent implements Function2 {
    public final CategoryUiState owner;
    public final Function0 heading;
    public final Function0 caption;
    public final Callback onConfirm;
    public final Callback onCancel;
    public final Callback onSelect;
    public final Callback onToggle;
    public final Callback onRefresh;
    public final Callback onReset;
    public final Callback onClose;
    public final Function0 onBack;
    public final Callback onSave;
    public final Function0 onShare;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onOpen;
    public final Function0 onShow;
    public final Function0 onHide;
    public final Function0 onLoad;
    public final Modifier modifier;

    /**
     * Arguments are stored in the order HeaderChecks.Content takes them. Several share the type
     * Callback or Function0, so swapping two of them still compiles but sends the action to the
     * wrong slot.
     */
    public TemperatureChartContent(final CategoryUiState owner, final Function0 heading, final Function0 caption, final Callback onConfirm, final Callback onCancel, final Callback onSelect, final Callback onToggle, final Callback onRefresh, final Callback onReset, final Callback onClose, final Function0 onBack, final Callback onSave, final Function0 onShare, final Function0 onDelete, final Function0 onEdit, final Function0 onOpen, final Function0 onShow, final Function0 onHide, final Function0 onLoad, final Modifier modifier, final int n) {
        this.owner = owner;
        this.heading = heading;
        this.caption = caption;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onRefresh = onRefresh;
        this.onReset = onReset;
        this.onClose = onClose;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onOpen = onOpen;
        this.onShow = onShow;
        this.onHide = onHide;
        this.onLoad = onLoad;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer; any other type throws ClassCastException.
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The second argument must be a non-null Integer, or the cast or unboxing throws. Whatever
        // int arrives, the flags passed on are always ChangedBits.update(1).
        HeaderChecks.Content(this.owner, this.heading, this.caption, this.onConfirm, this.onCancel, this.onSelect, this.onToggle, this.onRefresh, this.onReset, this.onClose, this.onBack, this.onSave, this.onShare, this.onDelete, this.onEdit, this.onOpen, this.onShow, this.onHide, this.onLoad, this.modifier, composer, ChangedBits.update(1));
        return Unit.INSTANCE;
    }
}
