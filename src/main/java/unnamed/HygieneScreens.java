/*
 * Draws the cleanliness flow as one composable driven by CategoryUiState. It shows a status text
 * chosen by the step's ordinal, then the widgets for that step. On START and DATA_READ it adds the
 * place, category, subcategory and person choices. It then adds the main, manual-input and close
 * buttons, and last the bond and save dialogs. Each section has its own replace group whose key
 * changes with what it shows, so different content never reuses the same slots. Taps only call the
 * passed callbacks; nothing here changes the state.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The cleanliness screen's content: the step and what goes with it (the Lumitesters found, the
 * reading, the result typed by hand), the place, category, subcategory and person to choose, and the
 * bond dialog and the save form when they are open. Each button hands on to the screen's callbacks.
 */
public final class HygieneScreens {
    private HygieneScreens() {
    }

    public static void Screen(CategoryUiState state, Function0 onMainAction, Function0 onClose, Function1 onDeviceSelected,
            Function1 onUserSelected, Function1 onPlaceSelected, Function1 onCategorySelected, Function1 onSubCategorySelected,
            Function1 onValueTyped, Function1 onSave, Function0 onSaveClosed, Function1 onBond, Function0 onBondClosed,
            Function0 onConnect, Function0 onCheckBluetooth, Function0 onManualInput, Function0 onCancel, Function0 onTypeReading,
            Function0 onRestart, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1299402718);
        LoadTrigger status = state.status;
        // STATUS_TEXTS is indexed by ordinal, so it needs one entry per LoadTrigger constant, in
        // declaration order; a constant with no entry throws out of bounds.
        text(StringResources.stringResource(STATUS_TEXTS[status.ordinal()], composer), composer);
        if (!state.key.isEmpty()) {
            text(state.key, composer);
        }
        // The key 10 plus the ordinal gives each step's section its own group, so changing step
        // replaces the section instead of updating it in place.
        composer.startReplaceGroup(10 + status.ordinal());
        switch (status) {
            case BT_SCAN:
            case DEVICE_LIST:
                List<SelectedItem> devices = state.devices;
                for (int i = 0; i < devices.size(); i++) {
                    SelectedItem device = devices.get(i);
                    // A dot marks the device at selectedDeviceIndex; an index outside the list
                    // marks none.
                    String label = (i == state.selectedDeviceIndex ? "\u25CF " : "") + device.name + " " + device.address;
                    // The callback receives the list position, not the device itself.
                    button(call(onDeviceSelected, i), label, composer);
                }
                break;
            case BT_BONDED:
                button(onConnect, StringResources.stringResource(R.string.cleanliness_connect, composer), composer);
                break;
            case ERROR_NO_BLUETOOTH:
                button(onCheckBluetooth, StringResources.stringResource(R.string.dialog_button_try_again, composer), composer);
                break;
            case NO_DEVICES:
            case ERROR_BT_CONNECTING:
            case ERROR_BT_READING:
            case ERROR_BT_BOND:
            case SAMPLE_MISSING:
            case COMPLETED:
                button(onRestart, StringResources.stringResource(R.string.dialog_button_try_again, composer), composer);
                // Only a failed read or a missing sample also offers typing the reading by hand.
                if (status == LoadTrigger.ERROR_BT_READING || status == LoadTrigger.SAMPLE_MISSING) {
                    button(onTypeReading, StringResources.stringResource(R.string.text_manual_input, composer), composer);
                }
                break;
            case DATA_READ:
                // In manual input the reading is an editable field that feeds onValueTyped;
                // otherwise valueText is shown inside the result string.
                if (state.manualInput) {
                    TextFields.outlinedTextField(state.valueText, onValueTyped, null,
                            StringResources.stringResource(R.string.cleanliness_rlu, composer), composer, 0);
                } else {
                    text(StringResources.stringResource(R.string.cleanliness_result, new Object[]{state.valueText}, composer), composer);
                }
                break;
            default:
                break;
        }
        composer.endGroup(false);
        // Keys 31 and 30 keep the choices section apart from its empty form, which is used on
        // every other step.
        composer.startReplaceGroup(status == LoadTrigger.DATA_READ || status == LoadTrigger.START ? 31 : 30);
        if (status == LoadTrigger.DATA_READ || status == LoadTrigger.START) {
            choices(R.string.cleanliness_place, state.samplePlaces, state.samplePlaceId, onPlaceSelected, composer);
            choices(R.string.cleanliness_category, state.categories, state.categoryId, onCategorySelected, composer);
            composer.startReplaceGroup(32);
            text(StringResources.stringResource(R.string.cleanliness_subcategory, composer), composer);
            for (CategoryEntry entry : state.subCategories) {
                // No subcategory chosen means no entry gets the dot.
                String mark = state.subCategoryId != null && entry.id == state.subCategoryId ? "\u25CF " : "";
                button(call(onSubCategorySelected, entry.id), mark + entry.name, composer);
            }
            composer.endGroup(false);
            // The person choice appears only when there is more than one user to pick from.
            if (state.users.size() > 1) {
                choices(R.string.cleanliness_person, state.users, state.userId, onUserSelected, composer);
            }
        }
        composer.endGroup(false);
        composer.startReplaceGroup(33);
        // MAIN_ACTION_TEXTS is indexed like STATUS_TEXTS and needs the same length, one entry per
        // constant.
        int mainText = MAIN_ACTION_TEXTS[status.ordinal()];
        if (mainText != 0) {
            button(onMainAction, StringResources.stringResource(mainText, composer), composer);
        }
        // compareTo follows declaration order, so manual input is offered on every step up to and
        // including BT_READING.
        if (status.compareTo(LoadTrigger.BT_READING) <= 0) {
            button(onManualInput, StringResources.stringResource(R.string.text_manual_input, composer), composer);
        }
        // A step whose main button already reads close gets no second close button. Example:
        // ordinal 2 maps to button_close, so that step shows a single close button, wired to
        // onMainAction.
        if (mainText != R.string.button_close) {
            // After START and up to BT_READING, close goes to onCancel; at START or after
            // BT_READING it goes to onClose.
            button(status.compareTo(LoadTrigger.START) > 0 && status.compareTo(LoadTrigger.BT_READING) <= 0 ? onCancel : onClose,
                    StringResources.stringResource(R.string.button_close, composer), composer);
        }
        composer.endGroup(false);
        // Keys 35/34 here and 37/36 below switch each dialog's group with its visibility.
        composer.startReplaceGroup(state.bondDialogVisible ? 35 : 34);
        if (state.bondDialogVisible && !state.devices.isEmpty()) {
            // The index is clamped into 0..size-1, so an out-of-range selection still picks a
            // device; the isEmpty check keeps size-1 from being -1. Example: index 5 with 3
            // devices picks index 2.
            SelectedItem device = state.devices.get(Math.max(0, Math.min(state.selectedDeviceIndex, state.devices.size() - 1)));
            // Confirming passes that device's address to onBond.
            AlertDialog.show(StringResources.stringResource(R.string.cleanliness_bond_title, composer), device.name + " " + device.address,
                    StringResources.stringResource(R.string.cleanliness_bond, composer), call(onBond, device.address), onBondClosed,
                    StringResources.stringResource(R.string.button_cancel, composer), null, null, 0L, 0L, 0L, true, false, null, composer, 0,
                    0, 0);
        }
        composer.endGroup(false);
        composer.startReplaceGroup(state.saveDialogVisible ? 37 : 36);
        if (state.saveDialogVisible && state.settingsFilter != null) {
            // The notes text is remembered across recompositions, starts empty, and the same state
            // object goes to both the form and its save action.
            Object notes = composer.rememberedValue();
            if (notes == EmptyComposerSlot.EMPTY) {
                notes = StateUtils.createCompleted("");
                composer.updateRememberedValue(notes);
            }
            long accent = ColorAndTextUtils.getComposeColor(R.color.logger_fault_text, composer);
            long buttonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
            new HistoryCardLambda(state.saveTitle, state.settingsFilter, state.valueText, accent, (MutableState) notes).invoke(composer, 0);
            new ComposeActionContent(state.settingsFilter, onSave, buttonColor, (MutableState) notes).invoke(composer, 0);
            button(onSaveClosed, StringResources.stringResource(R.string.button_cancel, composer), composer);
        }
        composer.endGroup(false);
        composer.endGroup(false);
    }

    /** What each step says, by its ordinal. */
    private static final int[] STATUS_TEXTS = {
            R.string.cleanliness_start, R.string.cleanliness_scanning, R.string.cleanliness_no_devices,
            R.string.cleanliness_device_list, R.string.cleanliness_bonding, R.string.cleanliness_bonded,
            R.string.cleanliness_connecting, R.string.cleanliness_connected, R.string.cleanliness_reading,
            R.string.cleanliness_error_connecting, R.string.cleanliness_error_reading, R.string.cleanliness_data_read,
            R.string.cleanliness_saving, R.string.cleanliness_completed, R.string.cleanliness_error_bond,
            R.string.cleanliness_sample_missing, R.string.no_bluetooth_error};

    /** The main button's word by the step's ordinal (0: none), as the screen's main action goes. */
    private static final int[] MAIN_ACTION_TEXTS = {
            R.string.cleanliness_start_button, 0, R.string.button_close, R.string.cleanliness_connect, 0, 0, 0, 0, 0,
            R.string.button_close, R.string.button_close, R.string.button_save, 0, R.string.button_close, R.string.button_close,
            R.string.button_close, R.string.button_close};

    /**
     * The title's resource id also serves as the group key, so each list of choices gets its own
     * group.
     */
    private static void choices(int title, List<CategoryItem> items, Integer selected, Function1 onSelected, Composer composer) {
        composer.startReplaceGroup(title);
        text(StringResources.stringResource(title, composer), composer);
        for (CategoryItem item : items) {
            String mark = selected != null && item.id == selected ? "\u25CF " : "";
            button(call(onSelected, item.id), mark + item.name, composer);
        }
        composer.endGroup(false);
    }

    /**
     * Binds a one-argument callback to a value fixed when the button is built, giving a
     * no-argument click handler.
     */
    private static Function0 call(Function1 handler, Object value) {
        return () -> {
            handler.invoke(value);
            return Unit.INSTANCE;
        };
    }

    private static void text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, composer, 0, 0, 0);
    }

    private static void button(Function0 onClick, String label, Composer composer) {
        // The label is drawn through the button's content lambda, and the scope argument is not
        // used.
        Buttons.button(onClick, null, true, null, null, null, null, null, (Function3) (scope, c, flags) -> {
            text(label, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
