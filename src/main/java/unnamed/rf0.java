/*
 * Fills an open selection dropdown with one menu item per option, each showing the option's name.
 * Picking an item reports the option's id through onSelect and then sets expanded to false, which
 * closes the menu.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The items of a selection dropdown (kinds 0-3, one per field variant): a pick selects the option's id and closes the menu. */
public final class rf0 implements Function3 {
    public final ArrayList options;
    public final Function1 onSelect;
    public final MutableState expanded;
    public final byte kind;

    public rf0(ArrayList options, Function1 onSelect, MutableState expanded, byte kind) {
        this.options = options;
        this.onSelect = onSelect;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The mask 0x11 keeps bit 0 and bit 4; the body runs when forced or when those bits are
        // not exactly 16, otherwise the composer skips to the group's end.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            for (Object item : options) {
                DropdownOption option = (DropdownOption) item;
                // Each item sits in a movable group keyed by option.id, so its composition state
                // follows the option if the list is reordered.
                composer.startMovableGroup(-1517315425, option.id);
                MenuComponents.renderIcon((Function2) (c, flags) -> {
                    TextComposables.text(option.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 262142);
                    return Unit.INSTANCE;
                }, () -> {
                    onSelect.invoke(option.id);
                    expanded.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, null, null, true, null, null, composer, 0, 16);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
