package unnamed;

import com.beltetec.ioliving.instant.R;

/**
 * One dispatcher for many two-argument lambdas chosen by index. Indexes 1 to 28 and the default
 * each take a composer and an int of flags.
 */
public final class ThemedLambdaDispatcher implements oq1 {

    public final byte index;

    public ThemedLambdaDispatcher(byte index) {
        this.index = index;
    }

    // Case 0 joins labels with ", "; the other cases draw one piece of composable content each.
    @Override
    public final Object h(Object p0, Object p1) {
        byte index = this.index;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        ds4 unit = ds4.a;
        switch (index) {
            case 0:
                String acc = (String) p0;
                DisplayItem elem = (DisplayItem) p1;
                // getClass() makes a null accumulator or element throw before any joining happens.
                acc.getClass();
                elem.getClass();
                // Example: folding "A" then "B" from "" gives "A", then "A, B"; an empty
                // accumulator never gets a leading separator.
                return acc.length() == 0 ? elem.toString() : new StringBuilder(acc).append(", ").append(elem).toString();
            case 1:
                rr1 composer = (rr1) p0;
                int intValue = (Integer) p1;
                // composer.P gets bit 0 of the flags and whether the low two bits are not 2.
                // Example: 3 gives (1, true) and 2 gives (0, false). If P returns false,
                // composer.S() runs and nothing is emitted. Every composable case below uses this
                // same guard.
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Cases 1 and 3 emit the same banner text, and so do cases 2 and 4; changing
                    // one case does not change its twin.
                    MessageBanner.showBanner(StringResources.getString(R.string.button_blast_chilling_view, composer), null, composer, 0);
                } else {
                    composer.S();
                }
                return unit;
            case 2:
                rr1 composer2 = (rr1) p0;
                int intValue2 = (Integer) p1;
                if (composer2.P(intValue2 & 1, (intValue2 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer2, 6), null, null, 0L, composer2, 56, 12);
                } else {
                    composer2.S();
                }
                return unit;
            case 3:
                rr1 composer3 = (rr1) p0;
                int intValue3 = (Integer) p1;
                if (composer3.P(intValue3 & 1, (intValue3 & 3) != 2)) {
                    MessageBanner.showBanner(StringResources.getString(R.string.button_blast_chilling_view, composer3), null, composer3, 0);
                } else {
                    composer3.S();
                }
                return unit;
            case 4:
                rr1 composer4 = (rr1) p0;
                int intValue4 = (Integer) p1;
                if (composer4.P(intValue4 & 1, (intValue4 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer4, 6), null, null, 0L, composer4, 56, 12);
                } else {
                    composer4.S();
                }
                return unit;
            case 5:
                rr1 composer5 = (rr1) p0;
                int intValue5 = (Integer) p1;
                if (composer5.P(intValue5 & 1, (intValue5 & 3) != 2)) {
                    TextComposables.text(StringResources.getString(R.string.blast_chilling_comment, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.S();
                }
                return unit;
            case 6:
                rr1 composer6 = (rr1) p0;
                int intValue6 = (Integer) p1;
                if (composer6.P(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Literal text, not a string resource, so it is the same in every locale.
                    TextComposables.text("-", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.S();
                }
                return unit;
            case 7:
                rr1 composer7 = (rr1) p0;
                int intValue7 = (Integer) p1;
                if (composer7.P(intValue7 & 1, (intValue7 & 3) != 2)) {
                    MessageBanner.showBanner(StringResources.getString(R.string.button_hygiene_sample_view, composer7), null, composer7, 0);
                } else {
                    composer7.S();
                }
                return unit;
            case 8:
                rr1 composer8 = (rr1) p0;
                int intValue8 = (Integer) p1;
                if (composer8.P(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // The content description here is the empty string, while cases 2 and 4 pass
                    // null with the same drawable.
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer8, 6), "", SizeModifiers.padding(modifierCompanion, 24.0f), LongValue.PRIMARY, composer8, 3512, 0);
                } else {
                    composer8.S();
                }
                return unit;
            case 9:
                rr1 composer9 = (rr1) p0;
                int intValue9 = (Integer) p1;
                if (composer9.P(intValue9 & 1, (intValue9 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer9, 6), "", null, 0L, composer9, 56, 12);
                } else {
                    composer9.S();
                }
                return unit;
            case 10:
                rr1 composer10 = (rr1) p0;
                int intValue10 = (Integer) p1;
                if (composer10.P(intValue10 & 1, (intValue10 & 3) != 2)) {
                    TextComposables.text(StringResources.getString(R.string.text_manual_input, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.S();
                }
                return unit;
            case 11:
                rr1 composer11 = (rr1) p0;
                int intValue11 = (Integer) p1;
                if (composer11.P(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Same 24 padding as cases 8, 24 and 27, but here with the manually drawable
                    // and a null description.
                    IconComposables.icon(PainterResources.load(R.drawable.manually, composer11, 6), null, SizeModifiers.padding(modifierCompanion, 24.0f), 0L, composer11, 440, 8);
                } else {
                    composer11.S();
                }
                return unit;
            case 12:
                rr1 composer12 = (rr1) p0;
                int intValue12 = (Integer) p1;
                if (composer12.P(intValue12 & 1, (intValue12 & 3) != 2)) {
                    TextComposables.text(StringResources.getString(R.string.button_hygiene_sample_view, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.S();
                }
                return unit;
            case 13:
                rr1 composer13 = (rr1) p0;
                int intValue13 = (Integer) p1;
                // Case 13 emits nothing even when P returns true; only the false branch calls S().
                if (!composer13.P(intValue13 & 1, (intValue13 & 3) != 2)) {
                    composer13.S();
                }
                return unit;
            case 14:
                rr1 composer14 = (rr1) p0;
                int intValue14 = (Integer) p1;
                if (composer14.P(intValue14 & 1, (intValue14 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer14, 6), null, null, LongValue.PRIMARY, composer14, 3128, 4);
                } else {
                    composer14.S();
                }
                return unit;
            case 15:
                rr1 composer15 = (rr1) p0;
                int intValue15 = (Integer) p1;
                if (composer15.P(intValue15 & 1, (intValue15 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer15, 6), null, null, LongValue.PRIMARY, composer15, 3128, 4);
                } else {
                    composer15.S();
                }
                return unit;
            case 16:
                rr1 composer16 = (rr1) p0;
                int intValue16 = (Integer) p1;
                if (composer16.P(intValue16 & 1, (intValue16 & 3) != 2)) {
                    // Fixed "60" text, not localized, passed with the same flags as the "-" text
                    // in case 6.
                    TextComposables.text("60", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.S();
                }
                return unit;
            case 17:
                rr1 composer17 = (rr1) p0;
                int intValue17 = (Integer) p1;
                if (composer17.P(intValue17 & 1, (intValue17 & 3) != 2)) {
                    // This is the only icon here that takes its content description from a string
                    // resource.
                    IconComposables.icon(PainterResources.load(R.drawable.changecamera_nega, composer17, 6), StringResources.getString(R.string.description_switch_camera_button, composer17), null, LongValue.SECONDARY, composer17, 3080, 4);
                } else {
                    composer17.S();
                }
                return unit;
            case 18:
                rr1 composer18 = (rr1) p0;
                int intValue18 = (Integer) p1;
                if (composer18.P(intValue18 & 1, (intValue18 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer18, 6), null, null, 0L, composer18, 56, 12);
                } else {
                    composer18.S();
                }
                return unit;
            case 19:
                rr1 composer19 = (rr1) p0;
                int intValue19 = (Integer) p1;
                if (composer19.P(intValue19 & 1, (intValue19 & 3) != 2)) {
                    TextComposables.text(StringResources.getString(R.string.action_refresh, composer19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.S();
                }
                return unit;
            case 20:
                rr1 composer20 = (rr1) p0;
                int intValue20 = (Integer) p1;
                if (composer20.P(intValue20 & 1, (intValue20 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.refresh, composer20, 6), null, null, 0L, composer20, 56, 12);
                } else {
                    composer20.S();
                }
                return unit;
            case 21:
                rr1 composer21 = (rr1) p0;
                int intValue21 = (Integer) p1;
                // Case 21 is empty like case 13, so it only keeps the guard and the S() call.
                if (!composer21.P(intValue21 & 1, (intValue21 & 3) != 2)) {
                    composer21.S();
                }
                return unit;
            case 22:
                rr1 composer22 = (rr1) p0;
                int intValue22 = (Integer) p1;
                if (composer22.P(intValue22 & 1, (intValue22 & 3) != 2)) {
                    TextComposables.text(StringResources.getString(R.string.dialog_smartkitchen_bluetooth_recovery_title, composer22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.S();
                }
                return unit;
            case 23:
                rr1 composer23 = (rr1) p0;
                int intValue23 = (Integer) p1;
                if (composer23.P(intValue23 & 1, (intValue23 & 3) != 2)) {
                    MessageBanner.showBanner(StringResources.getString(R.string.button_tasks, composer23), null, composer23, 0);
                } else {
                    composer23.S();
                }
                return unit;
            case 24:
                rr1 composer24 = (rr1) p0;
                int intValue24 = (Integer) p1;
                if (composer24.P(intValue24 & 1, (intValue24 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer24, 6), null, SizeModifiers.padding(modifierCompanion, 24.0f), LongValue.PRIMARY, composer24, 3512, 0);
                } else {
                    composer24.S();
                }
                return unit;
            case 25:
                rr1 composer25 = (rr1) p0;
                int intValue25 = (Integer) p1;
                if (composer25.P(intValue25 & 1, (intValue25 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer25, 6), null, null, LongValue.PRIMARY, composer25, 3128, 4);
                } else {
                    composer25.S();
                }
                return unit;
            case 26:
                rr1 composer26 = (rr1) p0;
                int intValue26 = (Integer) p1;
                if (composer26.P(intValue26 & 1, (intValue26 & 3) != 2)) {
                    MessageBanner.showBanner(StringResources.getString(R.string.button_temperature_sample_view, composer26), null, composer26, 0);
                } else {
                    composer26.S();
                }
                return unit;
            case 27:
                rr1 composer27 = (rr1) p0;
                int intValue27 = (Integer) p1;
                if (composer27.P(intValue27 & 1, (intValue27 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.homenega, composer27, 6), "", SizeModifiers.padding(modifierCompanion, 24.0f), LongValue.PRIMARY, composer27, 3512, 0);
                } else {
                    composer27.S();
                }
                return unit;
            case 28:
                rr1 composer28 = (rr1) p0;
                int intValue28 = (Integer) p1;
                if (composer28.P(intValue28 & 1, (intValue28 & 3) != 2)) {
                    IconComposables.icon(PainterResources.load(R.drawable.ic_menu_dot, composer28, 6), null, null, 0L, composer28, 56, 12);
                } else {
                    composer28.S();
                }
                return unit;
            // Index 29 and every other byte not listed above, including negative values, end up
            // here.
            default:
                rr1 composer29 = (rr1) p0;
                int intValue29 = (Integer) p1;
                if (composer29.P(intValue29 & 1, (intValue29 & 3) != 2)) {
                    TextComposables.text(StringResources.getString(R.string.menu_temperature_samples, composer29), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.S();
                }
                return unit;
        }
    }
}
