/*
 * Builds a full-size box padded by the incoming paddings, holding a column of dropdowns and a
 * floating card aligned to the bottom, then adds up to four dialogs. All data comes from the
 * TemperatureUiState and the values captured in the constructor. Selection callbacks go straight
 * to each dropdown, and shared MutableState objects are passed on to the card content and dialog
 * wrappers, so this class writes no state directly. Every startReplaceGroup, startReusableNode and
 * endGroup call must stay paired and in the same order, or recomposition will not line up with the
 * slots recorded earlier.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Content of the device selection screen: the selection dropdowns, the floating input box and the device dialogs.
 */
public final class DeviceSelectionContent implements Function3 {
    /**
     * Supplies the error banner, the option lists, the selected ids, the device type and the
     * temperature bounds read during composition.
     */
    public final TemperatureUiState state;
    /**
     * minTemp and maxTemp go to the floating card content and the manual input dialog, while
     * ManualInputState is built from the state's own minT and maxT instead.
     */
    public final double minTemp;
    public final double maxTemp;
    /**
     * May be null, and the manual input dialog then receives Double.NaN as its current value.
     */
    public final Double currentAbsoluteTemp;
    public final String inputError;
    public final boolean entryReady;
    public final Function0 onManualInputDismiss;
    public final Function1 onManualInputConfirm;
    /**
     * Each of the three show flags is checked independently, so more than one dialog can be
     * composed in the same pass.
     */
    public final boolean showNoDevicesDialog;
    public final Function0 onNoDevicesRetry;
    public final Function0 onNoDevicesCancel;
    public final Function0 onNoDevicesManualInput;
    public final boolean showDeviceNotFoundDialog;
    /**
     * deviceName is used by both the device-not-found and the connected-elsewhere dialogs, and
     * deviceAddress only by the former, where it passes through AddressFormatter.format.
     */
    public final String deviceName;
    public final String deviceAddress;
    public final Function0 onDeviceNotFoundRetry;
    public final Function0 onDeviceNotFoundCancel;
    public final Function0 onDeviceNotFoundManualInput;
    public final boolean showConnectedElsewhereDialog;
    public final Function0 onConnectedElsewhereRetry;
    public final Function0 onConnectedElsewhereManualInput;
    /**
     * readingState, manualValueState, showManualInputDialog and bottomInset are passed by
     * reference to the card lambda and the dialog wrappers, so every holder works on the same
     * state objects.
     */
    public final MutableState readingState;
    public final Function1 onInputChange;
    public final Function1 onDeviceSelected;
    public final Function1 onMemberSelected;
    public final Function1 onPlaceSelected;
    public final Function1 onCategorySelected;
    public final Function1 onSubcategorySelected;
    /**
     * Given to the remembered callback on the floating card and also read to size the bottom
     * spacer of the column, which ties the spacer to the same object the card uses.
     */
    public final i53 floatingBoxHeight;
    /**
     * The X field of its value is added to the floating card's bottom padding.
     */
    public final MutableState bottomInset;
    public final boolean inProgress;
    public final Function0 onSubmit;
    public final MutableState manualValueState;
    public final MutableState showManualInputDialog;

    /**
     * Stores every argument unchanged in the field of the same name, and nothing is validated
     * here.
     */
    public DeviceSelectionContent(
            TemperatureUiState state,
            double minTemp,
            double maxTemp,
            Double currentAbsoluteTemp,
            String inputError,
            boolean entryReady,
            Function0 onManualInputDismiss,
            Function1 onManualInputConfirm,
            boolean showNoDevicesDialog,
            Function0 onNoDevicesRetry,
            Function0 onNoDevicesCancel,
            Function0 onNoDevicesManualInput,
            boolean showDeviceNotFoundDialog,
            String deviceName,
            String deviceAddress,
            Function0 onDeviceNotFoundRetry,
            Function0 onDeviceNotFoundCancel,
            Function0 onDeviceNotFoundManualInput,
            boolean showConnectedElsewhereDialog,
            Function0 onConnectedElsewhereRetry,
            Function0 onConnectedElsewhereManualInput,
            MutableState readingState,
            Function1 onInputChange,
            Function1 onDeviceSelected,
            Function1 onMemberSelected,
            Function1 onPlaceSelected,
            Function1 onCategorySelected,
            Function1 onSubcategorySelected,
            i53 floatingBoxHeight,
            MutableState bottomInset,
            boolean inProgress,
            Function0 onSubmit,
            MutableState manualValueState,
            MutableState showManualInputDialog) {
        this.state = state;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.currentAbsoluteTemp = currentAbsoluteTemp;
        this.inputError = inputError;
        this.entryReady = entryReady;
        this.onManualInputDismiss = onManualInputDismiss;
        this.onManualInputConfirm = onManualInputConfirm;
        this.showNoDevicesDialog = showNoDevicesDialog;
        this.onNoDevicesRetry = onNoDevicesRetry;
        this.onNoDevicesCancel = onNoDevicesCancel;
        this.onNoDevicesManualInput = onNoDevicesManualInput;
        this.showDeviceNotFoundDialog = showDeviceNotFoundDialog;
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.onDeviceNotFoundRetry = onDeviceNotFoundRetry;
        this.onDeviceNotFoundCancel = onDeviceNotFoundCancel;
        this.onDeviceNotFoundManualInput = onDeviceNotFoundManualInput;
        this.showConnectedElsewhereDialog = showConnectedElsewhereDialog;
        this.onConnectedElsewhereRetry = onConnectedElsewhereRetry;
        this.onConnectedElsewhereManualInput = onConnectedElsewhereManualInput;
        this.readingState = readingState;
        this.onInputChange = onInputChange;
        this.onDeviceSelected = onDeviceSelected;
        this.onMemberSelected = onMemberSelected;
        this.onPlaceSelected = onPlaceSelected;
        this.onCategorySelected = onCategorySelected;
        this.onSubcategorySelected = onSubcategorySelected;
        this.floatingBoxHeight = floatingBoxHeight;
        this.bottomInset = bottomInset;
        this.inProgress = inProgress;
        this.onSubmit = onSubmit;
        this.manualValueState = manualValueState;
        this.showManualInputDialog = showManualInputDialog;
    }

    @Override
    public final Object invoke(Object inPaddings, Object inComposer, Object inChanged) {
        Padding paddings = (Padding) inPaddings;
        Composer composer = (Composer) inComposer;
        int changed = (Integer) inChanged;
        // Bits 1 and 2 of changed record whether paddings changed; when the caller left them
        // unset, the composer is asked and 4 (changed) or 2 (same) is stored.
        if ((changed & 6) == 0) {
            changed |= composer.changed(paddings) ? 4 : 2;
        }
        // 0x13 keeps bits 1, 2 and 16, and the body may be skipped only when the result is 18. For
        // example, changed 16 with unchanged paddings becomes 18 and can skip, while changed
        // paddings give 20 and force execution.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The box modifier is padded by the incoming paddings, chained with m43 built from the
            // same paddings, and then made to fill the maximum size.
            Modifier paddedModifier = PaddingKt.padding(modifierCompanion, paddings).then(new m43(paddings));
            Color2 fillMaxSize = SizeModifiers.bothFill;
            Modifier boxModifier = paddedModifier.then(fillMaxSize);
            BoxMeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            NodeConstructor nodeConstructor = ComposeNodeFactory.constructor;
            // The first composition creates the layout node and recomposition reuses the existing
            // one; the setters below then push measure policy, locals, composite key and modifier
            // in that fixed order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            NodeSetter setCompositeKey = ComposeNodeFactory.setCompositeKeyHash;
            Updater.set(setCompositeKey, composer, compositeKeyValue);
            NodeSetter applyCompositeKey = ComposeNodeFactory.applyCompositeKeyHash;
            Updater.init(composer, applyCompositeKey);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            Updater.set(setModifier, composer, boxMaterialized);
            ng3 boxScope = ng3.Y;
            WeakHashMap insetsCache = WindowInsetsHolder.viewMap;
            // Navigation-bar insets are combined with fillMaxSize and then with symmetric padding
            // to form the column modifier.
            ValueItem themeValue = WindowInsetsAccess.current(composer).navigationBars;
            Modifier columnModifier = PaddingKt.paddingSymmetricDefaults(tw5.c(h16.b(fillMaxSize, new of2(themeValue, 15)), tw5.b(composer)), 16.0F, 0.0F, 2);
            // Column policy with Top arrangement and Start alignment; the column node reuses the
            // box's node constructor and setters.
            KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocalMap, composer, columnLocalMap);
            // The column's composite key goes through one helper that combines the set and init
            // steps done separately for the box.
            Updater.setCompositeKeyHash(columnKey, composer, setCompositeKey, composer, applyCompositeKey);
            Updater.set(setModifier, composer, columnMaterialized);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
            TemperatureUiState state = this.state;
            String message = state.errorBanner;
            List members = state.users;
            // A null banner still opens and closes an empty group under a different key, so the
            // following slots line up the same way whether or not the text is shown.
            if (message == null) {
                composer.startReplaceGroup(-2088316223);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2088316222);
                // The banner text takes the error color from the current theme colors.
                TextComposables.text(message, null, ((ThemeColors) composer.consume(ColorUtils.LOCAL_COLORS)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.endGroup(false);
            }
            String deviceLabel = StringResources.stringResource(R.string.select_device, composer);
            Iterable devices = state.devices;
            // Presized to the iterable's size, or 10 when no size is known; each device keeps its
            // order and becomes a DropdownOption of its name and Long id.
            ArrayList deviceOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
            for (DeviceItem device : (Iterable<DeviceItem>) devices) {
                String name = device.name;
                Long id = device.id;
                deviceOptions.add(new DropdownOption(name, id));
            }
            // The dropdown receives the selected id separately and reports choices straight to
            // onDeviceSelected.
            SelectionComponents.SelectionDropdown(deviceLabel, deviceOptions, state.selectedDeviceId, onDeviceSelected, composer, 0);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
            // Without members, device and place are separated by two 8 dp spacers, 16 dp in all;
            // with members, the member dropdown sits 8 dp below device and 16 dp above place.
            if (!members.isEmpty()) {
                composer.startReplaceGroup(-2087861576);
                String memberLabel = StringResources.stringResource(R.string.dialog_select_member, composer);
                ArrayList memberOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
                // Users are read as CategoryItem, so member options carry Integer ids like places
                // and categories.
                for (CategoryItem member : (Iterable<CategoryItem>) members) {
                    String name = member.name;
                    Integer id = member.id;
                    memberOptions.add(new DropdownOption(name, id));
                }
                SelectionComponents.SelectionDropdown(memberLabel, memberOptions, state.selectedUserId, onMemberSelected, composer, 0);
                Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2087489669);
                composer.endGroup(false);
            }
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
            String placeLabel = StringResources.stringResource(R.string.select_place, composer);
            Iterable places = state.places;
            ArrayList placeOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(places, 10));
            for (CategoryItem place : (Iterable<CategoryItem>) places) {
                String name = place.name;
                Integer id = place.id;
                placeOptions.add(new DropdownOption(name, id));
            }
            SelectionComponents.SelectionDropdown(placeLabel, placeOptions, state.selectedPlaceId, onPlaceSelected, composer, 0);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
            String categoryLabel = StringResources.stringResource(R.string.select_category, composer);
            Iterable categories = state.categories;
            ArrayList categoryOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (CategoryItem category : (Iterable<CategoryItem>) categories) {
                String name = category.name;
                Integer id = category.id;
                categoryOptions.add(new DropdownOption(name, id));
            }
            SelectionComponents.SelectionDropdown(categoryLabel, categoryOptions, state.selectedCategoryId, onCategorySelected, composer, 0);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
            String subcategoryLabel = StringResources.stringResource(R.string.select_subcategory, composer);
            Iterable subcategories = state.subCategories;
            ArrayList subcategoryOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subcategories, 10));
            for (CategoryItem subcategory : (Iterable<CategoryItem>) subcategories) {
                String name = subcategory.name;
                Integer id = subcategory.id;
                subcategoryOptions.add(new DropdownOption(name, id));
            }
            SelectionComponents.SelectionDropdown(subcategoryLabel, subcategoryOptions, state.selectedSubCategoryId, onSubcategorySelected, composer, 0);
            // Density converts the value read from floatingBoxHeight to dp before the fixed 64 is
            // added; at density 2.5 a value of 250 gives 100 + 64 = 164 dp.
            DensityScope density = (DensityScope) composer.consume(CompositionLocals.LOCAL_DENSITY);
            i53 boxHeight = floatingBoxHeight;
            // Leaves room below the list for the floating input box
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, density.toDp(boxHeight.g()) + 64.0F));
            // Closes the column node, so everything composed after it belongs directly to the
            // outer box.
            composer.endGroup(true);
            Long selectedDevice = state.selectedDeviceId;
            boolean noDeviceSelected;
            // A null and a zero device id both count as no device selected.
            if ((selectedDevice != null ? selectedDevice.longValue() : 0L) == 0L) {
                noDeviceSelected = true;
            } else {
                noDeviceSelected = false;
            }
            Integer selectedPlace = state.selectedPlaceId;
            boolean allSelected;
            // allSelected needs place, category and subcategory all non-null and non-zero; place
            // 3, category 5 and subcategory null yields false.
            if ((selectedPlace != null ? selectedPlace.intValue() : 0) != 0) {
                Integer selectedCategory = state.selectedCategoryId;
                if ((selectedCategory != null ? selectedCategory.intValue() : 0) != 0) {
                    Integer selectedSubcategory = state.selectedSubCategoryId;
                    if ((selectedSubcategory != null ? selectedSubcategory.intValue() : 0) != 0) {
                        allSelected = true;
                    } else {
                        allSelected = false;
                    }
                } else {
                    allSelected = false;
                }
            } else {
                allSelected = false;
            }
            boolean manualReady;
            // manualReady is true only when no device is chosen and all three ids are set, so any
            // selected device makes it false.
            if (noDeviceSelected && allSelected) {
                manualReady = true;
            } else {
                manualReady = false;
            }
            // The focus requester is created once, while the slot still holds EMPTY, and is reused
            // on every later pass.
            Object remembered = composer.rememberedValue();
            EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
            if (remembered == empty) {
                remembered = new ql1();
                composer.updateRememberedValue(remembered);
            }
            ql1 focusRequester = (ql1) remembered;
            // The keyboard controller and focus manager come from composition locals and are
            // captured by the card content and the dialog wrappers.
            c44 keyboard = (c44) composer.consume(CompositionLocals.SOFTWARE_KEYBOARD_CONTROLLER);
            jl1 focusManager = (jl1) composer.consume(CompositionLocals.FOCUS_MANAGER);
            Double temperature = state.currentT;
            double minTemperature = state.minT;
            double maxTemperature = state.maxT;
            boolean manualInput = state.manualInput;
            // The non-short-circuit | makes every changed call run on each pass, which keeps the
            // composer's recorded slots in step; || would skip the later calls once one reported a
            // change.
            boolean inputChanged = composer.changed(temperature) | composer.changed(minTemperature) | composer.changed(maxTemperature)
                    | composer.changedBoolean(noDeviceSelected) | composer.changedBoolean(manualInput);
            Object rememberedInput = composer.rememberedValue();
            // ManualInputState is rebuilt when the temperature, the bounds, the device selection
            // or the manual flag changes, and is otherwise kept from the previous pass.
            if (inputChanged || rememberedInput == empty) {
                rememberedInput = SelectionComponents.createManualInputState(state.currentT, state.minT,
                        state.maxT, noDeviceSelected, state.manualInput);
                composer.updateRememberedValue(rememberedInput);
            }
            ManualInputState inputState = (ManualInputState) rememberedInput;
            RoundedShape shape = GoKt.rounded(16.0F);
            long boxColor = ColorAndTextUtils.getComposeColor(R.color.floating_box_input, composer);
            Modifier alignedModifier = boxScope.a(modifierCompanion, Alignments.BottomCenter);
            MutableState inset = bottomInset;
            // The bottom padding is the inset X plus 12 plus 16, so an X of 24 gives 52; the other
            // three sides use 16, 12 and 16.
            Modifier floatingModifier = j16.b(j16.a(PaddingKt.paddingEach(alignedModifier, 16.0F, 12.0F, 16.0F, ((f61) inset.getValue()).X + 12.0F + 16.0F)));
            // Remembered once and built around floatingBoxHeight, the same object that sizes the
            // column's bottom spacer, then attached to the card modifier through nt5.b.
            Object heightObserver = composer.rememberedValue();
            if (heightObserver == empty) {
                heightObserver = new lf0(boxHeight, (byte) 1);
                composer.updateRememberedValue(heightObserver);
            }
            // Draws the card with the 16 dp rounded shape and the resource color; its content
            // lambda is remembered under a fixed key and captures the state, the selection flags,
            // the bounds, the callbacks and the shared MutableStates.
            xa4.a(nt5.b(floatingModifier, (Function1) heightObserver), shape, boxColor, 0L, 4.0F, 8.0F, null,
                    ComposableLambdas.rememberLambda(713638754,
                    new gf4(state, noDeviceSelected, currentAbsoluteTemp, inProgress, focusManager, keyboard, onSubmit,
                            minTemp, manualReady, inputState, onInputChange, readingState, focusRequester, maxTemp,
                            manualValueState, inset, showManualInputDialog), composer), composer, 12804096, 72);
            if ((Boolean) showManualInputDialog.getValue()) {
                composer.startReplaceGroup(-1268160542);
                // A missing absolute temperature becomes NaN, so the dialog always receives a
                // primitive value.
                double currentValue = currentAbsoluteTemp != null ? currentAbsoluteTemp.doubleValue() : Double.NaN;
                Function0 dismiss = this.onManualInputDismiss;
                // The dismiss wrapper is rebuilt only when the callback, focus manager or keyboard
                // changes, and it also holds the dialog flag, manual value and inset states.
                boolean dismissChanged = composer.changed(dismiss) | composer.changedInstance(focusManager) | composer.changed(keyboard);
                Object dismissAction = composer.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    ye4 wrappedDismiss = new ye4(dismiss, focusManager, keyboard, showManualInputDialog, manualValueState, inset);
                    composer.updateRememberedValue(wrappedDismiss);
                    dismissAction = wrappedDismiss;
                }
                Function0 onDismiss = (Function0) dismissAction;
                Function1 confirm = this.onManualInputConfirm;
                // Confirm follows the same remembering rule and receives the same states as
                // dismiss.
                boolean confirmChanged = composer.changed(confirm) | composer.changedInstance(focusManager) | composer.changed(keyboard);
                Object confirmAction = composer.rememberedValue();
                if (confirmChanged || confirmAction == empty) {
                    confirmAction = new pz(confirm, focusManager, keyboard, showManualInputDialog, manualValueState, inset, (byte) 3);
                    composer.updateRememberedValue(confirmAction);
                }
                Function1 onConfirm = (Function1) confirmAction;
                // The dialog receives the field bounds, inputError and entryReady, and it reports
                // through the wrapped actions rather than the raw callbacks.
                SelectionComponents.ManualInputDialog(minTemp, maxTemp, currentValue, inputError, entryReady, onDismiss, onConfirm, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1267142843);
                composer.endGroup(false);
            }
            if (showNoDevicesDialog) {
                composer.startReplaceGroup(-1267064723);
                String title = StringResources.stringResource(R.string.dialog_bt_no_devices_title, composer);
                composer.startReplaceGroup(651867340);
                // The message is the generic not-found line and the no-devices line joined by a
                // newline, built inside its own group.
                String text = StringResources.stringResource(R.string.dialog_devices_not_found_msg, composer) + "\n"
                        + StringResources.stringResource(R.string.dialog_bt_no_devices_msg, composer);
                composer.endGroup(false);
                // The retry, cancel and manual-input labels map in that order to the three
                // no-devices callbacks.
                Dialogs.ThreeButtonDialog(title, text, StringResources.stringResource(R.string.action_retry, composer), StringResources.stringResource(R.string.action_cancel, composer),
                        StringResources.stringResource(R.string.text_manual_input, composer), onNoDevicesRetry, onNoDevicesCancel, onNoDevicesManualInput, composer, 0, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1266351227);
                composer.endGroup(false);
            }
            boolean showNotFound = this.showDeviceNotFoundDialog;
            // Read outside the branch because the connected-elsewhere dialog below also formats
            // its text with it.
            String name = this.deviceName;
            if (showNotFound) {
                composer.startReplaceGroup(-1266276920);
                boolean nameBlank = StringsKt.isBlank(name);
                String address = this.deviceAddress;
                String notFoundText;
                // The generic message replaces the formatted one only when both name and address
                // are blank; a blank name with a non-blank address still uses the formatted form.
                if (nameBlank && StringsKt.isBlank(address)) {
                    notFoundText = StringResources.resolveString(composer, -1266231288, R.string.dialog_devices_not_found_msg, composer, false);
                } else {
                    composer.startReplaceGroup(-1266130910);
                    notFoundText = StringResources.stringResource(R.string.dialog_device_not_found_msg, new Object[]{name, AddressFormatter.format(address)}, composer);
                    composer.endGroup(false);
                }
                composer.startReplaceGroup(651899867);
                // For deviceType 2 the connected-elsewhere hint is appended after the newline, and
                // any other type leaves the text ending in that newline.
                StringBuilder builder = new StringBuilder();
                builder.append(notFoundText);
                builder.append('\n');
                if (state.deviceType == 2) {
                    composer.startReplaceGroup(-1463877956);
                    builder.append(StringResources.stringResource(R.string.dialog_bt_device_maybe_connected_elsewhere, composer));
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1463759753);
                    composer.endGroup(false);
                }
                String text = builder.toString();
                composer.endGroup(false);
                Dialogs.DeviceNotFoundDialog(StringResources.stringResource(R.string.dialog_device_not_found_title, composer), text,
                        onDeviceNotFoundRetry, onDeviceNotFoundCancel, onDeviceNotFoundManualInput, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1265295739);
                composer.endGroup(false);
            }
            // Uses the same title as the not-found dialog, inserts the device name into the
            // connected-elsewhere message, and offers only the retry and manual-input actions.
            if (showConnectedElsewhereDialog) {
                composer.startReplaceGroup(-1265224098);
                String title = StringResources.stringResource(R.string.dialog_device_not_found_title, composer);
                String text = StringResources.stringResource(R.string.dialog_bt_device_maybe_connected_elsewhere, new Object[]{name}, composer);
                String retryText = StringResources.stringResource(R.string.action_retry, composer);
                String manualText = StringResources.stringResource(R.string.text_manual_input, composer);
                AlertDialog.show(title, text, retryText, onConnectedElsewhereRetry, onConnectedElsewhereManualInput, manualText,
                        null, null, 0L, 0L, 0L, false, false, null, composer, 0, 48, 14272);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1264711451);
                composer.endGroup(false);
            }
            // An empty group is opened and closed on every pass and adds no content.
            composer.startReplaceGroup(-1263381179);
            composer.endGroup(false);
            // Closes the outer box node opened at the start of the body.
            composer.endGroup(true);
        } else {
            // When skipping, the composer keeps the previous output of this whole group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
