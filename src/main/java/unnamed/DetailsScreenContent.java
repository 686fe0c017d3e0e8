/*
 * Compose calls the two-argument invoke for kinds 2 and 3, and the form calls the one-argument or
 * no-argument invoke for kinds 4 to 12. Kind 2 remembers a payload state and a session effect,
 * then renders kind 3 with that state. Kind 3 reads the activity's states, remembers nine
 * callbacks and hands everything to the content surface. It adds an info dialog while the payload
 * holds a value. The callbacks write straight into the activity's states, and those writes
 * recompose kind 3.
 */
package unnamed;

import com.beltetec.ioliving.ui.BlastChillingEventDetailsActivityCompose;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The blast chilling event details' content and its callbacks, picked by kind. 2: the content the
 * activity sets (the screen under the app's theme, with the expired-session dialog); 3: the
 * screen, UiComponents.ContentSurface on the activity's states; 4-10: the form's changes; 11: back
 * and close; 12: save.
 */
public final class DetailsScreenContent implements Function0, Function1, Function2 {
    /**
     * Every invoke casts owner to the details activity, so only that activity may be passed here.
     */
    public final Object owner;
    /**
     * Only kind 3 reads state: it is the payload state that kind 2 remembered.
     */
    public final Object state;
    public final byte kind;

    /**
     * For kinds that need no payload state.
     */
    public DetailsScreenContent(Object owner, byte kind) {
        this(owner, null, kind);
    }

    public DetailsScreenContent(Object owner, Object state, byte kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        BlastChillingEventDetailsActivityCompose activity = (BlastChillingEventDetailsActivityCompose) owner;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        // When the composer can skip this group, its earlier output stays and nothing below runs.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
        if (kind == 2) {
            // The payload state is created once and then kept across recompositions. Kind 2 shares
            // it with the effect and with kind 3.
            Object payload = composer.rememberedValue();
            if (payload == empty) {
                payload = StateUtils.createCompleted(null);
                composer.updateRememberedValue(payload);
            }
            MutableState payloadState = (MutableState) payload;
            // The effect is rebuilt only for a new activity instance; otherwise the remembered one
            // is reused.
            boolean changedActivity = composer.changed(activity);
            Object effect = composer.rememberedValue();
            if (changedActivity || effect == empty) {
                effect = new SessionEventsEffect(activity, payloadState, (byte) 2);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on Unit, a key that never changes.
            EffectHandler.launchedEffect((Function2) effect, composer, Unit.INSTANCE);
            ComposeRunner.render(ComposableLambdas.rememberLambda(-716392471, new DetailsScreenContent(activity, payloadState, (byte) 3), composer),
                    composer, 6);
            return Unit.INSTANCE;
        }
        // A kind 3 built without a state would fail at payloadState.getValue() below.
        MutableState payloadState = (MutableState) state;
        DataHandler handler = activity.dataHandler;
        if (handler == null) {
            // This call always throws, so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
            throw null;
        }
        BlastChillingRecord record = (BlastChillingRecord) activity.sessionState.getValue();
        // The chart's address changes with the record's latest reading, so a new reading loads it
        // again; with no record it ends in ts=0.
        long timestamp = record != null ? record.timestamp : 0L;
        String chartUrl = FragmentEffectUtils.concatIntAndString(activity.eventId, "https://charts.example/api/consumer/get_blast_chilling_chart.php?id=")
                + "&ts=" + timestamp;
        Object[] callbacks = new Object[9];
        // The nine remembered slots are read in a fixed order, which must stay the same on every
        // recomposition. Slot index i holds kind 4 + i, so index 0 is kind 4 and index 8 is kind
        // 12.
        for (int index = 0; index < callbacks.length; index++) {
            boolean activityChanged = composer.changedInstance(activity);
            Object callback = composer.rememberedValue();
            if (activityChanged || callback == empty) {
                callback = new DetailsScreenContent(activity, (byte) (4 + index));
                composer.updateRememberedValue(callback);
            }
            callbacks[index] = callback;
        }
        // The parameter order is not the slot order. Slot 7 (kind 11, back) goes first, then slots
        // 0, 1, 3, 5, 2, 4 and 6 for kinds 4, 5, 7, 9, 6, 8 and 10. Slot 8 (kind 12, save) goes
        // last. Changing a parameter position means moving the matching slot index.
        UiComponents.ContentSurface((Boolean) activity.isLoading.getValue(), (Boolean) activity.isBusy.getValue(),
                (String) activity.eventState.getValue(), (String) activity.eventDetailsState.getValue(), record,
                activity.originalItems, activity.currentItems, (BlastChillingCategory) activity.errorState.getValue(),
                activity.changeCounter.g(), (Boolean) activity.isEditing.getValue(), (String) activity.notesText.getValue(),
                (String) activity.commentText.getValue(), (String) activity.labelText.getValue(), chartUrl, handler.getAuthToken(),
                temperatureLimit(record, handler), handler, (Function0) callbacks[7], (Function1) callbacks[0], (Function1) callbacks[1],
                (Function1) callbacks[3], (Function1) callbacks[5], (Function1) callbacks[2], (Function1) callbacks[4],
                (Function1) callbacks[6], (Function0) callbacks[8], composer, 0);
        if ((UiPayload) payloadState.getValue() != null) {
            // Each branch opens its own keyed group, the empty one included, so the slots stay
            // consistent when the dialog appears or goes.
            composer.startReplaceGroup(476839088);
            boolean dismissChanged = composer.changedInstance(activity);
            Object dismiss = composer.rememberedValue();
            if (dismissChanged || dismiss == empty) {
                // The dismiss callback gets the same payload state as the dialog.
                dismiss = new TaskDispatch(activity, payloadState, (byte) 9);
                composer.updateRememberedValue(dismiss);
            }
            AlertDialog.info((Function0) dismiss, composer, 0);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(477363794);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * The temperature the chilling starts from, as the device's blast chilling settings give it:
     * the place's first, then the instant device's; 65 without a record or settings.
     */
    public static double temperatureLimit(BlastChillingRecord record, DataHandler handler) {
        if (record == null) {
            return 65.0;
        }
        // Both lookups use the record's deviceId. Suppose a place is found but its settings are
        // null, and the instant device's startTemp is 70: the result is 70.
        DeviceInfo place = handler.findPlaceById(record.deviceId);
        if (place != null && place.blastChillingSettings != null) {
            return place.blastChillingSettings.startTemp;
        }
        InstantDevice device = handler.findInstantDeviceById(record.deviceId);
        if (device != null && device.blastChillingSettings != null) {
            return device.blastChillingSettings.startTemp;
        }
        return 65.0;
    }

    @Override
    public final Object invoke(Object value) {
        BlastChillingEventDetailsActivityCompose activity = (BlastChillingEventDetailsActivityCompose) owner;
        switch (kind) {
            case 4: {
                // Another category leaves no subcategory of the old one selected.
                if (value != activity.errorState.getValue()) {
                    activity.selectedItemState.setValue(null);
                    activity.notesText.setValue("");
                }
                activity.errorState.setValue(value);
                break;
            }
            case 5:
                activity.selectedItemState.setValue(value);
                break;
            case 6:
                activity.notesText.setValue(value);
                break;
            case 7:
                activity.pendingActionState.setValue(value);
                break;
            case 8:
                activity.commentText.setValue(value);
                break;
            case 9:
                // A status the user picked shows as that status, no longer as the running one.
                activity.changeCounter.h((Integer) value);
                activity.isEditing.setValue(Boolean.TRUE);
                break;
            // Kind 10, the label; any kind not listed also lands here.
            default:
                activity.labelText.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        BlastChillingEventDetailsActivityCompose activity = (BlastChillingEventDetailsActivityCompose) owner;
        if (kind == 11) {
            // Going through the dispatcher lets any registered back callback run before the
            // default back handling.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        // Kind 12, save: no endpoint for an edited event exists in the app, so nothing is sent.
        return Unit.INSTANCE;
    }
}
