/*
 * Draws a dialog body as a Function2 of composer and changed flags: a column with one text line
 * showing the limit, then two text fields bound to hour and minute text state. Only kind 0 has a
 * body; any other kind throws when invoked, not when constructed. hours and minutes feed only the
 * text line, while firstValue and secondValue carry the MutableState holders that the two fields
 * read and write.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MaxTimeContent implements Function2 {
    public final byte kind;
    /**
     * Used only in the formatted text line; the input fields start from the two states, not from
     * these numbers.
     */
    public final long hours;
    public final long minutes;
    /**
     * For kind 0, this is the MutableState holding the hours text.
     */
    public final Object firstValue;
    /**
     * For kind 0, this is the MutableState holding the minutes text.
     */
    public final Object secondValue;

    /**
     * Any byte is accepted here; an unsupported kind fails only later, inside invoke.
     */
    public MaxTimeContent(long j, long j2, Object obj, Object obj2, byte b) {
        this.kind = b;
        this.hours = j;
        this.minutes = j2;
        this.firstValue = obj;
        this.secondValue = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        boolean fallback = false;
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        switch (kind) {
            case 0:
                {
                    MutableState hoursText = (MutableState) firstValue;
                    MutableState minutesText = (MutableState) secondValue;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    int noFlags = TemperatureChartActivityCompose.NO_FLAGS;
                    // fallback is false, so the second argument is just the comparison, which is
                    // false only when the low two bits read exactly 2, for example flags 2.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2 ? true : fallback)) {
                        // The content color comes from the composition local and is reused for
                        // both fields' colors.
                        long contentColor = ((LongValue) composer.consume(ContentColorLocal.KEY)).value;
                        // The column spaces its children 12 apart and aligns them to the start.
                        KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(new SpacedArrangement(12.0F, new AppLog((byte) 2)), Alignments.Start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                        ComposeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        // This node is closed by the endGroup(true) after the minutes field.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
                        Updater.set(ComposeNodeFactory.setLocalMap, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, boxedKeyHash);
                        Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                        Updater.set(ComposeNodeFactory.setModifier, composer, materialized);
                        // The limit is formatted as hours, " h ", minutes, " m", so hours 2 and
                        // minutes 30 give "2 h 30 m", passed as the single format argument.
                        TextComposables.text(StringResources.stringResource(R.string.dialog_text_maximum_time, new Object[]{hours + " h " + minutes + " m"}, composer), null,
                                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        // The field shows the current hoursText value, not the hours number.
                        String hoursValue = (String) hoursText.getValue();
                        KeyboardSettings keyboard = new KeyboardSettings(3, 123);
                        Color2 fillWidth = SizeModifiers.horizontalFill;
                        // The two derived colors are the content color at 0.7 and 0.4 alpha,
                        // placed next to the content color in the field colors.
                        long focusedLabel = LongValue.withAlpha(0.7F, contentColor);
                        long unfocusedLabel = LongValue.withAlpha(0.4F, contentColor);
                        FieldColors colors = FieldColorDefaults.colors(0L, 0L, 0L, ThemeColors.backgroundColor(0L, composer, 1),
                                ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1),
                                ThemeColors.backgroundColor(0L, composer, 1), 0L, contentColor, focusedLabel, unfocusedLabel, contentColor,
                                0L, 0L, 0L, 0L, 0L, 0L, composer, 2147452687);
                        // Remembered values come back in call order within this group, so the
                        // hours handler must stay before the minutes handler; each SetterAction is
                        // built only while its slot is empty.
                        Object onHoursChange = composer.rememberedValue();
                        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
                        if (onHoursChange == empty) {
                            // The handler wraps hoursText, the same state the field reads its text
                            // from.
                            onHoursChange = new SetterAction(hoursText, (byte) 12);
                            composer.updateRememberedValue(onHoursChange);
                        }
                        e26.a(hoursValue, (Function1) onHoursChange, fillWidth, false, false, null, MaxTimeLabels.hoursLabel, null, null,
                                null, keyboard, null, false, 0, 0, null, colors, composer, 1573296, 196608, 4161464);
                        String minutesValue = (String) minutesText.getValue();
                        // The minutes field repeats the hours setup, with its own keyboard
                        // settings, color set and handler.
                        KeyboardSettings keyboard2 = new KeyboardSettings(3, 123);
                        long focusedLabel2 = LongValue.withAlpha(0.7F, contentColor);
                        long unfocusedLabel2 = LongValue.withAlpha(0.4F, contentColor);
                        FieldColors colors2 = FieldColorDefaults.colors(0L, 0L, 0L, ThemeColors.backgroundColor(0L, composer, 1),
                                ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1),
                                ThemeColors.backgroundColor(0L, composer, 1), 0L, contentColor, focusedLabel2, unfocusedLabel2, contentColor,
                                0L, 0L, 0L, 0L, 0L, 0L, composer, 2147452687);
                        Object onMinutesChange = composer.rememberedValue();
                        if (onMinutesChange == empty) {
                            onMinutesChange = new SetterAction(minutesText, (byte) 13);
                            composer.updateRememberedValue(onMinutesChange);
                        }
                        e26.a(minutesValue, (Function1) onMinutesChange, fillWidth, false, false, null, MaxTimeLabels.minutesLabel, null,
                                null, null, keyboard2, null, false, 0, 0, null, colors2, composer, 1573296, 196608, 4161464);
                        // Closes the column node opened before the text line.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                // The message names the bad byte, for example "Unknown kind 3".
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
