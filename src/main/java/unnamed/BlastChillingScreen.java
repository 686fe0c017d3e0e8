/*
 * Draws the content of a blast-chilling detail screen for the padding it is given, and picks one
 * of four layouts. It shows a spinner while loading, a message when one is given but no record
 * exists, a not-found text when the record is null, and otherwise a scrolling form. The form works
 * out whether the run is ongoing from its end time and keeps a timer object across recompositions.
 * It computes which status values may be chosen and then lays out a header, the record card, the
 * status, category, subcategory and member selectors, a notes field and two buttons. Every value
 * and callback comes from the constructor fields. Remembered objects live in the composer slots,
 * so the order of remember calls must stay fixed between compositions.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class BlastChillingScreen implements Function3 {
    public final boolean $isLoading;
    public final String $message;
    public final BlastChillingRecord $chilling;
    public final String $firstLabel;
    public final String $secondLabel;
    /**
     * Used only as a change key when the allowed-status list is memoized, so a new value forces
     * that list to be rebuilt.
     */
    public final double $progressFraction;
    /**
     * Read as a status code (0 to 3) in the selected-label switch, not as a position in the option
     * list; other values are shown as their number.
     */
    public final int $selectedStatusIndex;
    /**
     * Affects only the label of status 0 in the selector: when true, "success" is shown instead of
     * "active" even for an ongoing run.
     */
    public final boolean $isReadOnly;
    public final Function1 $onStatusSelected;
    public final BlastChillingCategory $category;
    public final List $categories;
    public final Function1 $onCategorySelected;
    public final String $subcategoryHint;
    public final Function1 $onSubcategoryAdd;
    public final Function1 $onSubcategoryRemove;
    public final String $memberHint;
    public final List $members;
    public final Function1 $onMemberAdd;
    public final Function1 $onMemberRemove;
    public final String $notes;
    public final Function1 $onNotesChange;
    public final Function0 $confirmAction;
    public final String $footerNote;
    public final boolean $isSubmitting;
    public final Function0 $dismissAction;
    /**
     * Looked up by the record's deviceId to find the configured maximum chilling time that decides
     * whether an ongoing run is overdue.
     */
    public final DataHandler $chillingCache;

    public BlastChillingScreen(boolean isLoading, String message, BlastChillingRecord chilling, String firstLabel, String secondLabel, double progressFraction, int selectedStatusIndex, boolean isReadOnly, Function1 onStatusSelected, BlastChillingCategory category, List categories, Function1 onCategorySelected, String subcategoryHint, Function1 onSubcategoryAdd, Function1 onSubcategoryRemove, String memberHint, List members, Function1 onMemberAdd, Function1 onMemberRemove, String notes, Function1 onNotesChange, Function0 confirmAction, String footerNote, boolean isSubmitting, Function0 dismissAction, DataHandler chillingCache) {
        this.$isLoading = isLoading;
        this.$message = message;
        this.$chilling = chilling;
        this.$firstLabel = firstLabel;
        this.$secondLabel = secondLabel;
        this.$progressFraction = progressFraction;
        this.$selectedStatusIndex = selectedStatusIndex;
        this.$isReadOnly = isReadOnly;
        this.$onStatusSelected = onStatusSelected;
        this.$category = category;
        this.$categories = categories;
        this.$onCategorySelected = onCategorySelected;
        this.$subcategoryHint = subcategoryHint;
        this.$onSubcategoryAdd = onSubcategoryAdd;
        this.$onSubcategoryRemove = onSubcategoryRemove;
        this.$memberHint = memberHint;
        this.$members = members;
        this.$onMemberAdd = onMemberAdd;
        this.$onMemberRemove = onMemberRemove;
        this.$notes = notes;
        this.$onNotesChange = onNotesChange;
        this.$confirmAction = confirmAction;
        this.$footerNote = footerNote;
        this.$isSubmitting = isSubmitting;
        this.$dismissAction = dismissAction;
        this.$chillingCache = chillingCache;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        Padding paddingValues = (Padding) paddingArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        Alignment center = Alignments.Center;
        // Status codes: 0 active/success, 1 failed, 2 cancelled, 3 unknown
        Integer cancelledStatus = 2;
        Integer failedStatus = 1;
        Integer successStatus = 0;
        // Calling getClass fails at once with a NullPointerException if the padding is null,
        // before any group is opened.
        paddingValues.getClass();
        // When the two low flag bits give no answer for the padding, the composer compares it with
        // the last value and records 4 for changed or 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18, for example flags 18 give 18 & 0x13 = 18
        // and allow a skip; a skip reuses the previous output through skipToGroupEnd.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            ShapeSpec rectangleShape = BasicShapes.RECTANGLE;
            // The loading view is a full-size box with the scaffold padding, a fixed background
            // colour and a centred circular indicator in the button_background colour.
            if (this.$isLoading) {
                composer.startReplaceGroup(350472269);
                Modifier modifier = Backgrounds.background(PaddingKt.padding(SizeModifiers.bothFill, paddingValues), ThemeColors.backgroundColor(ColorInterpolator.fromArgb(4294440692L), composer, 0), rectangleShape);
                BoxMeasurePolicy boxInstance = BoxLayout.boxMeasurePolicy(center, false);
                int hashValue = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier outerModifier = ModifierMaterializer.materialize(composer, modifier);
                ComposeCompanion.INSTANCE.getClass();
                NodeConstructor nodeConstructor = ComposeNodeFactory.constructor;
                // Each layout node follows the same pattern: create it on first insertion or reuse
                // the existing one, then set the measure policy, the composition locals, the key
                // hash and the modifier in that order.
                composer.startReusableNode();
                if (composer.inserting) { composer.createNode(nodeConstructor); } else { composer.useNode(); }
                Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, boxInstance);
                Updater.set(ComposeNodeFactory.setLocalMap, composer, localMap);
                Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, Integer.valueOf(hashValue));
                Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                Updater.set(ComposeNodeFactory.setModifier, composer, outerModifier);
                ProgressIndicators.circular(null, ColorAndTextUtils.getComposeColor(R.color.button_background, composer), 0.0f, 0L, 0, 0.0f, composer, 0, 61);
                // Each early return closes the node (true) and then the replace group (false);
                // leaving either open would misalign the composer's group stack.
                composer.endGroup(true);
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            String str = this.$message;
            BlastChillingRecord blastChillingRecord = this.$chilling;
            // A message with no record replaces the whole form with a 24dp-padded box holding the
            // text; with a record present, the same message is shown at the top of the form
            // instead.
            if (str != null && blastChillingRecord == null) {
                composer.startReplaceGroup(350986001);
                Modifier modifier3 = PaddingKt.paddingAll(Backgrounds.background(PaddingKt.padding(SizeModifiers.bothFill, paddingValues), ThemeColors.backgroundColor(0L, composer, 1), rectangleShape), 24.0f);
                BoxMeasurePolicy boxInstance3 = BoxLayout.boxMeasurePolicy(center, false);
                int hashValue3 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap3 = composer.currentCompositionLocalMap();
                Modifier outerModifier3 = ModifierMaterializer.materialize(composer, modifier3);
                ComposeCompanion.INSTANCE.getClass();
                NodeConstructor nodeConstructor3 = ComposeNodeFactory.constructor;
                composer.startReusableNode();
                if (composer.inserting) { composer.createNode(nodeConstructor3); } else { composer.useNode(); }
                Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, boxInstance3);
                Updater.set(ComposeNodeFactory.setLocalMap, composer, localMap3);
                Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, Integer.valueOf(hashValue3));
                Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                Updater.set(ComposeNodeFactory.setModifier, composer, outerModifier3);
                TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.endGroup(true);
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            // Reached only when the message is null as well, so the not-found text is never shown
            // together with an error message.
            if (blastChillingRecord == null) {
                composer.startReplaceGroup(351417800);
                Modifier modifier5 = Backgrounds.background(PaddingKt.padding(SizeModifiers.bothFill, paddingValues), ThemeColors.backgroundColor(0L, composer, 1), rectangleShape);
                BoxMeasurePolicy boxInstance5 = BoxLayout.boxMeasurePolicy(center, false);
                int hashValue5 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap5 = composer.currentCompositionLocalMap();
                Modifier outerModifier5 = ModifierMaterializer.materialize(composer, modifier5);
                ComposeCompanion.INSTANCE.getClass();
                NodeConstructor nodeConstructor5 = ComposeNodeFactory.constructor;
                composer.startReusableNode();
                if (composer.inserting) { composer.createNode(nodeConstructor5); } else { composer.useNode(); }
                Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, boxInstance5);
                Updater.set(ComposeNodeFactory.setLocalMap, composer, localMap5);
                Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, Integer.valueOf(hashValue5));
                Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                Updater.set(ComposeNodeFactory.setModifier, composer, outerModifier5);
                TextComposables.text(StringResources.stringResource(R.string.blast_chilling_event_not_found, composer), null, ThemeColors.adapt(LongValue.secondaryColor, composer), DimensionUnits.sp(18), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.endGroup(true);
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            String batchName = blastChillingRecord.batchName;
            int i2 = blastChillingRecord.status;
            composer.startReplaceGroup(352432151);
            // Both sides of the comparison are in whole seconds; for example, end time 0 or now+60
            // counts as ongoing, and now-5 counts as finished.
            long nowSeconds = System.currentTimeMillis() / 1000L;
            long endTime = blastChillingRecord.endTime;
            // Ongoing while no end time is set or the end time is still ahead
            boolean ongoing;
            if (endTime != 0L && endTime <= nowSeconds) {
                ongoing = false;
            } else {
                ongoing = true;
            }
            // The timer object is built once from the current second and kept in the composer
            // slot, so recompositions keep the same instance.
            Object startTime = composer.rememberedValue();
            EmptyComposerSlot emptySlot = EmptyComposerSlot.EMPTY;
            if (startTime == emptySlot) {
                long currentTimeSeconds = System.currentTimeMillis() / 1000L;
                startTime = new j53(currentTimeSeconds);
                composer.updateRememberedValue(startTime);
            }
            j53 elapsedTimer = (j53) startTime;
            Boolean ongoingKey = ongoing;
            // A new TimerEffect is built only when ongoing flips or on first use, and is handed to
            // EffectHandler.launchedEffect with ongoing as its key.
            boolean changed = composer.changed(ongoing);
            Object nextKey = composer.rememberedValue();
            if (changed || nextKey == emptySlot) {
                nextKey = new TimerEffect(ongoing, elapsedTimer, null);
                composer.updateRememberedValue(nextKey);
            }
            EffectHandler.launchedEffect((Function2) nextKey, composer, ongoingKey);
            // Read on every composition and used below as an absolute time in seconds, since the
            // record's start time is subtracted from it to get the elapsed time.
            long resolvedDuration = elapsedTimer.g();
            // The form fills the screen inside the scaffold padding, draws the background, goes
            // through the tw5 calls, is clipped to its bounds and is inset 16 horizontally and 12
            // vertically.
            Modifier modifier6 = PaddingKt.paddingSymmetric(DrawUtils.clipToBounds(tw5.c(Backgrounds.background(PaddingKt.padding(SizeModifiers.bothFill, paddingValues), ThemeColors.backgroundColor(0L, composer, 1), rectangleShape), tw5.b(composer))), 16.0f, 12.0f);
            KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
            int hashValue2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap positioner = composer.currentCompositionLocalMap();
            Modifier finalModifier = ModifierMaterializer.materialize(composer, modifier6);
            ComposeCompanion.INSTANCE.getClass();
            NodeConstructor transformer = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.inserting) { composer.createNode(transformer); } else { composer.useNode(); }
            // The node setters are kept in locals because the header row below builds its node
            // with the same setters.
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setDensity = ComposeNodeFactory.setLocalMap;
            Updater.set(setDensity, composer, positioner);
            Integer hashKey = hashValue2;
            NodeSetter setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, hashKey);
            NodeSetter setNodeBlock = ComposeNodeFactory.applyCompositeKeyHash;
            Updater.init(composer, setNodeBlock);
            NodeSetter modFactory6 = ComposeNodeFactory.setModifier;
            Updater.set(modFactory6, composer, finalModifier);
            // Both branches open a group that the single endGroup closes, so the group structure
            // stays the same whether or not a message exists.
            if (str != null) {
                composer.startReplaceGroup(271157197);
                TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                composer.startReplaceGroup(-184027848);
            }
            composer.endGroup(false);
            // The header row spans the full width and centres its children vertically.
            Color2 rowFill = SizeModifiers.horizontalFill;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, Alignments.CenterVertically, composer, 54);
            int defaultParam = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap result = composer.currentCompositionLocalMap();
            Modifier modifierWrapper = ModifierMaterializer.materialize(composer, rowFill);
            composer.startReusableNode();
            if (composer.inserting) { composer.createNode(transformer); } else { composer.useNode(); }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setDensity, composer, result);
            Updater.setCompositeKeyHash(defaultParam, composer, setCompositeKeyHash, composer, setNodeBlock);
            Updater.set(modFactory6, composer, modifierWrapper);
            int titleGroup;
            int titleRes;
            // The title group key changes with the resource, so switching between the ongoing and
            // history titles replaces the group instead of updating it in place.
            if (ongoing) {
                titleGroup = 178472935;
                titleRes = R.string.blast_chilling_ongoing_title;
            } else {
                titleGroup = 178594951;
                titleRes = R.string.blast_chilling_history_title;
            }
            String title = StringResources.resolveString(composer, titleGroup, titleRes, composer, false);
            long colorValue = ThemeColors.adapt(ColorInterpolator.fromArgb(4279308561L), composer);
            long sizeValue = DimensionUnits.sp(30);
            FontWeight titleWeight = FontWeight.Bold;
            // The weight of 1 lets the title take all remaining row width, which pushes the status
            // tag to the right edge.
            TextComposables.text(title, new WeightModifier(1.0f, true), colorValue, sizeValue, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
            Spacer.spacer(composer, SizeModifiers.width(12.0f));
            // Status 0 shows "active" while ongoing and "success" once finished; codes outside 0
            // to 3 show no tag but still open and close an empty group.
            switch (i2) {
                case 0:
                    composer.startReplaceGroup(179164948);
                    if (ongoing) {
                        composer.startReplaceGroup(179194274);
                        UiComponents.TagLabel(StringResources.stringResource(R.string.blast_chilling_status_active, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_active_background, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_status_foreground, composer), composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(179638752);
                        UiComponents.TagLabel(StringResources.stringResource(R.string.blast_chilling_status_success, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_success_background, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_status_foreground, composer), composer, 0);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    break;
                case 1:
                    composer.startReplaceGroup(180169658);
                    UiComponents.TagLabel(StringResources.stringResource(R.string.blast_chilling_status_failed, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_failed_background, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_status_foreground, composer), composer, 0);
                    composer.endGroup(false);
                    break;
                case 2:
                    composer.startReplaceGroup(180648980);
                    UiComponents.TagLabel(StringResources.stringResource(R.string.blast_chilling_status_cancelled, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_cancelled_background, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_status_foreground, composer), composer, 0);
                    composer.endGroup(false);
                    break;
                case 3:
                    composer.startReplaceGroup(181131960);
                    UiComponents.TagLabel(StringResources.stringResource(R.string.blast_chilling_status_unknown, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_unknown_background, composer), ColorAndTextUtils.getComposeColor(R.color.blast_chilling_status_foreground, composer), composer, 0);
                    composer.endGroup(false);
                    break;
                default:
                    composer.startReplaceGroup(181561372);
                    composer.endGroup(false);
                    break;
            }
            // Closes the header row node, which returns the layout to the column.
            composer.endGroup(true);
            // isBlank is true for an empty or whitespace-only name, and in that case the spacer
            // and the batch text are both left out.
            boolean blank = StringsKt.isBlank(batchName);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (!blank) {
                composer.startReplaceGroup(-180522616);
                Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0f));
                TextComposables.text(batchName, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4285164138L), composer), DimensionUnits.sp(16), FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-180168968);
                composer.endGroup(false);
            }
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0f));
            // The card gets the same time value and ongoing flag that drive the status logic, so
            // both agree on the run's state.
            UiComponents.RecordCard(blastChillingRecord, resolvedDuration, ongoing, composer, 0);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0f));
            int currentStatus = blastChillingRecord.status;
            UiComponents.StatusChip(this.$firstLabel, this.$secondLabel, currentStatus, ongoing, composer, 0);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 20.0f));
            // The allowed-status list is rebuilt when the record, the timer value or the progress
            // fraction changes; the timer value moves, so overdue is checked again.
            boolean changedList = composer.changed(blastChillingRecord) | composer.changed(resolvedDuration) | composer.changed(this.$progressFraction);
            Object nextKey2 = composer.rememberedValue();
            if (changedList || nextKey2 == emptySlot) {
                ArrayList arrayList2 = new ArrayList<>();
                // For example, a record start time of 1000 and a timer value of 7000 give 6000
                // elapsed seconds.
                long elapsedSeconds = resolvedDuration - blastChillingRecord.startTime;
                long sourceId = blastChillingRecord.deviceId;
                DataHandler handler = this.$chillingCache;
                // The place's settings win; if the place is missing or has no settings, the
                // instant device with the same id is tried, and null means neither had settings.
                DeviceInfo place = handler.findPlaceById(sourceId);
                BlastChillingSettings placeSettings;
                Integer maxMinutes;
                if (place != null && (placeSettings = place.blastChillingSettings) != null) {
                    maxMinutes = placeSettings.maxMinutes;
                } else {
                    InstantDevice instantDevice = handler.findInstantDeviceById(sourceId);
                    if (instantDevice != null) {
                        BlastChillingSettings deviceSettings = instantDevice.blastChillingSettings;
                        if (deviceSettings != null) {
                            maxMinutes = deviceSettings.maxMinutes;
                        } else {
                            maxMinutes = null;
                        }
                    } else {
                        maxMinutes = null;
                    }
                }
                // Limit defaults to 240 minutes when no settings are known
                boolean overdue = elapsedSeconds > (maxMinutes != null ? maxMinutes.intValue() : 240) * 60;
                // Status 3 offers all four codes. An ongoing status 0 run offers 0 and 2 while
                // within its limit, and adds 1 once overdue. Anything else offers only the current
                // status; for example, with a limit of 90 minutes (5400 s) and 6000 s elapsed, the
                // list is [0, 1, 2].
                if (i2 == 3) {
                    arrayList2.add(successStatus);
                    arrayList2.add(failedStatus);
                    arrayList2.add(cancelledStatus);
                    arrayList2.add(Integer.valueOf(3));
                } else if (ongoing && i2 == 0 && !overdue) {
                    arrayList2.add(successStatus);
                    arrayList2.add(cancelledStatus);
                } else if (ongoing && i2 == 0) {
                    arrayList2.add(successStatus);
                    arrayList2.add(failedStatus);
                    arrayList2.add(cancelledStatus);
                } else {
                    arrayList2.add(Integer.valueOf(i2));
                }
                // distinct and then sorted give ascending unique codes, so the option order is
                // stable whatever order they were added in.
                nextKey2 = CollectionsKt.toList(CollectionsKt.sorted(CollectionsKt.distinct(arrayList2)));
                composer.updateRememberedValue(nextKey2);
            }
            List dedupedStates = (List) nextKey2;
            composer.startReplaceGroup(271371498);
            // labels is built in the same order as dedupedStates, so a position in one list
            // matches the same position in the other.
            ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dedupedStates, 10));
            Iterator it = dedupedStates.iterator();
            while (it.hasNext()) {
                int stateValue = ((Number) it.next()).intValue();
                String label;
                // Code 0 reads "active" only for an ongoing status 0 run, otherwise "success";
                // unknown codes fall back to their number as text.
                switch (stateValue) {
                    case 0:
                        composer.startReplaceGroup(-1842509602);
                        if (ongoing && i2 == 0) {
                            label = StringResources.resolveString(composer, -1283077701, R.string.blast_chilling_status_active, composer, false);
                        } else {
                            label = StringResources.resolveString(composer, -1282955654, R.string.blast_chilling_status_success, composer, false);
                        }
                        composer.endGroup(false);
                        break;
                    case 1:
                        label = StringResources.resolveString(composer, -1842495289, R.string.blast_chilling_status_failed, composer, false);
                        break;
                    case 2:
                        label = StringResources.resolveString(composer, -1842491542, R.string.blast_chilling_status_cancelled, composer, false);
                        break;
                    case 3:
                        label = StringResources.resolveString(composer, -1842487768, R.string.blast_chilling_status_unknown, composer, false);
                        break;
                    default:
                        composer.startReplaceGroup(-1842484740);
                        composer.endGroup(false);
                        label = String.valueOf(stateValue);
                        break;
                }
                labels.add(label);
            }
            composer.endGroup(false);
            TextComposables.text(StringResources.stringResource(R.string.blast_chilling_batch_details, composer), null, ThemeColors.adapt(ColorInterpolator.fromArgb(4279308561L), composer), DimensionUnits.sp(20), FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 12.0f));
            // The selector appears only when more than one status can be chosen; a finished run
            // with a single allowed code shows no selector.
            if (dedupedStates.size() > 1) {
                composer.startReplaceGroup(-176042062);
                String statusLabel = StringResources.stringResource(R.string.select_status, composer);
                int stateValue3 = this.$selectedStatusIndex;
                String selectedLabel;
                switch (stateValue3) {
                    case 0:
                        composer.startReplaceGroup(271422513);
                        // "Active" is shown only for an ongoing status 0 run that is not
                        // read-only; every other case with code 0 shows "success".
                        selectedLabel = ongoing && i2 == 0 && !this.$isReadOnly
                                ? StringResources.resolveString(composer, -175619749, R.string.blast_chilling_status_active, composer, false)
                                : StringResources.resolveString(composer, -175489766, R.string.blast_chilling_status_success, composer, false);
                        composer.endGroup(false);
                        break;
                    case 1:
                        selectedLabel = StringResources.resolveString(composer, 271439775, R.string.blast_chilling_status_failed, composer, false);
                        break;
                    case 2:
                        selectedLabel = StringResources.resolveString(composer, 271443650, R.string.blast_chilling_status_cancelled, composer, false);
                        break;
                    case 3:
                        selectedLabel = StringResources.resolveString(composer, 271447552, R.string.blast_chilling_status_unknown, composer, false);
                        break;
                    default:
                        composer.startReplaceGroup(271451028);
                        composer.endGroup(false);
                        selectedLabel = String.valueOf(stateValue3);
                        break;
                }
                Function1 function1 = this.$onStatusSelected;
                // The listener is remembered and rebuilt only when the callback or the list
                // instance changes; the trailing byte is 0 here and 1 for the category listener
                // below.
                boolean statusChanged = composer.changed(function1) | composer.changedInstance(dedupedStates);
                Object obj4 = composer.rememberedValue();
                if (statusChanged || obj4 == emptySlot) {
                    obj4 = new SelectionListener(function1, dedupedStates, (byte) 0);
                    composer.updateRememberedValue(obj4);
                }
                UiComponents.ToggleSection(statusLabel, selectedLabel, labels, false, false, (Function1) obj4, composer, 0, 24);
                Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 10.0f));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-174498696);
                composer.endGroup(false);
            }
            String listNode = StringResources.stringResource(R.string.select_category, composer);
            BlastChillingCategory category = this.$category;
            String result2;
            // The selected category's name, or an empty string when no category is chosen or its
            // name is null, is shown as the current choice.
            if (category != null) {
                result2 = category.name;
            } else {
                result2 = null;
            }
            if (result2 == null) {
                result2 = "";
            }
            List nodePlugin = this.$categories;
            // Category names are collected in list order, so the same list goes to the category
            // SelectionListener.
            ArrayList categoryIndex = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodePlugin, 10));
            Iterator it2 = nodePlugin.iterator();
            while (it2.hasNext()) {
                categoryIndex.add(((BlastChillingCategory) it2.next()).name);
            }
            Function1 function12 = this.$onCategorySelected;
            boolean categoryChanged = composer.changed(function12) | composer.changedInstance(nodePlugin);
            Object obj8 = composer.rememberedValue();
            if (categoryChanged || obj8 == emptySlot) {
                obj8 = new SelectionListener(function12, nodePlugin, (byte) 1);
                composer.updateRememberedValue(obj8);
            }
            UiComponents.ToggleSection(listNode, result2, categoryIndex, false, true, (Function1) obj8, composer, 24576, 8);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 10.0f));
            List subcategoryList;
            // With no selected category, or a null subcategory list, an empty list is used, so the
            // section still draws but with no entries.
            if (category != null) {
                subcategoryList = category.subcategories;
            } else {
                subcategoryList = null;
            }
            if (subcategoryList == null) {
                subcategoryList = EmptyList.INSTANCE;
            }
            String categoryItems = StringResources.stringResource(R.string.select_subcategory, composer);
            ArrayList categoryNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subcategoryList, 10));
            Iterator it3 = subcategoryList.iterator();
            while (it3.hasNext()) {
                categoryNames.add(((BlastChillingSubcategory) it3.next()).name);
            }
            // The two subcategory listeners take the same three inputs in different argument order
            // with tags 0 and 1; each has its own remembered slot and is rebuilt when any of the
            // three changes.
            Function1 function13 = this.$onSubcategoryAdd;
            boolean z4 = composer.changed(function13) | composer.changedInstance(subcategoryList);
            Function1 function14 = this.$onSubcategoryRemove;
            boolean composerChanged = z4 | composer.changed(function14);
            Object obj13 = composer.rememberedValue();
            if (composerChanged || obj13 == emptySlot) {
                obj13 = new ItemListener(function13, subcategoryList, function14, (byte) 0);
                composer.updateRememberedValue(obj13);
            }
            Function1 function15 = (Function1) obj13;
            boolean composerChanged2 = composer.changedInstance(subcategoryList) | composer.changed(function14) | composer.changed(function13);
            Object obj15 = composer.rememberedValue();
            if (composerChanged2 || obj15 == emptySlot) {
                obj15 = new ItemListener(subcategoryList, function14, function13, (byte) 1);
                composer.updateRememberedValue(obj15);
            }
            // The subcategory section gets the hint text, the names in list order and true as its
            // fourth argument, where the member section passes false.
            UiComponents.FilterListSection(categoryItems, this.$subcategoryHint, categoryNames, true, function15, (Function1) obj15, composer, 3072, 0);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 10.0f));
            String memberLabel = StringResources.stringResource(R.string.dialog_select_member, composer);
            // The members are mapped to their names in list order, and the same list goes to both
            // member listeners.
            List makeFilter = this.$members;
            ArrayList mappedId = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(makeFilter, 10));
            Iterator it4 = makeFilter.iterator();
            while (it4.hasNext()) {
                mappedId.add(((ChannelOption) it4.next()).name);
            }
            // The member listeners follow the subcategory pattern with tags 2 and 3, keyed on the
            // add and remove callbacks and the member list instance.
            Function1 function16 = this.$onMemberAdd;
            boolean z5 = composer.changed(function16) | composer.changedInstance(makeFilter);
            Function1 function17 = this.$onMemberRemove;
            boolean memberChanged = z5 | composer.changed(function17);
            Object addListener = composer.rememberedValue();
            if (memberChanged || addListener == emptySlot) {
                addListener = new ItemListener(function16, makeFilter, function17, (byte) 2);
                composer.updateRememberedValue(addListener);
            }
            Function1 function18 = (Function1) addListener;
            boolean memberChanged2 = composer.changedInstance(makeFilter) | composer.changed(function17) | composer.changed(function16);
            Object removeListener = composer.rememberedValue();
            if (memberChanged2 || removeListener == emptySlot) {
                removeListener = new ItemListener(makeFilter, function17, function16, (byte) 3);
                composer.updateRememberedValue(removeListener);
            }
            UiComponents.FilterListSection(memberLabel, this.$memberHint, mappedId, false, function18, (Function1) removeListener, composer, 0, 8);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 10.0f));
            Color2 fillConstraints = SizeModifiers.horizontalFill;
            FieldColors sliderThumb = UiComponents.buttonColors(composer);
            KeyboardSettings inputOptions = new KeyboardSettings(0, 126);
            // The notes field receives $notes as its value and $onNotesChange as its change
            // callback, with a full-width modifier and the shared field colours.
            e26.a(this.$notes, this.$onNotesChange, fillConstraints, false, false, null, HomeConfigurationParser.DEFAULT_CONFIG_C, null, null, null, inputOptions, null, false, 0, 4, null, sliderThumb, composer, 1573248, 805502976, 3637176);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 18.0f));
            p43 colors = ButtonDefaults.a;
            // The confirm button uses fixed background and content colours with 12dp rounded
            // corners, and passes false as its third argument.
            ButtonColors actions = ButtonDefaults.a(ThemeColors.backgroundColor(ColorInterpolator.fromArgb(4292663507L), composer, 0), ThemeColors.adapt(ColorInterpolator.fromArgb(4282664004L), composer), 0L, 0L, composer, 12);
            RoundedShape confirmShape = GoKt.rounded(12.0f);
            Buttons.button(this.$confirmAction, fillConstraints, false, confirmShape, actions, null, null, null, HomeConfigurationParser.DEFAULT_CONFIG_D, composer, 805306416, 484);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 10.0f));
            String footerNote = this.$footerNote;
            // The footer note follows the same always-open group pattern as the top message, so
            // the group count stays stable when it is null.
            if (footerNote != null) {
                composer.startReplaceGroup(271594749);
                TextComposables.text(footerNote, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                composer.startReplaceGroup(-170479112);
            }
            composer.endGroup(false);
            // While $isSubmitting is true, the dismiss button gets false as its third argument,
            // and ConfirmContent receives the same flag for its content.
            boolean resetSelection = this.$isSubmitting;
            ButtonColors resetExpansion = ButtonDefaults.a(ColorInterpolator.fromArgb(4278942258L), LongValue.neutralColor, 0L, 0L, composer, 12);
            RoundedShape dismissShape = GoKt.rounded(12.0f);
            ComposableBlock dismissContent = ComposableLambdas.rememberLambda(-1608218301, new ConfirmContent(resetSelection), composer);
            Buttons.button(this.$dismissAction, fillConstraints, !resetSelection, dismissShape, resetExpansion, null, null, null, dismissContent, composer, 805306416, 480);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 24.0f));
            // Closes the column node and then the outer replace group that the record branch
            // opened.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            // Runs when the flags allow a skip, and keeps everything emitted in the last
            // composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
