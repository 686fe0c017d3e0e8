package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The temperature screen's selection pieces: a dropdown of named choices (device, user, place,
 * category, subcategory), the state its input box shows, and the dialog that takes a temperature
 * typed in by hand.
 */
public final class SelectionComponents {
    private SelectionComponents() {
    }

    /** A read-only field with the chosen option's name; tapping it opens the list, a pick calls onSelect with the option's id. */
    public static void SelectionDropdown(String label, List options, Object selectedId, Function1 onSelect, Composer composer, int changed) {
        composer.startReplaceGroup(1879412604);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyComposerSlot.EMPTY) {
            remembered = StateUtils.createCompleted(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableState expanded = (MutableState) remembered;
        String text = "";
        for (Object item : options) {
            DropdownOption option = (DropdownOption) item;
            if (Objects.equals(option.id, selectedId)) {
                text = option.name;
                break;
            }
        }
        ExposedDropdownMenuBox.show((Boolean) expanded.getValue(), (Function1) open -> {
            expanded.setValue(open);
            return Unit.INSTANCE;
        }, SizeModifiers.horizontalFill, ComposableLambdas.rememberLambda(-1130592432,
                new PrimaryFieldContent(text, expanded, label, new ArrayList(options), onSelect), composer), composer, 48, 0);
        composer.endGroup(false);
    }

    public static ManualInputState createManualInputState(Double temperature, double min, double max, boolean noDevice, boolean manual) {
        return new ManualInputState(temperature, min, max, noDevice, manual);
    }

    /**
     * The temperature typed in by hand, with the limits it is checked against; OK hands on the value
     * once it reads as a number (a comma counts as the decimal point).
     */
    public static void ManualInputDialog(double min, double max, double current, String inputError, boolean entryReady, Function0 onDismiss,
            Function1 onConfirm, Composer composer, int changed) {
        composer.startReplaceGroup(-1404522170);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyComposerSlot.EMPTY) {
            remembered = StateUtils.createCompleted(Double.isNaN(current) ? "" : String.valueOf(current));
            composer.updateRememberedValue(remembered);
        }
        MutableState input = (MutableState) remembered;
        Double value = StringsKt.toDoubleOrNull(((String) input.getValue()).trim().replace(',', '.'));
        DialogHost.show((Function2) (c, flags) -> {
            Composer inner = (Composer) c;
            text(StringResources.stringResource(R.string.text_manual_input, inner), inner);
            text(StringResources.stringResource(R.string.temperature_limits_text, new Object[]{min, max}, inner), inner);
            TextFields.outlinedTextField((String) input.getValue(), (Function1) typed -> {
                input.setValue(typed);
                return Unit.INSTANCE;
            }, null, StringResources.stringResource(R.string.hint_temperature, inner), inner, 0);
            if (inputError != null) {
                text(inputError, inner);
            }
            button(() -> onConfirm.invoke(value), entryReady && value != null, StringResources.stringResource(R.string.button_ok, inner), inner);
            button(onDismiss, true, StringResources.stringResource(R.string.action_cancel, inner), inner);
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endGroup(false);
    }

    private static void text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    private static void button(Function0 onClick, boolean enabled, String label, Composer composer) {
        Buttons.button(onClick, null, enabled, null, null, null, null, null, (Function3) (scope, c, flags) -> {
            text(label, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
