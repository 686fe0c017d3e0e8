/*
 * Composes the history page body in one of three branches. With no place id, it draws a clickable
 * row for each visible place, and a tap passes that place's id to onSelect. With a place that is
 * available, it draws one card per record, with the label first when there are none. Otherwise it
 * draws an empty group. Device nicknames are mapped by device id from the DataHandler and handed
 * to each card, together with the record's status and the state's lastUpdated time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The temperature history's page: with no place selected the list of places (a tap selects one),
 * else the place's samples as cards, each opening its details on a tap; the label shows when there
 * is nothing to list.
 */
public final class HistoryPageContent implements Function2 {
    public final Function1 onSelect;
    public final TemperatureFetchRow current;
    public final HistoryUiState state;
    public final Long placeId;
    public final String label;
    public final ArrayList items;
    public final boolean unavailable;

    public HistoryPageContent(Function1 onSelect, TemperatureFetchRow current, HistoryUiState state, Long placeId, String label, ArrayList items,
            boolean unavailable) {
        this.onSelect = onSelect;
        this.current = current;
        this.state = state;
        this.placeId = placeId;
        this.label = label;
        this.items = items;
        this.unavailable = unavailable;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs only when shouldExecute agrees. When changed & 3 is 2, nothing forces a
        // run, and the whole group is skipped.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (placeId == null) {
            composer.startReplaceGroup(-1383166318);
            for (TemperaturePlaceRow place : state.places) {
                if (!place.visible) {
                    continue;
                }
                // The group is keyed by place id, so each row keeps its composition slots when
                // places are added, removed or reordered.
                composer.startMovableGroup(-1383140043, place.id);
                Modifier row = Clickables.clickable(SizeModifiers.horizontalFill, true, null, null, () -> onSelect.invoke(place.id), 0);
                composer.emitNode(row);
                text(place.name, composer);
                // endGroup(true) closes the node emitted for the row, and endGroup(false) then
                // closes the movable group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else if (!unavailable) {
            composer.startReplaceGroup(-1382873511);
            // For an empty list only the label shows, and the loop below draws nothing.
            if (items.isEmpty()) {
                text(label, composer);
            }
            DataHandler dataHandler = ComposeHelpers.dataHandler(composer);
            // A device id seen twice keeps the nickname of its last occurrence in instantDevices.
            HashMap deviceNames = new HashMap<>();
            for (InstantDevice device : dataHandler.instantDevices) {
                deviceNames.put(device.id, device.nickname);
            }
            for (Object item : items) {
                DeviceRecord record = (DeviceRecord) item;
                // The group is keyed by the record's local id, so the remembered Boolean state
                // (false at first) stays with that record when the list changes.
                composer.startMovableGroup(-1382761988, record.localId);
                Object remembered = composer.rememberedValue();
                if (remembered == EmptyComposerSlot.EMPTY) {
                    remembered = StateUtils.createCompleted(Boolean.FALSE);
                    composer.updateRememberedValue(remembered);
                }
                new HistoryCardLambda((MutableState) remembered, record, ComposeHelpers.statusOf(record, dataHandler), deviceNames,
                        state.lastUpdated).invoke(composer, 0);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else {
            // The unavailable case still opens its own keyed group, so it never reuses the slots
            // of the other two branches.
            composer.startReplaceGroup(-1382509027);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }

    private static void text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
