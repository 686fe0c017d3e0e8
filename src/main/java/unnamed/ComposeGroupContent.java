/*
 * A Compose content lambda that forwards its stored history state, callback and three suppliers to
 * DeviceListContent.renderGroup. It passes a changed mask built by ChangedFlags.bits(1) and the
 * stored flags byte.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeGroupContent implements Function2 {
    public final HistoryUiState group;
    public final ValueCallback onSelect;
    public final Function0 content3;
    public final Function0 content4;
    public final Function0 content5;
    public final byte flags;

    /**
     * i2 is narrowed to a byte, so values above 127 wrap, for example 200 becomes -56.
     */
    public ComposeGroupContent(HistoryUiState historyUiState, ValueCallback valueCallback, Function0 actionSupplier, Function0 actionSupplier2, Function0 actionSupplier3, int i, int i2) {
        this.group = historyUiState;
        this.onSelect = valueCallback;
        this.content3 = actionSupplier;
        this.content4 = actionSupplier2;
        this.content5 = actionSupplier3;
        this.flags = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // renderGroup gets ChangedFlags.bits(1) instead of the incoming flags; the cast above
        // still fails fast if obj2 is not an Integer.
        DeviceListContent.renderGroup(this.group, this.onSelect, this.content3, this.content4, this.content5, composer, ChangedFlags.bits(1), this.flags);
        return Unit.INSTANCE;
    }
}
