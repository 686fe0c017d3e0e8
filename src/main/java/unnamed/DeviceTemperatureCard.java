/*
 * Renders a temperature card as a Compose content lambda: a column holding a row made of a
 * lower-limit label, a value field and an upper-limit label, then an optional scanning indicator
 * and an action button. The shown value comes from hand-typed text in manual mode, otherwise from
 * the formatted reading; the hint depends on the device state. Callbacks for text edits, focus and
 * the button live in the composer's remembered slots and are rebuilt only when the inputs they are
 * keyed on change. Each layout node is opened with startNode and closed with endGroup(true) in
 * strictly nested order.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every value the card needs, fixed at construction; invoke only reads these fields on each
 * composition.
 */
public final class DeviceTemperatureCard implements Function2 {
    public final TemperatureUiState device;
    public final boolean manualMode;
    public final Double temperature;
    public final boolean submitting;
    public final LocalContextValue context;
    public final CardController controller;
    public final Function0 onDisconnect;
    public final double lowerLimit;
    public final boolean editable;
    public final SignalState inputState;
    public final Callback onValueChange;
    public final MutableState textState;
    public final InputController inputController;
    public final double upperLimit;
    public final MutableState dialogState;
    public final MutableState resultState;
    public final MutableState errorState;

    public DeviceTemperatureCard(TemperatureUiState device, boolean manualMode, Double temperature, boolean submitting,
            LocalContextValue context, CardController controller, Function0 onDisconnect, double lowerLimit,
            boolean editable, SignalState inputState, Callback onValueChange, MutableState textState,
            InputController inputController, double upperLimit, MutableState dialogState,
            MutableState resultState, MutableState errorState) {
        this.device = device;
        this.manualMode = manualMode;
        this.temperature = temperature;
        this.submitting = submitting;
        this.context = context;
        this.controller = controller;
        this.onDisconnect = onDisconnect;
        this.lowerLimit = lowerLimit;
        this.editable = editable;
        this.inputState = inputState;
        this.onValueChange = onValueChange;
        this.textState = textState;
        this.inputController = inputController;
        this.upperLimit = upperLimit;
        this.dialogState = dialogState;
        this.resultState = resultState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Runs the body only when the composer reports work for these flags; otherwise the else
        // branch skips to the group end and keeps what was emitted before.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
            Modifier cardPadding = PaddingModifiers.paddingEach(modifierBase, 16.0F, 24.0F, 16.0F, 16.0F);
            KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, cardPadding);
            NodeConstructor constructor = ComposeNodeFactory.constructor;
            // Opens the column node. A new node is created while the composer is inserting,
            // otherwise the existing one is reused. The setters that follow push the measure
            // policy, locals, key hash and modifier onto it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeSetter setPolicy = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocalMap;
            Updater.set(setLocals, composer, columnLocals);
            Integer columnKeyValue = columnKey;
            NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            Updater.set(setKeyHash, composer, columnKeyValue);
            NodeSetter keyHashBlock = ComposeNodeFactory.applyCompositeKeyHash;
            NodeUpdates.applyBlock(composer, keyHashBlock);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            Updater.set(setModifier, composer, columnModifier);

            // The same modifier is reused for the row, the scanning row and the button.
            Color2 fillWidth = SizeModifiers.horizontalFill;
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, rowLocals);
            Updater.setCompositeKeyHash(rowKey, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, rowModifier);
            // Weights 0.2, 0.6 and 0.2 split the row, so the value field gets three times the
            // width of each limit label.
            Modifier lowerWeight = WeightModifiers.weight(0.2F);
            TemperatureViews.limitLabel(this.lowerLimit, 5, lowerWeight, composer, 0);

            boolean manual = this.manualMode;
            Double reading = this.temperature;
            MutableState text = this.textState;
            String hint = "";
            String value;
            // Value text: manual mode shows the typed text. Otherwise a non-null reading is
            // formatted to one decimal in the default locale, so 21.46 becomes "21.5", or "21,5"
            // under a comma-decimal locale. With no reading the field is empty.
            if (manual) {
                value = (String) text.getValue();
            } else if (reading != null) {
                value = String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{reading}, 1));
            } else {
                value = "";
            }

            Modifier valueWeight = WeightModifiers.weight(0.6F);
            TemperatureUiState device = this.device;
            // Hint: empty in manual mode, "---" when the device reports a missing reading, and the
            // old-temperature string resource otherwise. Each branch opens its own replace-group
            // key so the composer can tell the branches apart when the chosen one changes between
            // compositions.
            if (manual) {
                composer.startReplaceGroup(-1673316574);
                composer.endGroup(false);
            } else if (device.missingReading) {
                composer.startReplaceGroup(-1673234100);
                composer.endGroup(false);
                hint = "---";
            } else {
                hint = DescriptorBuilder.stringInGroup(composer, -53976343, R.string.text_old_temperature, composer, false);
            }

            long lastUpdated = device.lastUpdated;
            // The edit callback is rebuilt only when the text state object changes or the slot is
            // still empty on first composition. The rememberedValue reads must keep this order,
            // because remembered slots are positional.
            boolean textChanged = composer.changed(text);
            Object textSlot = composer.rememberedValue();
            EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
            if (textChanged || textSlot == empty) {
                textSlot = new ValueLambda(text, (byte) 9);
                composer.updateRememberedValue(textSlot);
            }

            Callback onText = (Callback) textSlot;
            CardController controller = this.controller;
            boolean controllerChanged = composer.changed(controller);
            Object focusSlot = composer.rememberedValue();
            InputController inputController = this.inputController;
            MutableState dialogState = this.dialogState;
            // The focus action captures the controller, input controller and dialog state but is
            // keyed only on the controller, so a new input controller or dialog state alone does
            // not rebuild it.
            if (controllerChanged || focusSlot == empty) {
                focusSlot = new FocusAction(controller, inputController, dialogState);
                composer.updateRememberedValue(focusSlot);
            }

            Function0 onFocus = (Function0) focusSlot;
            TemperatureViews.valueField(valueWeight, value, hint, this.editable, this.inputState, this.onValueChange, onText, onFocus,
                    inputController, lastUpdated, 0.0, 0.0, composer, 100663296);
            Modifier upperWeight = WeightModifiers.weight(0.2F);
            TemperatureViews.limitLabel(this.upperLimit, 6, upperWeight, composer, 0);
            // Closes the row node; the spacer that follows sits directly in the column.
            composer.endGroup(true);
            Spacer.spacer(composer, SizeModifiers.height(modifierBase, 12.0F));

            // Scanning indicator only while no reading is shown and the value is not entered by hand
            if (device.scanning && !manual && reading == null) {
                // This group key differs from the else branch, so toggling the indicator replaces
                // its subtree rather than reusing its slots.
                composer.startReplaceGroup(-1385348648);
                Modifier scanPadding = PaddingModifiers.paddingEachWithDefaults(fillWidth, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                RowMeasurePolicy scanPolicy = RowPolicies.rowMeasurePolicy(Arrangements.CENTER, centerVertically, composer, 54);
                int scanKey = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap scanLocals = composer.currentCompositionLocalMap();
                Modifier scanModifier = ModifierMaterializer.materialize(composer, scanPadding);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                Updater.set(setPolicy, composer, scanPolicy);
                Updater.set(setLocals, composer, scanLocals);
                Updater.setCompositeKeyHash(scanKey, composer, setKeyHash, composer, keyHashBlock);
                Updater.set(setModifier, composer, scanModifier);
                ProgressIndicators.circular(SizeModifiers.size(modifierBase, 18.0F), ColorAndTextUtils.getComposeColor(R.color.button_background, composer),
                        2.0F, 0L, 0, 0.0F, composer, 390, 56);
                Spacer.spacer(composer, SizeModifiers.width(8.0F));
                String scanningText = ResourceStrings.stringResource(R.string.text_scanning_device, composer);
                long textSize = TextUnits.sp(14);
                TextComposables.text(scanningText, null, LongValue.TEXT_COLOR, textSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24960, 0, 262122);
                // Closes the scanning row node, then the replace group, in reverse opening order.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1384378038);
                composer.endGroup(false);
            }

            Spacer.spacer(composer, SizeModifiers.height(modifierBase, 4.0F));
            StaticDefaults buttonDefaults = ButtonColorsFactory.DEFAULTS;
            // Enabled and disabled backgrounds come from color resources, and both states share
            // the same content color.
            long enabledColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
            long disabledColor = ColorAndTextUtils.getComposeColor(R.color.button_background_disabled, composer);
            long contentColor;
            ButtonColorSet colors = ButtonColorsFactory.colors(enabledColor, contentColor = LongValue.CONTENT_COLOR, disabledColor, contentColor,
                    composer, 0);
            // The button is enabled only when all four conditions hold: the device is ready, a
            // target is present, it is not locked, and no submit is in progress. A ready, unlocked
            // device with no target still shows a disabled button.
            boolean enabled = device.ready && device.target != null && !device.locked && !this.submitting;
            LocalContextValue context = this.context;
            // The confirm action is rebuilt when the context instance, controller or onDisconnect
            // changes. It uses | rather than || so every changed() call runs each time and the
            // slot reads stay aligned. The dialog, result and error states it also captures are
            // not part of the key.
            boolean changed = composer.changedInstance(context) | composer.changed(controller);
            Function0 onDisconnect = this.onDisconnect;
            boolean actionChanged = changed | composer.changed(onDisconnect);
            Object actionSlot = composer.rememberedValue();
            if (actionChanged || actionSlot == empty) {
                actionSlot = new ConfirmAction(context, controller, onDisconnect, dialogState, this.resultState, this.errorState);
                composer.updateRememberedValue(actionSlot);
            }

            // The label lambda is remembered under a fixed key and captures the device state.
            Buttons.button((Function0) actionSlot, fillWidth, enabled, null, colors, null, null, null,
                    ComposableLambdas.rememberLambda(1798211912, new CardLambda(device, (byte) 7), composer), composer,
                    805306416, 488);
            // Closes the column node opened at the top of the body.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
