/*
 * Draws the box from top to bottom: the reading line, the limits line when a subcategory is
 * chosen, the deviation line, the comment field, the manual input button when ready, and Save. The
 * comment lives in commentState, which the text field, the clear effect and Save all share. Both
 * buttons are disabled while inProgress is true. Each conditional line sits in a replace group
 * with its own key, and each else branch opens an empty group, so both paths emit one group there.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The temperature screen's input box: the reading (or what it waits for), the subcategory's limits
 * and a flag when the reading is outside them, the comment, manual input (no device, selection
 * complete) and Save, which hands the comment on; the comment is cleared after each saved sample.
 */
public final class gf4 implements Function2 {
    public final TemperatureUiState state;
    public final boolean noDeviceSelected;
    public final Double currentAbsoluteTemp;
    public final boolean inProgress;
    public final jl1 focusManager;
    public final c44 keyboard;
    public final Function0 onHold;
    /**
     * minTemp and maxTemp only feed the limits text.
     */
    public final double minTemp;
    public final boolean manualReady;
    public final ManualInputState inputState;
    public final Function1 onSave;
    public final MutableState commentState;
    public final ql1 focusRequester;
    public final double maxTemp;
    public final MutableState manualValueState;
    public final MutableState bottomInset;
    public final MutableState showManualInputDialog;

    public gf4(TemperatureUiState state, boolean noDeviceSelected, Double currentAbsoluteTemp, boolean inProgress, jl1 focusManager, c44 keyboard,
            Function0 onHold, double minTemp, boolean manualReady, ManualInputState inputState, Function1 onSave, MutableState commentState,
            ql1 focusRequester, double maxTemp, MutableState manualValueState, MutableState bottomInset, MutableState showManualInputDialog) {
        this.state = state;
        this.noDeviceSelected = noDeviceSelected;
        this.currentAbsoluteTemp = currentAbsoluteTemp;
        this.inProgress = inProgress;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
        this.onHold = onHold;
        this.minTemp = minTemp;
        this.manualReady = manualReady;
        this.inputState = inputState;
        this.onSave = onSave;
        this.commentState = commentState;
        this.focusRequester = focusRequester;
        this.maxTemp = maxTemp;
        this.manualValueState = manualValueState;
        this.bottomInset = bottomInset;
        this.showManualInputDialog = showManualInputDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body is skipped only if the composer agrees; (changed & 3) != 2 is false just when
        // the low two bits are 2, e.g. changed 6, and true for 3 or 7.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // A saved sample moves the clear key on; the comment goes with it.
        EffectHandler.launchedEffect((Function2) (scope, continuation) -> {
            commentState.setValue("");
            return Unit.INSTANCE;
        }, composer, state.tempClearRequestKey);
        String reading;
        if (currentAbsoluteTemp != null) {
            // One decimal in the device locale: 3.46 gives "3.5 °C", or "3,5 °C" where a comma is
            // the decimal mark.
            reading = String.format(Locale.getDefault(), "%.1f °C", currentAbsoluteTemp);
        } else {
            // Without a reading, the message depends on whether a device is picked: with none
            // selected the no-temperature text shows, otherwise the wait text.
            reading = StringResources.stringResource(noDeviceSelected ? R.string.text_no_temperature : R.string.text_wait_temperature, composer);
        }
        text(reading, composer);
        // An id of 0 counts as no subcategory, like null, so no limits line is drawn.
        if (state.selectedSubCategoryId != null && state.selectedSubCategoryId != 0) {
            composer.startReplaceGroup(-1955140612);
            // minTemp and maxTemp fill the format arguments in that order.
            text(StringResources.stringResource(R.string.temperature_limits_text, new Object[]{minTemp, maxTemp}, composer), composer);
            composer.endGroup(false);
        } else {
            // An empty group with a different key stands in for the hidden line, so each branch
            // emits exactly one group here.
            composer.startReplaceGroup(-1954931397);
            composer.endGroup(false);
        }
        // The deviation flag comes from inputState, not from comparing the reading with minTemp
        // and maxTemp here.
        if (inputState.isOutOfRange()) {
            composer.startReplaceGroup(-1954862116);
            text(StringResources.stringResource(R.string.text_deviation, composer), composer);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1954715909);
            composer.endGroup(false);
        }
        // Each keystroke writes the whole new text into commentState, and that state is the only
        // place the comment is kept.
        TextFields.outlinedTextField((String) commentState.getValue(), (Function1) typed -> {
            commentState.setValue(typed);
            return Unit.INSTANCE;
        }, null, StringResources.stringResource(R.string.hint_comment, composer), composer, 0);
        if (manualReady) {
            composer.startReplaceGroup(-1954473220);
            // onHold is invoked first, then the dialog flag turns true.
            button(() -> {
                onHold.invoke();
                showManualInputDialog.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, !inProgress, StringResources.stringResource(R.string.text_manual_input, composer), composer);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1954186757);
            composer.endGroup(false);
        }
        button(() -> {
            // Focus is cleared and the keyboard hidden before onSave, which gets the comment as it
            // reads at click time, not at composition.
            focusManager.clearFocus(true);
            keyboard.hide();
            onSave.invoke(commentState.getValue());
            return Unit.INSTANCE;
        }, state.canSave && !inProgress, StringResources.stringResource(R.string.button_save, composer), composer);
        return Unit.INSTANCE;
    }

    /**
     * Every text in this box goes through here, with the other arguments fixed as shown.
     */
    private static void text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    private static void button(Function0 onClick, boolean enabled, String label, Composer composer) {
        // The label is drawn inside the button's content lambda, using the composer that lambda
        // receives.
        Buttons.button(onClick, null, enabled, null, null, null, null, null, (Function3) (scope, c, flags) -> {
            text(label, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
