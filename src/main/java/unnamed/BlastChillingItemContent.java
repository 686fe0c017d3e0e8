/*
 * Composes one blast-chilling list entry as a card of nested layout nodes: an outer row with 16
 * units of padding holds a weighted column that stacks a title row, a 10-unit spacer and a status
 * row. The title row places the food-name caption, the optional title and the subtitle on the
 * left. When showDeviceName is set, it also places the device caption and name on the right. The
 * status row shows the formatted end time beside a rounded, coloured status badge. Every value
 * drawn comes from the constructor's final fields, so the card changes only when a new instance is
 * composed.
 */
package unnamed;

import android.text.format.DateUtils;

import com.beltetec.ioliving.App;
import com.beltetec.ioliving.instant.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Holds the card's inputs and serves as the composable body: invoke expects a Composer and an
 * Integer of change flags, and any other argument types fail the casts with ClassCastException.
 */
public final class BlastChillingItemContent implements Function2 {
    /**
     * When true, a second weight-1 column with the device caption and name shares the title row
     * with the food column.
     */
    public final boolean showDeviceName;
    public final String title;
    /**
     * Drawn in every case, even when title is blank; it is not null-checked here.
     */
    public final String subtitle;
    /**
     * Must not be null: its endTime is read for the status row whatever showDeviceName says, and
     * its deviceName is read when showDeviceName is true.
     */
    public final BlastChillingRecord device;
    /**
     * Packed colour that fills the badge's 6-unit rounded shape behind statusText.
     */
    public final long backgroundColor;
    public final String statusText;
    /**
     * Passed straight to the badge text, unlike the other text colours, which go through
     * ThemeColors.adapt.
     */
    public final long statusColor;

    public BlastChillingItemContent(final boolean showDeviceName, final String title, final String subtitle, final BlastChillingRecord device,
            final long backgroundColor, final String statusText, final long statusColor) {
        this.showDeviceName = showDeviceName;
        this.title = title;
        this.subtitle = subtitle;
        this.device = device;
        this.backgroundColor = backgroundColor;
        this.statusText = statusText;
        this.statusColor = statusColor;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        // The second argument is false only when the two low change bits are binary 10; if
        // shouldExecute then reports nothing to run, skipToGroupEnd keeps what was composed
        // before.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier padded = PaddingKt.paddingAll(companion, 16.0f);
            Alignment rowAlignment = Alignments.CenterVertically;
            // Outer row: children start at the leading edge, are centred vertically, and sit
            // inside 16 units of padding on every side.
            RowMeasurePolicy headerRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, rowAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier modifier = ModifierMaterializer.materialize(composer, padded);
            ComposeCompanion.INSTANCE.getClass();
            final NodeConstructor constructor = ComposeNodeFactory.constructor;
            // Every node below follows this pattern: read key hash and locals, materialize the
            // modifier, open the node, create it while inserting or reuse the existing one, then
            // apply policy, locals, key hash and modifier; its endGroup(true) comes after its
            // children.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            // These setters and the node constructor are fetched once and reused by every node in
            // the card.
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, headerRowPolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocalMap;
            Updater.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeSetter setCompositeKey = ComposeNodeFactory.setCompositeKeyHash;
            Updater.set(setCompositeKey, composer, keyHash);
            NodeSetter updateKeyHash = ComposeNodeFactory.applyCompositeKeyHash;
            Updater.init(composer, updateKeyHash);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            Updater.set(setModifier, composer, modifier);
            // Weight 1 with fill lets the content column take all the width the outer row leaves.
            Modifier contentWeight = new WeightModifier(1.0f, true);
            Alignment columnAlignment = Alignments.Start;
            NestedScrollDelegate columnArrangement = Arrangements.Top;
            KeyedPair contentColumnPolicy = ThemeDefaults.rememberKeyedPair(columnArrangement, columnAlignment, composer, 0);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals1 = composer.currentCompositionLocalMap();
            Modifier modifier1 = ModifierMaterializer.materialize(composer, contentWeight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, contentColumnPolicy);
            Updater.set(setLocals, composer, locals1);
            Updater.setCompositeKeyHash(hashCode1, composer, setCompositeKey, composer, updateKeyHash);
            Updater.set(setModifier, composer, modifier1);
            Color2 horizontalFill = SizeModifiers.horizontalFill;
            Object spacedArrangement = Arrangements.SpaceBetween;
            // Title row spans the full width with SpaceBetween, pushing the food column and the
            // optional device column apart.
            RowMeasurePolicy titleRowPolicy = RowPolicies.rowMeasurePolicy(spacedArrangement, rowAlignment, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals2 = composer.currentCompositionLocalMap();
            Modifier modifier2 = ModifierMaterializer.materialize(composer, horizontalFill);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, titleRowPolicy);
            Updater.set(setLocals, composer, locals2);
            Updater.setCompositeKeyHash(hashCode2, composer, setCompositeKey, composer, updateKeyHash);
            Updater.set(setModifier, composer, modifier2);
            Modifier titleWeight = new WeightModifier(1.0f, true);
            KeyedPair titleColumnPolicy = ThemeDefaults.rememberKeyedPair(columnArrangement, columnAlignment, composer, 0);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals3 = composer.currentCompositionLocalMap();
            Modifier modifier3 = ModifierMaterializer.materialize(composer, titleWeight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, titleColumnPolicy);
            Updater.set(setLocals, composer, locals3);
            Updater.setCompositeKeyHash(hashCode3, composer, setCompositeKey, composer, updateKeyHash);
            Updater.set(setModifier, composer, modifier3);
            // Caption from the food-name string resource, drawn above the title.
            ReadingComposables.drawCaption(StringResources.stringResource(R.string.blast_chilling_food_name, composer), composer, 0);
            String title = this.title;
            // A null or blank title, such as "  ", draws nothing. The else branch still opens and
            // closes an empty group under its own key, so both branches leave the same group
            // shape.
            if (title != null && !StringsKt.isBlank(title)) {
                composer.startReplaceGroup(-396043050);
                TextComposables.text(title, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4285164138L), composer), DimensionUnits.sp(16), FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-395732647);
                composer.endGroup(false);
            }
            long subtitleColor = ThemeColors.adapt(ColorInterpolator.fromArgb(4279308561L), composer);
            long textSize = DimensionUnits.sp(16);
            FontWeight bodyWeight = FontWeight.Normal;
            // The subtitle uses the same trailing options as the device-name text below.
            TextComposables.text(subtitle, null, subtitleColor, textSize, bodyWeight, 0L, null, 0L, 2, false, 2, 0, null, composer, 1597440, 24960, 241578);
            // Closes the food column.
            composer.endGroup(true);
            final boolean showDeviceName2 = this.showDeviceName;
            final BlastChillingRecord device = this.device;
            // The device column is added only when showDeviceName is set, after a 6-unit
            // horizontal gap. The else branch keeps an empty replace group, as for the title.
            if (showDeviceName2) {
                composer.startReplaceGroup(1199669543);
                Spacer.spacer(composer, SizeModifiers.width(6.0f));
                Modifier deviceWeight = new WeightModifier(1.0f, true);
                KeyedPair deviceColumnPolicy = ThemeDefaults.rememberKeyedPair(columnArrangement, columnAlignment, composer, 0);
                int deviceHashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap deviceLocals = composer.currentCompositionLocalMap();
                Modifier deviceModifier = ModifierMaterializer.materialize(composer, deviceWeight);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                }
                else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, deviceColumnPolicy);
                Updater.set(setLocals, composer, deviceLocals);
                Updater.setCompositeKeyHash(deviceHashCode, composer, setCompositeKey, composer, updateKeyHash);
                Updater.set(setModifier, composer, deviceModifier);
                ReadingComposables.drawCaption(StringResources.stringResource(R.string.device_name_textview, composer), composer, 0);
                TextComposables.text(device.deviceName, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4282664004L), composer), DimensionUnits.sp(16), bodyWeight, 0L, null, 0L, 2, false, 2, 0, null, composer, 1597440, 24960, 241578);
                // The first endGroup closes the device column node; the second closes the replace
                // group around it.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(1200323023);
                composer.endGroup(false);
            }
            // Closes the title row.
            composer.endGroup(true);
            // 10-unit vertical gap between the title row and the status row.
            Spacer.spacer(composer, SizeModifiers.height(companion, 10.0f));
            // Status row: end-time column at the start and badge at the end, both centred
            // vertically.
            RowMeasurePolicy statusRowPolicy = RowPolicies.rowMeasurePolicy(spacedArrangement, Alignments.CenterVertically, composer, 54);
            int hashCode4 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals4 = composer.currentCompositionLocalMap();
            Modifier modifier4 = ModifierMaterializer.materialize(composer, horizontalFill);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, statusRowPolicy);
            Updater.set(setLocals, composer, locals4);
            Updater.setCompositeKeyHash(hashCode4, composer, setCompositeKey, composer, updateKeyHash);
            Updater.set(setModifier, composer, modifier4);
            KeyedPair endTimeColumnPolicy = ThemeDefaults.rememberKeyedPair(columnArrangement, columnAlignment, composer, 0);
            int hashCode5 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals5 = composer.currentCompositionLocalMap();
            // The end-time column gets the bare companion modifier, with no weight or size.
            Modifier modifier5 = ModifierMaterializer.materialize(composer, companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, endTimeColumnPolicy);
            Updater.set(setLocals, composer, locals5);
            Updater.setCompositeKeyHash(hashCode5, composer, setCompositeKey, composer, updateKeyHash);
            Updater.set(setModifier, composer, modifier5);
            ReadingComposables.drawCaption(StringResources.stringResource(R.string.blast_chilling_end_time, composer), composer, 0);
            final long e3 = device.endTime;
            String format;
            // endTime is taken as seconds. Zero or negative shows "-"; otherwise it is multiplied
            // by 1000 into milliseconds, so 90 becomes 90000.
            if (e3 <= 0L) {
                format = "-";
            }
            else {
                App app = App.instance;
                // Formats relative to now at day resolution. After a week (604800000 ms) the
                // string switches to an absolute date, and flag 1 (DateUtils.FORMAT_SHOW_TIME)
                // adds the time of day.
                format = DateUtils.getRelativeDateTimeString(app, 1000L * e3, 86400000L, 604800000L, 1).toString();
            }
            TextComposables.text(format, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4282664004L), composer), DimensionUnits.sp(16), bodyWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.endGroup(true);
            RoundedShape shape = GoKt.rounded(6.0f);
            // Badge: the background colour is drawn in a 6-unit rounded shape first, then 8 units
            // of horizontal and 3 of vertical padding go inside it.
            Modifier badgeModifier = PaddingKt.paddingSymmetric(Backgrounds.background(companion, this.backgroundColor, shape), 8.0f, 3.0f);
            BoxMeasurePolicy badgePolicy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false);
            int hashCode6 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals6 = composer.currentCompositionLocalMap();
            Modifier modifier6 = ModifierMaterializer.materialize(composer, badgeModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, badgePolicy);
            Updater.set(setLocals, composer, locals6);
            Updater.setCompositeKeyHash(hashCode6, composer, setCompositeKey, composer, updateKeyHash);
            Updater.set(setModifier, composer, modifier6);
            long badgeTextSize = DimensionUnits.sp(11);
            FontWeight badgeWeight = FontWeight.Medium;
            // Status text uses 11 sp at medium weight, smaller than the 16 sp used elsewhere in
            // the card.
            TextComposables.text(this.statusText, null, this.statusColor, badgeTextSize, badgeWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // With the next three lines, closes in turn the badge box, the status row, the content
            // column and the outer row.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
