/*
 * A two-argument function whose index, fixed at construction, picks one of thirty branches. Index
 * 0 folds labels into a comma-separated String. Every other index treats the arguments as a
 * Composer and an Integer flag word and emits one fixed banner, icon or text built from resources,
 * except 13 and 21, which emit nothing. All composable branches share one gate: content is emitted
 * only when composer.shouldExecute agrees, and otherwise skipToGroupEnd is called. Each composable
 * branch returns Unit.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedLambdaDispatcher implements Function2 {

    public final byte index;

    public ThemedLambdaDispatcher(byte index) {
        this.index = index;
    }

    // Case 0 joins labels with ", "; the other cases draw one piece of composable content each.
    @Override
    public final Object invoke(Object p0, Object p1) {
        // The index is a byte, so default covers 29 and also any other value, including negatives.
        byte index = this.index;
        // Used only by the padded icons in cases 8, 11, 24 and 27.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                String acc = (String) p0;
                Object elem = p1;
                // These getClass calls throw NullPointerException when either argument is null,
                // before any joining happens.
                acc.getClass();
                elem.getClass();
                // An empty accumulator yields just the element, so folding "a" and then "b" from
                // "" gives "a" and then "a, b", with no leading separator.
                return acc.length() == 0 ? elem.toString() : new StringBuilder(acc).append(", ").append(elem).toString();
            case 1:
                Composer composer = (Composer) p0;
                // Unboxing a null p1 throws NullPointerException, and a p1 that is not an Integer
                // throws ClassCastException; every composable case casts the same way.
                int intValue = (Integer) p1;
                // The gate passes the low bit and whether the two low bits differ from 2: for p1 =
                // 2 these are 0 and false, and for p1 = 3 they are 1 and true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Shows a banner with the button_blast_chilling_view string, which is looked
                    // up through the composer.
                    MessageBanner.showBanner(StringResources.stringResource(R.string.button_blast_chilling_view, composer), null, composer, 0);
                } else {
                    // When the gate refuses, the group is skipped rather than left empty; every
                    // composable case does the same.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer2 = (Composer) p0;
                int intValue2 = (Integer) p1;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Draws the homenega drawable as an icon with a null description and 0L in the
                    // fourth argument.
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer2, 6), null, null, 0L, composer2, 56, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer3 = (Composer) p0;
                int intValue3 = (Integer) p1;
                // Identical to case 1: the same banner and string.
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    MessageBanner.showBanner(StringResources.stringResource(R.string.button_blast_chilling_view, composer3), null, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer4 = (Composer) p0;
                int intValue4 = (Integer) p1;
                // Identical to case 2: the same homenega icon and arguments.
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer4, 6), null, null, 0L, composer4, 56, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer5 = (Composer) p0;
                int intValue5 = (Integer) p1;
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Shows the blast_chilling_comment string as text, with every other text
                    // argument left null, 0 or false.
                    TextComposables.text(StringResources.stringResource(R.string.blast_chilling_comment, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer6 = (Composer) p0;
                int intValue6 = (Integer) p1;
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Shows a literal "-" rather than a resource string, and passes 6 where the
                    // resource-based text calls pass 0.
                    TextComposables.text("-", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer7 = (Composer) p0;
                int intValue7 = (Integer) p1;
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Shows a banner with the button_hygiene_sample_view string.
                    MessageBanner.showBanner(StringResources.stringResource(R.string.button_hygiene_sample_view, composer7), null, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer8 = (Composer) p0;
                int intValue8 = (Integer) p1;
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // A homenega icon with an empty description, a 24-unit padding built on the
                    // modifier companion, and LongValue.PRIMARY in place of 0L.
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer8, 6), "", PaddingKt.paddingAll(modifierCompanion, 24.0f), LongValue.PRIMARY, composer8, 3512, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer9 = (Composer) p0;
                int intValue9 = (Integer) p1;
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Draws ic_menu_dot with an empty description and otherwise the same arguments
                    // as the plain homenega icon.
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer9, 6), "", null, 0L, composer9, 56, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer10 = (Composer) p0;
                int intValue10 = (Integer) p1;
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // Shows the text_manual_input string as text.
                    TextComposables.text(StringResources.stringResource(R.string.text_manual_input, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer11 = (Composer) p0;
                int intValue11 = (Integer) p1;
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Draws the manually drawable with 24-unit padding, but passes 0L where case 8
                    // passes LongValue.PRIMARY.
                    IconComposables.icon(PainterResources.load(R.drawable.manually, composer11, 6), null, PaddingKt.paddingAll(modifierCompanion, 24.0f), 0L, composer11, 440, 8);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer12 = (Composer) p0;
                int intValue12 = (Integer) p1;
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    // Shows the same hygiene sample string as case 7, but as plain text instead of
                    // a banner.
                    TextComposables.text(StringResources.stringResource(R.string.button_hygiene_sample_view, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer13 = (Composer) p0;
                int intValue13 = (Integer) p1;
                // Emits nothing when the gate agrees, and only skips the group when it refuses.
                if (!composer13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer14 = (Composer) p0;
                int intValue14 = (Integer) p1;
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    // A homenega icon with a null description and modifier, passing
                    // LongValue.PRIMARY.
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer14, 6), null, null, LongValue.PRIMARY, composer14, 3128, 4);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer15 = (Composer) p0;
                int intValue15 = (Integer) p1;
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    // Like case 14, but with the ic_menu_dot drawable.
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer15, 6), null, null, LongValue.PRIMARY, composer15, 3128, 4);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer16 = (Composer) p0;
                int intValue16 = (Integer) p1;
                if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    // Shows the literal "60" as text, with the same 6 argument as the "-" case.
                    TextComposables.text("60", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer17 = (Composer) p0;
                int intValue17 = (Integer) p1;
                if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    // Draws changecamera_nega with its description taken from the
                    // description_switch_camera_button string, and passes LongValue.SECONDARY.
                    IconComposables.icon(PainterResources.load(R.drawable.changecamera_nega, composer17, 6), StringResources.stringResource(R.string.description_switch_camera_button, composer17), null, LongValue.SECONDARY, composer17, 3080, 4);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer18 = (Composer) p0;
                int intValue18 = (Integer) p1;
                if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2)) {
                    // Identical to case 9 except for a null description instead of an empty one.
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer18, 6), null, null, 0L, composer18, 56, 12);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer19 = (Composer) p0;
                int intValue19 = (Integer) p1;
                if (composer19.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    // Shows the action_refresh string as text.
                    TextComposables.text(StringResources.stringResource(R.string.action_refresh, composer19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer20 = (Composer) p0;
                int intValue20 = (Integer) p1;
                if (composer20.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    // Draws the refresh drawable with the plain icon arguments.
                    IconComposables.icon(PainterResources.load(R.drawable.refresh, composer20, 6), null, null, 0L, composer20, 56, 12);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer21 = (Composer) p0;
                int intValue21 = (Integer) p1;
                // Emits nothing, the same as case 13.
                if (!composer21.shouldExecute(intValue21 & 1, (intValue21 & 3) != 2)) {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer22 = (Composer) p0;
                int intValue22 = (Integer) p1;
                if (composer22.shouldExecute(intValue22 & 1, (intValue22 & 3) != 2)) {
                    // Shows the dialog_smartkitchen_bluetooth_recovery_title string as text.
                    TextComposables.text(StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_recovery_title, composer22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer23 = (Composer) p0;
                int intValue23 = (Integer) p1;
                if (composer23.shouldExecute(intValue23 & 1, (intValue23 & 3) != 2)) {
                    // Shows a banner with the button_tasks string.
                    MessageBanner.showBanner(StringResources.stringResource(R.string.button_tasks, composer23), null, composer23, 0);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer24 = (Composer) p0;
                int intValue24 = (Integer) p1;
                if (composer24.shouldExecute(intValue24 & 1, (intValue24 & 3) != 2)) {
                    // Matches case 8 except that the description is null rather than an empty
                    // string.
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer24, 6), null, PaddingKt.paddingAll(modifierCompanion, 24.0f), LongValue.PRIMARY, composer24, 3512, 0);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer25 = (Composer) p0;
                int intValue25 = (Integer) p1;
                if (composer25.shouldExecute(intValue25 & 1, (intValue25 & 3) != 2)) {
                    // Identical to case 15.
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer25, 6), null, null, LongValue.PRIMARY, composer25, 3128, 4);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer26 = (Composer) p0;
                int intValue26 = (Integer) p1;
                if (composer26.shouldExecute(intValue26 & 1, (intValue26 & 3) != 2)) {
                    // Shows a banner with the button_temperature_sample_view string.
                    MessageBanner.showBanner(StringResources.stringResource(R.string.button_temperature_sample_view, composer26), null, composer26, 0);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer27 = (Composer) p0;
                int intValue27 = (Integer) p1;
                if (composer27.shouldExecute(intValue27 & 1, (intValue27 & 3) != 2)) {
                    // Identical to case 8, with an empty description, the padding and
                    // LongValue.PRIMARY.
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer27, 6), "", PaddingKt.paddingAll(modifierCompanion, 24.0f), LongValue.PRIMARY, composer27, 3512, 0);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer28 = (Composer) p0;
                int intValue28 = (Integer) p1;
                if (composer28.shouldExecute(intValue28 & 1, (intValue28 & 3) != 2)) {
                    // Identical to case 18.
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer28, 6), null, null, 0L, composer28, 56, 12);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer29 = (Composer) p0;
                int intValue29 = (Integer) p1;
                if (composer29.shouldExecute(intValue29 & 1, (intValue29 & 3) != 2)) {
                    // Shows the menu_temperature_samples string as text, for index 29 and any
                    // unmatched index.
                    TextComposables.text(StringResources.stringResource(R.string.menu_temperature_samples, composer29), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
        }
    }
}
