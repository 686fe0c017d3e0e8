/*
 * Draws device readings and blast-chilling record lists through a Compose-style Composer, and
 * supplies the name and time helpers those drawings share. Every drawing method follows one
 * pattern: it opens a restart group, folds each argument's change state into a bit mask, then runs
 * the body or skips to the group's end. It then closes the group and gives a returned restart
 * scope a listener built from the same arguments. The notification list splits records into
 * ongoing and recent ones and hands them to the scaffold content. The item methods use
 * resolveNames and formatRelativeTime to pick the product text and the age label.
 */
package unnamed;

import android.text.format.DateUtils;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Only static members are declared, and the abstract modifier keeps the class from being
 * instantiated directly.
 */
public abstract class ReadingComposables {
    /**
     * Shows one sample as a padded column holding a row: a weighted text column with the resolved
     * place name and an optional age line, followed by the temperature. j is the current time in
     * seconds, which formatRelativeTime compares with the sample's timestamp.
     */
    public static final void drawDeviceReading(DeviceSample deviceSample, DataHandler dataHandler, long j, Composer composer, int i) {
        composer.startRestartGroup(296087879);
        // Each argument owns a three-bit field, set to 4, 32 or 256 when the composer reports it
        // changed and to 2, 16 or 128 when not, and bits already in i are kept. Example: if only
        // the handler changed, the result is 2 | 32 | 128 = 162.
        int i2 = i | (composer.changed(deviceSample) ? 4 : 2) | (composer.changedInstance(dataHandler) ? 32 : 16) | (composer.changedLong(j) ? 256 : 128);
        // 147 masks the three unchanged bits plus bit 0, and the second argument is false only
        // when that reads 146, meaning all three are unchanged and bit 0 is clear. With 162 from
        // above, 162 & 147 = 130, so the body runs.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            Object cached = composer.rememberedValue();
            // The name is rebuilt when the sample's field in the mask is 4, the handler's field
            // is 32, nothing is cached yet, or the cached name differs from the handler's name.
            if ((i2 & 14) == 4 || (i2 & 112) == 32 || cached == EmptyComposerSlot.EMPTY || !cached.equals(dataHandler.getPlaceName(deviceSample.deviceId))) {
                // Resolution order is the handler's name for the device id, then the sample's own
                // placeName, then the id in hex. Example: id 0x1A2B with both names blank formats
                // as 000000001A2B, which is chunked into fours and joined as 0000 0000 1A2B. When
                // the handler's name is blank, the remembered fallback never equals it, so this
                // block runs on every execution.
                String name = dataHandler.getPlaceName(deviceSample.deviceId);
                if (StringsKt.isBlank(name)) {
                    name = deviceSample.placeName;
                    if (StringsKt.isBlank(name)) {
                        // Fall back to the address as grouped hex digits
                        name = CollectionsKt.joinToString(StringsKt.chunked(String.format(Locale.US, "%012X", Arrays.copyOf(new Object[]{Long.valueOf(deviceSample.deviceId)}, 1)), 4), " ", "", "", -1, "...", null);
                    }
                }
                cached = name;
                // Keeps the resolved name in the composer's slot so the next execution can compare
                // it with the handler's current name.
                composer.updateRememberedValue(cached);
            }
            String str = (String) cached;
            // Null when the sample has no positive timestamp or is at most a minute old, and the
            // age line below is then left out.
            final String relativeTime = formatRelativeTime(deviceSample.timestamp, j);
            Modifier padded = PaddingKt.paddingAll(ModifierCompanion.INSTANCE, 16.0f);
            // Outer column with top arrangement, start alignment and 16 padding on every side.
            KeyedPair column = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
            // Each layout node here follows the same sequence. It reads the compound key hash, the
            // current composition locals and the materialized modifier before starting the node.
            // It creates the node while inserting or reuses the existing one otherwise. It then
            // sets the measure policy, locals, key hash and modifier.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, padded);
            ComposeCompanion.INSTANCE.getClass();
            NodeConstructor factory = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter policySlot = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(policySlot, composer, column);
            NodeSetter localsSlot = ComposeNodeFactory.setLocalMap;
            Updater.set(localsSlot, composer, locals);
            NodeSetter hashSlot = ComposeNodeFactory.setCompositeKeyHash;
            Integer hashValue = Integer.valueOf(hashCode);
            Updater.set(hashSlot, composer, hashValue);
            Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
            NodeSetter modifierSlot = ComposeNodeFactory.setModifier;
            Updater.set(modifierSlot, composer, columnModifier);
            Color2 fillWidth = SizeModifiers.horizontalFill;
            // Inner row filling the width, centered horizontally and aligned to the top.
            RowMeasurePolicy row = RowPolicies.rowMeasurePolicy(Arrangements.Center, Alignments.Top, composer, 6);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(policySlot, composer, row);
            Updater.set(localsSlot, composer, rowLocals);
            Updater.setCompositeKeyHash(rowHashCode, composer, hashSlot, composer, ComposeNodeFactory.applyCompositeKeyHash);
            Updater.set(modifierSlot, composer, rowModifier);
            // The text column takes the row's remaining space through weight 1 and gets 16 in the
            // third padding slot only, because mask 11 (1 + 2 + 8) leaves the other three slots at
            // their defaults.
            Modifier textModifier = PaddingKt.paddingEachDefaults(new WeightModifier(1.0f, true), 0.0f, 0.0f, 16.0f, 0.0f, 11);
            KeyedPair textColumn = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
            int textHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap textLocals = composer.currentCompositionLocalMap();
            Modifier textColumnModifier = ModifierMaterializer.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(policySlot, composer, textColumn);
            Updater.set(localsSlot, composer, textLocals);
            Updater.setCompositeKeyHash(textHashCode, composer, hashSlot, composer, ComposeNodeFactory.applyCompositeKeyHash);
            Updater.set(modifierSlot, composer, textColumnModifier);
            TextComposables.text(str, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4279308561L), composer), DimensionUnits.sp(16), FontWeight.SemiBold, 0L, null, 0L, 2, false, 2, 0, null, composer, 1597440, 24960, 241578);
            // Separate replace-group keys for the two branches keep the composer's groups aligned
            // when the age appears or disappears between executions, which is why the empty branch
            // still opens and closes its group.
            if (relativeTime != null) {
                composer.startReplaceGroup(1315126714);
                Spacer.spacer(composer, SizeModifiers.height(ModifierCompanion.INSTANCE, 2.0f));
                TextComposables.text(relativeTime, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4287269514L), composer), DimensionUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1315389067);
                composer.endGroup(false);
            }
            // Closes the text column, and the next two endGroup(true) calls close the row and then
            // the outer column, matching the three startReusableNode calls.
            composer.endGroup(true);
            double temperature = deviceSample.temperature;
            // NaN is shown as a dash, and anything else gets one decimal in the default locale:
            // 3.14 gives 3.1 °C, or 3,1 °C in a locale with a decimal comma.
            TextComposables.text(Double.isNaN(temperature) ? "-" : String.format(Locale.getDefault(), "%.1f °C", Arrays.copyOf(new Object[]{Double.valueOf(temperature)}, 1)), null, ThemeColors.adapt(ColorInterpolator.fromArgb(4282664004L), composer), DimensionUnits.sp(16), FontWeight.Bold, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245674);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached on both the run and skip paths, and the listener receives the original i, not
        // the computed mask.
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new p8(deviceSample, dataHandler, j, i, (byte) 1);
        }
    }

    /**
     * Draws a full-width container with 18 rounded corners in the floating_box_input color, and
     * its content comes from a remembered lambda that captures list, handler and j.
     */
    public static final void drawCardList(List list, DataHandler dataHandler, long j, Composer composer, int i) {
        composer.startRestartGroup(1800760085);
        int i2 = i | (composer.changedInstance(list) ? 4 : 2) | (composer.changedInstance(dataHandler) ? 32 : 16) | (composer.changedLong(j) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            Color2 modifier = SizeModifiers.horizontalFill;
            xa4.a(modifier, GoKt.rounded(18.0f), ColorAndTextUtils.getComposeColor(R.color.floating_box_input, composer), 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberLambda(-959712230, new DeliveryListContent(list, dataHandler, j), composer), composer, 12804102, 72);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new DeliveryListContent(list, dataHandler, j, i);
        }
    }

    /**
     * Builds the notification screen from a scaffold. The top bar uses the app bar colors and
     * onBack. The content receives the raw inputs plus the current time in seconds, the ongoing
     * and recent record lists and the multi-device flag.
     */
    public static final void drawNotificationList(boolean z, String str, List list, List list2, ArrayList arrayList, DataHandler dataHandler, Function0 onBack, Function1 callback, Composer composer, int i) {
        // getClass() on each of these throws NullPointerException for a null argument before any
        // group is opened, while str and arrayList are not checked.
        list.getClass();
        list2.getClass();
        dataHandler.getClass();
        onBack.getClass();
        callback.getClass();
        composer.startRestartGroup(-914100414);
        // Eight three-bit fields run from z (4/2) up to callback (8388608/4194304). 4793490 is the
        // sum of all eight unchanged values, so under mask 4793491 the second argument is false
        // only when every argument is unchanged and bit 0 is clear.
        int i2 = i | (composer.changedBoolean(z) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changedInstance(list) ? 256 : 128) | (composer.changedInstance(list2) ? 2048 : 1024) | (composer.changedInstance(arrayList) ? 16384 : 8192) | (composer.changedInstance(dataHandler) ? 131072 : 65536) | (composer.changedInstance(onBack) ? 1048576 : 524288) | (composer.changedInstance(callback) ? 8388608 : 4194304);
        if (composer.shouldExecute(i2 & 1, (i2 & 4793491) != 4793490)) {
            final long barBackground = ColorAndTextUtils.getComposeColor(R.color.app_bar_background_color, composer);
            final long barText = ColorAndTextUtils.getComposeColor(R.color.status_bar_text, composer);
            Object cachedMinutes = composer.rememberedValue();
            EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
            // Created once and then reused: the current time in whole minutes, e.g.
            // 1,700,000,000,000 ms gives 28,333,333.
            if (cachedMinutes == empty) {
                cachedMinutes = new j53(System.currentTimeMillis() / 60000);
                composer.updateRememberedValue(cachedMinutes);
            }
            final j53 minuteState = (j53) cachedMinutes;
            Object cachedEffect = composer.rememberedValue();
            // The effect lambda is likewise created only on the first pass, and its key
            // Unit.INSTANCE is a constant, so the key never differs between executions.
            if (cachedEffect == empty) {
                cachedEffect = new j3(minuteState, null, (byte) 3);
                composer.updateRememberedValue(cachedEffect);
            }
            EffectHandler.launchedEffect((Function2) cachedEffect, composer, Unit.INSTANCE);
            minuteState.g();
            // Unlike the remembered minute value, this is read fresh on every execution and feeds
            // both the seven-day cutoff and the content.
            final long nowSeconds = System.currentTimeMillis() / 1000;
            List list3 = list;
            ArrayList ongoing = new ArrayList();
            // Ongoing records are those whose endTime is exactly 0.
            for (Object obj : list3) {
                if (isZeroTimestamp((BlastChillingRecord) obj)) {
                    ongoing.add(obj);
                }
            }
            // Finished records from the last seven days
            ArrayList recent = new ArrayList();
            Iterator it = list3.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                BlastChillingRecord blastChillingRecord = (BlastChillingRecord) next;
                if (!isZeroTimestamp(blastChillingRecord)) {
                    long endTime = blastChillingRecord.endTime;
                    // Records with a negative endTime fall into neither list. 604800 is 7 × 86400
                    // seconds. Example: nowSeconds 1,000,000 makes the cutoff 395,200, so endTime
                    // 400,000 is kept and 300,000 is dropped.
                    if (endTime > 0 && endTime >= nowSeconds - 604800) {
                        recent.add(next);
                    }
                }
            }
            List sortedRecent = CollectionsKt.sortedWith(recent, new SampleFilter((byte) 9));
            // True when something is ongoing or nothing is recent, so with no records at all the
            // ongoing part is still selected even though it is empty.
            final boolean showOngoing = !ongoing.isEmpty() || sortedRecent.isEmpty();
            List list4 = list;
            ArrayList deviceIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
            Iterator it2 = list4.iterator();
            while (it2.hasNext()) {
                deviceIds.add(Long.valueOf(((BlastChillingRecord) it2.next()).deviceId));
            }
            // Counts distinct device ids. Example: ids 5, 5, 7 give the set {5, 7} and true, while
            // an empty list gives false.
            final boolean z2 = CollectionsKt.toList(CollectionsKt.toSet(deviceIds)).size() > 1;
            long surfaceColor = ThemeColors.backgroundColor(0L, composer, 1);
            WeakHashMap holders = WindowInsetsHolder.viewMap;
            ValueItem insets = WindowInsetsAccess.current(composer).navigationBars;
            of2 sides = new of2(insets, 15 | 32);
            // The top bar lambda gets the two bar colors and onBack, and the content lambda gets
            // the inputs, the time, the split lists and both flags.
            ScreenScaffold.layout(null, ComposableLambdas.rememberLambda(121880318, new mw(barBackground, barText, onBack, (byte) 0), composer), null, null, null, 0, surfaceColor, 0L, sides, ComposableLambdas.rememberLambda(1063488147, new nw(z, str, list, list2, dataHandler, nowSeconds, showOngoing, ongoing, sortedRecent, arrayList, z2, callback), composer), composer, 805306416, 189);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new ow(z, str, list, list2, arrayList, dataHandler, onBack, callback, i);
        }
    }

    /**
     * Draws str in the accent color at 16 sp inside a full-width box with the theme background, 16
     * rounded corners and 18 padding.
     */
    public static final void drawTitle(String str, Composer composer, int i) {
        composer.startRestartGroup(477346445);
        int i2 = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Modifier background = Backgrounds.background(SizeModifiers.horizontalFill, ThemeColors.backgroundColor(0L, composer, 1), GoKt.rounded(16.0f));
            Modifier padded = PaddingKt.paddingAll(background, 18.0f);
            BoxMeasurePolicy box = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, padded);
            ComposeCompanion.INSTANCE.getClass();
            NodeConstructor factory = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter policySlot = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(policySlot, composer, box);
            NodeSetter localsSlot = ComposeNodeFactory.setLocalMap;
            Updater.set(localsSlot, composer, locals);
            NodeSetter hashSlot = ComposeNodeFactory.setCompositeKeyHash;
            Integer hashValue = Integer.valueOf(hashCode);
            Updater.set(hashSlot, composer, hashValue);
            Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
            NodeSetter modifierSlot = ComposeNodeFactory.setModifier;
            Updater.set(modifierSlot, composer, boxModifier);
            // i2 & 14 passes str's own change field on as the text call's first-argument field,
            // merged with that call's fixed bits.
            TextComposables.text(str, null, LongValue.accent, DimensionUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, (i2 & 14) | 24960, 0, 262122);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new lw(str, i, (byte) 1);
        }
    }

    /**
     * Stacks the upper-cased caption for str above str2 in 16 sp semi-bold, in a column with no
     * extra modifier.
     */
    public static final void drawLabeledValue(String str, String str2, Composer composer, int i) {
        composer.startRestartGroup(454489157);
        // There are two fields, str at 4/2 and str2 at 32/16, and 18 = 2 + 16 is the all-unchanged
        // pattern under mask 19.
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            KeyedPair column = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE);
            ComposeCompanion.INSTANCE.getClass();
            NodeConstructor factory = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter policySlot = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(policySlot, composer, column);
            NodeSetter localsSlot = ComposeNodeFactory.setLocalMap;
            Updater.set(localsSlot, composer, locals);
            NodeSetter hashSlot = ComposeNodeFactory.setCompositeKeyHash;
            Integer hashValue = Integer.valueOf(hashCode);
            Updater.set(hashSlot, composer, hashValue);
            Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
            NodeSetter modifierSlot = ComposeNodeFactory.setModifier;
            Updater.set(modifierSlot, composer, columnModifier);
            drawCaption(str, composer, i2 & 14);
            // (i2 >> 3) & 14 moves str2's field down to the first slot: 32 >> 3 = 4 when str2
            // changed.
            TextComposables.text(str2, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4280427042L), composer), DimensionUnits.sp(16), FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, ((i2 >> 3) & 14) | 1597440, 0, 262058);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new df4(i, str, str2);
        }
    }

    /**
     * Draws a clickable card for a record showing its resolved names and a status label on a
     * status-colored background, with z and the texts passed into the card's content lambda.
     */
    public static final void drawStatusItem(BlastChillingRecord blastChillingRecord, ArrayList arrayList, boolean z, Function0 onClick, Composer composer, int i) {
        composer.startRestartGroup(-1009824854);
        int i2 = i | (composer.changed(blastChillingRecord) ? 4 : 2) | (composer.changedInstance(arrayList) ? 32 : 16) | (composer.changedBoolean(z) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            // The first value is the category name and the second the product or subcategory text,
            // as chosen by resolveNames.
            Pair names = resolveNames(blastChillingRecord, arrayList);
            String str = blastChillingRecord.productName;
            String str2 = (String) names.getFirst();
            String str3 = (String) names.getSecond();
            int status = blastChillingRecord.status;
            BlastChillingStatus.Companion.getClass();
            // Status codes 0 to 3 map to SUCCESS, FAILED, CANCELLED and UNKNOWN, and any other
            // code gives null.
            BlastChillingStatus blastChillingStatus = status != 0 ? status != 1 ? status != 2 ? status != 3 ? null : BlastChillingStatus.UNKNOWN : BlastChillingStatus.CANCELLED : BlastChillingStatus.FAILED : BlastChillingStatus.SUCCESS;
            // An unrecognised status draws nothing. The restart group must be closed here because
            // the return skips the normal closing code, and the listener still gets the same
            // arguments.
            if (blastChillingStatus == null) {
                RequestTracker earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.listener = new iw(blastChillingRecord, arrayList, z, onClick, i, (byte) 0);
                    return;
                }
                return;
            }
            // The text shown is the resolved second name if it is non-blank, else the record's
            // productName if non-blank, else the not_defined string. Each branch uses its own
            // group key, so switching branches keeps the groups aligned.
            if (str3 != null && !StringsKt.isBlank(str3)) {
                composer.startReplaceGroup(220936693);
                composer.endGroup(false);
            } else {
                if (!StringsKt.isBlank(str)) {
                    composer.startReplaceGroup(220938580);
                    composer.endGroup(false);
                } else {
                    str = StringResources.resolveString(composer, 220939470, R.string.not_defined, composer, false);
                }
                str3 = str;
            }
            // Label and background are chosen by ordinal in two parallel branches, each ordinal
            // with its own group key, and an ordinal outside 0 to 3 throws
            // NoWhenBranchMatchedException.
            int statusOrdinal = blastChillingStatus.ordinal();
            int labelKey;
            int labelRes;
            if (statusOrdinal == 0) {
                labelKey = 220943712;
                labelRes = R.string.blast_chilling_status_success;
            } else if (statusOrdinal == 1) {
                labelKey = 220947103;
                labelRes = R.string.blast_chilling_status_failed;
            } else if (statusOrdinal == 2) {
                labelKey = 220950562;
                labelRes = R.string.blast_chilling_status_cancelled;
            } else if (statusOrdinal == 3) {
                labelKey = 220954048;
                labelRes = R.string.blast_chilling_status_unknown;
            } else {
                composer.startReplaceGroup(220941964);
                composer.endGroup(false);
                throw new NoWhenBranchMatchedException();
            }
            String statusLabel = StringResources.resolveString(composer, labelKey, labelRes, composer, false);
            int colorOrdinal = blastChillingStatus.ordinal();
            int colorKey;
            int colorRes;
            if (colorOrdinal == 0) {
                colorKey = 220958402;
                colorRes = R.color.blast_chilling_success_background;
            } else if (colorOrdinal == 1) {
                colorKey = 220961441;
                colorRes = R.color.blast_chilling_failed_background;
            } else if (colorOrdinal == 2) {
                colorKey = 220964548;
                colorRes = R.color.blast_chilling_cancelled_background;
            } else if (colorOrdinal == 3) {
                colorKey = 220967682;
                colorRes = R.color.blast_chilling_unknown_background;
            } else {
                composer.startReplaceGroup(220956993);
                composer.endGroup(false);
                throw new NoWhenBranchMatchedException();
            }
            long statusBackground = ColorAndTextUtils.resolveColor(composer, colorKey, colorRes, composer, false);
            long statusForeground = ColorAndTextUtils.getComposeColor(R.color.blast_chilling_status_foreground, composer);
            // Full-width card with 8 in the fourth padding slot only, since mask 7 = 1 + 2 + 4
            // keeps the first three at their defaults.
            Modifier modifier = PaddingKt.paddingEachDefaults(SizeModifiers.horizontalFill, 0.0f, 0.0f, 0.0f, 8.0f, 7);
            long cardColor = ColorAndTextUtils.getComposeColor(R.color.floating_box_input, composer);
            // (i2 >> 9) & 14 moves onClick's field to the first slot: 2048 >> 9 = 4 when it
            // changed.
            xa4.b(onClick, modifier, false, GoKt.rounded(18.0f), cardColor, 0L, 6.0f, null, null, ComposableLambdas.rememberLambda(-1178275403, new BlastChillingItemContent(z, str2, str3, blastChillingRecord, statusBackground, statusLabel, statusForeground), composer), composer, ((i2 >> 9) & 14) | 14155824, 804);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new iw(blastChillingRecord, arrayList, z, onClick, i, (byte) 1);
        }
    }

    /**
     * Draws str upper-cased with the composition's locale at 11 sp medium weight, so the result
     * follows that locale's case rules; under Turkish rules, for example, i becomes İ.
     */
    public static final void drawCaption(final String str, Composer composer, int i) {
        composer.startRestartGroup(-1133085608);
        int i2 = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            TextComposables.text(str.toUpperCase(((LocaleHolder) composer.consume(CompositionLocals.LOCALE)).locale), null, ThemeColors.adapt(ColorInterpolator.fromArgb(4288322202L), composer), DimensionUnits.sp(11), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new lw(str, i, (byte) 0);
        }
    }

    /**
     * Draws a clickable card for a record with its resolved names and the age of its last update
     * relative to j, in seconds.
     */
    public static final void drawRecordItem(BlastChillingRecord blastChillingRecord, ArrayList arrayList, boolean z, long j, Function0 onClick, Composer composer, int i) {
        String productName;
        composer.startRestartGroup(-113502001);
        // There are five fields, and 9362 = 2 + 16 + 128 + 1024 + 8192 is the all-unchanged
        // pattern under mask 9363.
        int i2 = i | (composer.changed(blastChillingRecord) ? 4 : 2) | (composer.changedInstance(arrayList) ? 32 : 16) | (composer.changedBoolean(z) ? 256 : 128) | (composer.changedLong(j) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            Pair names = resolveNames(blastChillingRecord, arrayList);
            String str = blastChillingRecord.productName;
            String str2 = (String) names.getFirst();
            String str3 = (String) names.getSecond();
            // Same fallback order as drawStatusItem, but the result is held in productName so that
            // str keeps the record's own field.
            if (str3 != null && !StringsKt.isBlank(str3)) {
                composer.startReplaceGroup(-1701229798);
                composer.endGroup(false);
                productName = str3;
            } else if (!StringsKt.isBlank(str)) {
                composer.startReplaceGroup(-1701227911);
                composer.endGroup(false);
                productName = str;
            } else {
                productName = StringResources.resolveString(composer, -1701227021, R.string.not_defined, composer, false);
            }
            // Uses updatedAt rather than timestamp, and is null when updatedAt is not positive or
            // is at most 60 seconds before j.
            String relativeTime = formatRelativeTime(blastChillingRecord.updatedAt, j);
            Modifier modifier = PaddingKt.paddingEachDefaults(SizeModifiers.horizontalFill, 0.0f, 0.0f, 0.0f, 8.0f, 7);
            long cardColor = ColorAndTextUtils.getComposeColor(R.color.floating_box_input, composer);
            // (i2 >> 12) & 14 moves onClick's field (16384/8192) down to the first slot.
            xa4.b(onClick, modifier, false, GoKt.rounded(18.0f), cardColor, 0L, 4.0f, null, null, ComposableLambdas.rememberLambda(-878476892, new BlastChillingRecordContent(blastChillingRecord, relativeTime, z, str2, productName, j), composer), composer, ((i2 >> 12) & 14) | 14155824, 804);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new bc(blastChillingRecord, arrayList, z, j, onClick, i);
        }
    }

    /**
     * Draws str at 24 sp medium weight in a column with 10 in the fourth padding slot.
     */
    public static final void drawHeading(String str, Composer composer, int i) {
        composer.startRestartGroup(1715349691);
        int i2 = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Modifier padded = PaddingKt.paddingEachDefaults(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 10.0f, 7);
            KeyedPair column = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, padded);
            ComposeCompanion.INSTANCE.getClass();
            NodeConstructor factory = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter policySlot = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(policySlot, composer, column);
            NodeSetter localsSlot = ComposeNodeFactory.setLocalMap;
            Updater.set(localsSlot, composer, locals);
            NodeSetter hashSlot = ComposeNodeFactory.setCompositeKeyHash;
            Integer hashValue = Integer.valueOf(hashCode);
            Updater.set(hashSlot, composer, hashValue);
            Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
            NodeSetter modifierSlot = ComposeNodeFactory.setModifier;
            Updater.set(modifierSlot, composer, columnModifier);
            TextComposables.text(str, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4279308561L), composer), DimensionUnits.sp(24), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer, (i2 & 14) | 1597440, 0, 262058);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new lw(str, i, (byte) 2);
        }
    }

    /**
     * Both arguments are in seconds. Returns null for a non-positive time, or when j2 is at most
     * 60 seconds later, which includes times in the future. Otherwise it returns Android's
     * relative span text at one-minute resolution. Example: j = 1000 with j2 = 1060 gives null,
     * and with j2 = 1300 gives a five-minutes-ago text.
     */
    public static final String formatRelativeTime(long j, long j2) {
        if (j <= 0 || j2 - j <= 60) {
            return null;
        }
        return DateUtils.getRelativeTimeSpanString(j * 1000, j2 * 1000, 60000L).toString();
    }

    /**
     * True only for an endTime of exactly 0, and the notification list treats exactly those
     * records as ongoing.
     */
    public static final boolean isZeroTimestamp(BlastChillingRecord blastChillingRecord) {
        return blastChillingRecord.endTime == 0;
    }

    /**
     * Returns the pair (category name, second name), and a non-blank categoryName wins outright,
     * paired with productName or with null if that is blank.
     */
    public static final Pair resolveNames(BlastChillingRecord blastChillingRecord, ArrayList arrayList) {
        Object next;
        String str = blastChillingRecord.categoryName;
        String str2 = blastChillingRecord.productName;
        if (str != null && !StringsKt.isBlank(str)) {
            String str3 = blastChillingRecord.categoryName;
            if (StringsKt.isBlank(str2)) {
                str2 = null;
            }
            return new Pair(str3, str2);
        }
        // Trimming keeps surrounding spaces from blocking a match, so ' Fish ' is compared as
        // Fish, and a blank result gives (null, null).
        String string = StringsKt.trim(str2).toString();
        if (StringsKt.isBlank(string)) {
            return new Pair(null, null);
        }
        // Categories are tried in list order, each by its own name before its subcategories,
        // ignoring case. The first hit returns the stored category name with null or with the
        // stored subcategory name. Example: Fish with a category named fish gives (fish, null).
        for (Object obj : arrayList) {
            BlastChillingCategory blastChillingCategory = (BlastChillingCategory) obj;
            String str4 = blastChillingCategory.name;
            if (str4.equalsIgnoreCase(string)) {
                return new Pair(str4, null);
            }
            ArrayList subcategories = blastChillingCategory.subcategories;
            Iterator it = subcategories.iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (((BlastChillingSubcategory) next).name.equalsIgnoreCase(string)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            BlastChillingSubcategory blastChillingSubcategory = (BlastChillingSubcategory) next;
            if (blastChillingSubcategory != null) {
                return new Pair(str4, blastChillingSubcategory.name);
            }
        }
        // Nothing matched, so the trimmed text is returned as the second name without a category.
        return new Pair(null, string);
    }
}
