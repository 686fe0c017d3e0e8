/*
 * Composable lambda with two bodies chosen by kind. Kind 0 draws a hygiene save form with a title,
 * then either a plain message or a highlighted value box with an above-limit warning and maximum,
 * then a text field bound to the MutableState. Kind 1 draws one history entry as a clickable row.
 * Its column shows the temperature with a status icon, the time, category labels and upload state.
 * When the MutableState holds true it also shows validity, personnel, comment and device lines.
 * Every layout node opened with startReusableNode is closed by endGroup(true), so the nesting must
 * stay balanced when branches change.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;
import kotlin.text.StringsKt;

public final class HistoryCardLambda implements Function2 {
    // 0: hygiene save form, 1: history entry card
    public final byte kind;
    /**
     * Kind 0 holds the text field's current string here. Kind 1 holds the Boolean that gates the
     * expanded detail lines and is given to the row's click action.
     */
    public final MutableState state;
    /**
     * subject, detail and context hold the title, message and settings for kind 0. For kind 1 they
     * hold the record, status and device-name map. invoke casts them to match the kind.
     */
    public final Object subject;
    public final Object detail;
    public final Object context;
    /**
     * Kind 0 uses this as the accent colour for above-limit highlighting. Kind 1 passes it with
     * the record timestamp to formatTime.
     */
    public final long extraValue;

    /**
     * Kind 1 constructor. deviceNames maps Long device ids to display names and is read only for
     * expanded, non-manual entries that have a device id.
     */
    public HistoryCardLambda(MutableState state, DeviceRecord record, ReadingStatus status, Map deviceNames, long extraValue) {
        this.kind = 1;
        this.state = state;
        this.subject = record;
        this.detail = status;
        this.context = deviceNames;
        this.extraValue = extraValue;
    }

    /**
     * arg is the Composer and changed carries the boxed change bits. Both kinds return Unit.
     */
    @Override
    public final Object invoke(Object arg, Object changed) {
        Unit unit = Unit.INSTANCE;
        // Sentinel returned by rememberedValue for an empty slot. It decides when a callback must
        // be created and stored.
        EmptyComposerSlot emptySlot = EmptyComposerSlot.EMPTY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (this.kind) {
            case 0: {
                String title = (String) this.subject;
                SettingsFilter settings = (SettingsFilter) this.context;
                String message = (String) this.detail;
                Composer composer = (Composer) arg;
                int changedFlags = (Integer) changed;
                // Skips the whole form with skipToGroupEnd when the change bits allow skipping.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Color2 fillWidth = SizeModifiers.horizontalFill;
                    Alignment start = Alignments.Start;
                    // Outer full-width column, arranged from the top and aligned to the start.
                    KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(Arrangements.Top, start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localValues = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, fillWidth);
                    ComposeCompanion.INSTANCE.getClass();
                    NodeConstructor dispatcherHolder = ComposeNodeFactory.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(dispatcherHolder);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
                    Updater.set(setLocalMap, composer, localValues);
                    NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
                    Updater.set(setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeSetter keyHashUpdate = ComposeNodeFactory.applyCompositeKeyHash;
                    Updater.init(composer, keyHashUpdate);
                    NodeSetter setModifier = ComposeNodeFactory.setModifier;
                    Updater.set(setModifier, composer, materialized);
                    CompositionLocal typographyKey = TypographyLocal.KEY;
                    TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(typographyKey)).bodyStyle, composer, 0, 0, 131070);
                    Integer maximum = settings.maximum;
                    // The gap below the title is 16 when a maximum exists and 8 when it is null.
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, maximum != null ? 16.0f : 8.0f));
                    if (maximum == null) {
                        // Each branch uses its own replace-group key, so switching between the
                        // plain and boxed layouts does not reuse the other branch's slots.
                        composer.startReplaceGroup(-1107488830);
                        TextComposables.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(typographyKey)).titleStyle, composer, 0, 0, 131070);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1107330079);
                        boolean aboveLimit = settings.isAboveLimit();
                        long accent = this.extraValue;
                        Modifier boxModifier;
                        // Above the limit, the box gets an accent fill at 0.08 alpha and a 1-wide
                        // border at 0.6 alpha, both with corner radius 4, then padding of 12.
                        // Otherwise it only fills the width.
                        if (aboveLimit) {
                            Modifier background = Backgrounds.background(fillWidth, LongValue.withAlpha(0.08f, accent), GoKt.rounded(4.0f));
                            long borderColor = LongValue.withAlpha(0.6f, accent);
                            RoundedShape borderShape = GoKt.rounded(4.0f);
                            SolidBrush brush = new SolidBrush(borderColor);
                            boxModifier = PaddingKt.paddingAll(background.then(new BorderElement(1.0f, brush, borderShape)), 12.0f);
                        } else {
                            boxModifier = fillWidth;
                        }
                        // Inner column whose children are spaced 6 apart.
                        KeyedPair innerPolicy = ThemeDefaults.rememberKeyedPair(new SpacedArrangement(6.0f, new AppLog((byte) 2)), start, composer, 6);
                        int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap innerLocals = composer.currentCompositionLocalMap();
                        Modifier innerModifier = ModifierMaterializer.materialize(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(dispatcherHolder);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, innerPolicy);
                        Updater.set(setLocalMap, composer, innerLocals);
                        Updater.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                        Updater.set(setModifier, composer, innerModifier);
                        // The warning line is drawn at 12sp in the accent colour only above the
                        // limit. The else branch opens an empty group so the group structure
                        // exists in both cases.
                        if (settings.isAboveLimit()) {
                            composer.startReplaceGroup(1046822479);
                            TextComposables.text(StringResources.stringResource(R.string.hygiene_save_above_limit, composer), null, accent, DimensionUnits.sp(12), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1047031016);
                            composer.endGroup(false);
                        }
                        Alignment centerVertically = Alignments.CenterVertically;
                        // Row for the value and icon, spaced 12 apart and centred vertically.
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0f, new AppLog((byte) 2)), centerVertically, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowModifier = ModifierMaterializer.materialize(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(dispatcherHolder);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, rowPolicy);
                        Updater.set(setLocalMap, composer, rowLocals);
                        Updater.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                        Updater.set(setModifier, composer, rowModifier);
                        long valueSize = DimensionUnits.sp(28);
                        FontWeight bold = FontWeight.Bold;
                        long valueColor;
                        // Above the limit the value uses the accent colour. Otherwise it reads the
                        // current content colour inside its own group.
                        if (settings.isAboveLimit()) {
                            composer.startReplaceGroup(1805650914);
                            composer.endGroup(false);
                            valueColor = accent;
                        } else {
                            composer.startReplaceGroup(1805652061);
                            valueColor = ((LongValue) composer.consume(ContentColorLocal.KEY)).value;
                            composer.endGroup(false);
                        }
                        TextComposables.text(message, null, valueColor, valueSize, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                        if (settings.isAboveLimit()) {
                            composer.startReplaceGroup(140739516);
                            // The status icon appears only above the limit, in the accent colour,
                            // sized to 28 to match the 28sp value text.
                            IconComposables.icon(IconSet.statusIcon(), null, SizeModifiers.square(modifierCompanion, 28.0f), accent, composer, 432, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(140907660);
                            composer.endGroup(false);
                        }
                        // Closes the value row node. The maximum line then formats its string
                        // resource with the maximum Integer.
                        composer.endGroup(true);
                        TextComposables.text(StringResources.stringResource(R.string.hygiene_save_maximum, new Object[]{maximum}, composer), null, 0L, DimensionUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                        // Closes the inner column node, then the replace group opened for the
                        // boxed branch.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    // Shared tail of both branches: an 8 gap, then the text field.
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0f));
                    long contentColor = ((LongValue) composer.consume(ContentColorLocal.KEY)).value;
                    String value = (String) this.state.getValue();
                    // The setter action is created only when the slot is empty, so it keeps the
                    // state object captured on first composition.
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new SetterAction(this.state, (byte) 5);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onValueChange = (Function1) remembered;
                    ComposableBlock label = ComposableLambdas.rememberLambda(-2083703557, new TextHandler(settings, (byte) 4), composer);
                    // Content colour at 0.7 and 0.4 alpha, passed into the colour set below next
                    // to the plain content colour.
                    long strongTint = LongValue.withAlpha(0.7f, contentColor);
                    long weakTint = LongValue.withAlpha(0.4f, contentColor);
                    e26.a(value, onValueChange, fillWidth, false, false, null, null, label, null, null, null, null, false, 3, 0, null, dc6.h(0L, 0L, 0L, ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1), 0L, contentColor, strongTint, weakTint, contentColor, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147452687), composer, 12583344, 113246208, 3800952);
                    // Closes the outer column node opened at the start of this kind.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                DeviceRecord record = (DeviceRecord) this.subject;
                ReadingStatus status = (ReadingStatus) this.detail;
                Map deviceNames = (Map) this.context;
                Composer composer = (Composer) arg;
                int changedFlags = (Integer) changed;
                // Same skip rule as kind 0: when skipping is allowed the whole card is skipped.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Color2 fillWidth = SizeModifiers.horizontalFill;
                    Modifier wrapped = ModifierExtras.wrap(fillWidth);
                    boolean stateChanged = composer.changed(this.state);
                    Object remembered = composer.rememberedValue();
                    // Unlike kind 0, the click action is rebuilt whenever this.state changes, so
                    // the row always acts on the current state object.
                    if (stateChanged || remembered == emptySlot) {
                        remembered = new StateSetterAction(this.state, (byte) 5);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier clickable = Clickables.clickable(wrapped, false, null, null, (Function0) remembered, 15);
                    // Outer row for the card, arranged from the start and aligned to the top.
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, Alignments.Top, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localValues = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, clickable);
                    ComposeCompanion.INSTANCE.getClass();
                    NodeConstructor dispatcherHolder = ComposeNodeFactory.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(dispatcherHolder);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    Updater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
                    Updater.set(setLocalMap, composer, localValues);
                    NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
                    Updater.set(setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeSetter keyHashUpdate = ComposeNodeFactory.applyCompositeKeyHash;
                    Updater.init(composer, keyHashUpdate);
                    NodeSetter setModifier = ComposeNodeFactory.setModifier;
                    Updater.set(setModifier, composer, materialized);
                    Modifier weighted = po3.a(1.0f);
                    MutableState expanded = this.state;
                    // The inner column is padded 16 horizontally and 12 vertically, and spaces its
                    // children 4 apart.
                    Modifier padded = PaddingKt.paddingSymmetric(weighted, 16.0f, 12.0f);
                    KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(new SpacedArrangement(4.0f, new AppLog((byte) 2)), Alignments.Start, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = ModifierMaterializer.materialize(composer, padded);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(dispatcherHolder);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setLocalMap, composer, columnLocals);
                    Updater.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                    Updater.set(setModifier, composer, columnModifier);
                    Number temperature = record.value;
                    int uploadState = record.uploadState;
                    Long deviceId = record.deviceId;
                    String temperatureText;
                    // Formats with exactly one fraction digit in the default locale and appends "
                    // °C". For example, 21.47 becomes "21.5 °C" in an English locale and "21,5 °C"
                    // in a German one.
                    if (temperature != null) {
                        double doubleValue = temperature.doubleValue();
                        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.getDefault());
                        numberInstance.setMinimumFractionDigits(1);
                        numberInstance.setMaximumFractionDigits(1);
                        temperatureText = numberInstance.format(doubleValue) + " \u00b0C";
                    } else {
                        temperatureText = null;
                    }
                    // A missing value falls back to the unknown-value string. The other branch
                    // opens an empty group with a different key to keep group structure aligned.
                    if (temperatureText == null) {
                        temperatureText = StringResources.resolveString(composer, -1541234040, R.string.history_value_unknown, composer, false);
                    } else {
                        composer.startReplaceGroup(-1541239744);
                        composer.endGroup(false);
                    }
                    Alignment centerVertically = Alignments.CenterVertically;
                    // Header row spaced 8 and centred vertically. It holds the value row and then
                    // the time.
                    RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0f, new AppLog((byte) 2)), centerVertically, composer, 54);
                    int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
                    Modifier headerModifier = ModifierMaterializer.materialize(composer, fillWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(dispatcherHolder);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, headerPolicy);
                    Updater.set(setLocalMap, composer, headerLocals);
                    Updater.setCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                    Updater.set(setModifier, composer, headerModifier);
                    Modifier valueWeight = po3.a(1.0f);
                    // Value row spaced 6, holding the 24sp bold temperature and an optional icon.
                    RowMeasurePolicy valuePolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(6.0f, new AppLog((byte) 2)), centerVertically, composer, 54);
                    int valueKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap valueLocals = composer.currentCompositionLocalMap();
                    Modifier valueModifier = ModifierMaterializer.materialize(composer, valueWeight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(dispatcherHolder);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, valuePolicy);
                    Updater.set(setLocalMap, composer, valueLocals);
                    Updater.setCompositeKeyHash(valueKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                    Updater.set(setModifier, composer, valueModifier);
                    TextComposables.text(temperatureText, null, 0L, DimensionUnits.sp(24), FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                    // The status icon appears only for LOW or HIGH. Its size is 24sp converted to
                    // dp with the local density, so it matches the text height, and the status
                    // label is its content description.
                    if (status != ReadingStatus.LOW && status != ReadingStatus.HIGH) {
                        composer.startReplaceGroup(-1711316160);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1711522496);
                        ResourcePainter icon = IconSet.statusIcon();
                        String statusText = ComposeHelpers.statusLabel(status, composer);
                        long statusColor = ComposeHelpers.statusColor(status, composer);
                        IconComposables.icon(icon, statusText, SizeModifiers.square(modifierCompanion, ((DensityScope) composer.consume(CompositionLocals.LOCAL_DENSITY)).toDp(DimensionUnits.sp(24))), statusColor, composer, 0, 0);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                    // Time line at 13sp in a fixed ARGB colour adapted by the theme. The value row
                    // is closed just before it and the header row just after.
                    String timeText = ComposeHelpers.formatTime(record.timestamp, this.extraValue, composer);
                    long timeSize = DimensionUnits.sp(13);
                    TextComposables.text(timeText, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4283784039L), composer), timeSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.endGroup(true);
                    // Category and item are shown as one line: nulls are dropped, blanks are
                    // filtered out, and the rest are joined with " / ". For example, "Fridge" with
                    // item " " gives "Fridge". If both are null the result is "" and no text is
                    // drawn.
                    Iterable labels = CollectionsKt.listOfNotNull(new String[]{record.category, record.item});
                    ArrayList nonBlankLabels = new ArrayList<>();
                    for (Object label : labels) {
                        if (!StringsKt.isBlank((String) label)) {
                            nonBlankLabels.add(label);
                        }
                    }
                    String joinedLabels = CollectionsKt.joinToString(nonBlankLabels, " / ", "", "", -1, "...", null);
                    if (!StringsKt.isBlank(joinedLabels)) {
                        composer.startReplaceGroup(-1541200264);
                        TextComposables.text(joinedLabels, null, 0L, DimensionUnits.sp(16), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                    } else {
                        composer.startReplaceGroup(-532508344);
                    }
                    composer.endGroup(false);
                    // Upload state 3 shows no line. 0 maps to pending, 1 to uploading, 2 to
                    // rejected and 4 to missing category. Any other value shows uploaded.
                    if (uploadState != 3) {
                        composer.startReplaceGroup(-1541196194);
                        TextComposables.text(StringResources.stringResource(uploadState != 0
                                ? uploadState != 1
                                ? uploadState != 2 ? uploadState != 4 ? R.string.history_uploaded : R.string.history_missing_category
                                : R.string.history_rejected : R.string.history_uploading : R.string.history_pending,
                                composer), null, 0L, DimensionUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                                262126);
                    } else {
                        composer.startReplaceGroup(-532376408);
                    }
                    composer.endGroup(false);
                    // The detail lines are drawn only while the expanded state holds true.
                    if ((Boolean) expanded.getValue()) {
                        composer.startReplaceGroup(-532330776);
                        // The validity line is shown only for UNKNOWN status.
                        if (status == ReadingStatus.UNKNOWN) {
                            composer.startReplaceGroup(-1541191252);
                            Integer validity = record.validity;
                            boolean provisional = record.provisional;
                            // A null validity gives the unknown text, 1 gives accepted and 0 gives
                            // deviation. Any other number, for example 2, gives failed.
                            String validityText = StringResources.stringResource(validity == null ? R.string.history_validity_unknown
                                    : validity.intValue() == 1 ? R.string.history_accepted
                                    : validity.intValue() == 0 ? R.string.history_deviation : R.string.history_failed, composer);
                            // A provisional record wraps the validity text in the provisional
                            // string, but only when validity is known.
                            if (provisional && validity != null) {
                                composer.startReplaceGroup(11929536);
                                validityText = StringResources.stringResource(R.string.history_provisional, new Object[]{validityText}, composer);
                            } else {
                                composer.startReplaceGroup(11931314);
                            }
                            composer.endGroup(false);
                            TextComposables.text(validityText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        } else {
                            composer.startReplaceGroup(-532240504);
                        }
                        composer.endGroup(false);
                        // Personnel and comment lines are each shown only when they are not blank.
                        if (!StringsKt.isBlank(record.personnel)) {
                            composer.startReplaceGroup(-1541188243);
                            TextComposables.text(record.personnel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        } else {
                            composer.startReplaceGroup(-532177016);
                        }
                        composer.endGroup(false);
                        if (!StringsKt.isBlank(record.comment)) {
                            composer.startReplaceGroup(-1541186261);
                            TextComposables.text(record.comment, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        } else {
                            composer.startReplaceGroup(-532117496);
                        }
                        composer.endGroup(false);
                        // A manual entry shows the manual label and never the device line. A
                        // non-manual entry shows the device line only when it has a device id.
                        if (Intrinsics.areEqual(record.manual, Boolean.TRUE)) {
                            composer.startReplaceGroup(-1541184505);
                            TextComposables.text(StringResources.stringResource(R.string.history_manual, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        } else if (deviceId != null) {
                            composer.startReplaceGroup(-1541181468);
                            String deviceName = (String) deviceNames.get(deviceId);
                            String idText;
                            // Without a usable name, show the formatted device id in groups of four
                            if (deviceName != null) {
                                // A blank stored name is treated the same as no name.
                                if (StringsKt.isBlank(deviceName)) {
                                    deviceName = null;
                                }
                                if (deviceName == null) {
                                    // The last 12 hex digits of the id are uppercased and split
                                    // into groups of four. For example, id 0x1A2B3C4D5E6F gives
                                    // "00001a2b3c4d5e6f", then "1A2B3C4D5E6F", then "1A2B 3C4D
                                    // 5E6F".
                                    idText = StringsKt.takeLast(HexExtensionsKt.toHexString(deviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(Locale.ROOT);
                                    deviceName = CollectionsKt.joinToString(StringsKt.chunked(idText, 4), " ", "", "", -1, "...", null);
                                }
                            } else {
                                idText = StringsKt.takeLast(HexExtensionsKt.toHexString(deviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(Locale.ROOT);
                                deviceName = CollectionsKt.joinToString(StringsKt.chunked(idText, 4), " ", "", "", -1, "...", null);
                            }
                            TextComposables.text(StringResources.stringResource(R.string.history_device, new Object[]{deviceName}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-531760376);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-531746488);
                        composer.endGroup(false);
                    }
                    // Closes the inner column node, then the outer clickable row node.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 0 constructor. accent is stored in extraValue and state holds the text field value.
     */
    public HistoryCardLambda(String title, SettingsFilter settings, String message, long accent, MutableState state) {
        this.kind = 0;
        this.subject = title;
        this.context = settings;
        this.detail = message;
        this.extraValue = accent;
        this.state = state;
    }
}
