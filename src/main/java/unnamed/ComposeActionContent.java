/*
 * A Compose content lambda that draws one button. Whether it is enabled depends on a
 * SettingsFilter and a text state. The only constructor sets variant 0, and invoke handles just
 * that case. It either skips the group or builds the button. The click handler it remembers pairs
 * the value callback with the text state and is rebuilt only when the callback instance changes.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ComposeActionContent implements Function2 {
    public final byte variant;
    public final Object context;
    public final long duration;
    public final Object scope;
    public final Object state;

    public ComposeActionContent(SettingsFilter settingsFilter, Function1 valueCallback, long j, MutableState mutableBooleanState) {
        this.variant = 0;
        this.context = settingsFilter;
        this.scope = valueCallback;
        this.duration = j;
        this.state = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.state;
        long j = this.duration;
        Object obj4 = this.scope;
        Object obj5 = this.context;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Passes bit 0 of the flags and whether the low two bits differ from 2. For
                // example, flags 2 gives false and 3 gives true. When shouldExecute returns false,
                // the group is skipped instead.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MutableState mutableBooleanState = (MutableState) obj3;
                    String value = (String) mutableBooleanState.getValue();
                    SettingsFilter settingsFilter = (SettingsFilter) obj5;
                    // The button is enabled only when the filter is active and, if the filter
                    // requires a value, the text is not blank. An active filter that requires a
                    // value, with text made only of spaces, stays disabled.
                    boolean isEnabled = settingsFilter.isActive() && (!settingsFilter.requiresValue() || !StringsKt.isBlank(value));
                    boolean changedInstance = composer.changedInstance(obj4);
                    Object rememberedValue = composer.rememberedValue();
                    // Makes a new ValueWrapper when the callback instance changed or when the slot
                    // is still empty on first composition.
                    if (changedInstance || rememberedValue == EmptyComposerSlot.EMPTY) {
                        rememberedValue = new ValueWrapper((Function1) obj4, mutableBooleanState, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    p43 defaults = ButtonDefaults.a;
                    // The colour passed in as j is used directly, and again at 0.4 alpha as a
                    // second colour argument.
                    Buttons.button((Function0) rememberedValue, null, isEnabled, null, ButtonDefaults.a(j, LongValue.DEFAULT_VALUE, LongValue.withAlpha(0.4f, j), 0L, composer, 8), null, null, null, IconContent.DEFAULT, composer, 805306368, 490);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
