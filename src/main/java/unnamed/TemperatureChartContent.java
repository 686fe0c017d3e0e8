package unnamed;

import kotlin.Unit;

/**
 * Holds every argument HeaderChecks.Content needs, so the content can be invoked later as a
 * two-argument function that is given only the Composer.
 */
public final class TemperatureChartContent implements oq1 {
    public final CategoryUiState owner;
    public final UnitCallback heading;
    public final UnitCallback caption;
    public final Callback onConfirm;
    public final Callback onCancel;
    public final Callback onSelect;
    public final Callback onToggle;
    public final Callback onRefresh;
    public final Callback onReset;
    public final Callback onClose;
    public final UnitCallback onBack;
    public final Callback onSave;
    public final UnitCallback onShare;
    public final UnitCallback onDelete;
    public final UnitCallback onEdit;
    public final UnitCallback onOpen;
    public final UnitCallback onShow;
    public final UnitCallback onHide;
    public final UnitCallback onLoad;
    public final Modifier modifier;

    /**
     * The trailing int n is accepted but never stored.
     */
    public TemperatureChartContent(final CategoryUiState owner, final UnitCallback heading, final UnitCallback caption, final Callback onConfirm, final Callback onCancel, final Callback onSelect, final Callback onToggle, final Callback onRefresh, final Callback onReset, final Callback onClose, final UnitCallback onBack, final Callback onSave, final UnitCallback onShare, final UnitCallback onDelete, final UnitCallback onEdit, final UnitCallback onOpen, final UnitCallback onShow, final UnitCallback onHide, final UnitCallback onLoad, final Modifier modifier, final int n) {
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
    public final Object h(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        HeaderChecks.Content(this.owner, this.heading, this.caption, this.onConfirm, this.onCancel, this.onSelect, this.onToggle, this.onRefresh, this.onReset, this.onClose, this.onBack, this.onSave, this.onShare, this.onDelete, this.onEdit, this.onOpen, this.onShow, this.onHide, this.onLoad, this.modifier, composer, ChangedBits.update(1));
        return Unit.INSTANCE;
    }
}
