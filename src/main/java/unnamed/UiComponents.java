/*
 * Composable UI pieces for a blast-chilling screen: a scaffold with an app bar and a body, two
 * dropdown fields with suggestion lists, a labeled header, a record card, a tag, a status chip
 * that loads an image, a shared field color set and a time formatter. Each composable opens a
 * restart group and folds a change check for each argument into dirty bit masks. It runs its body
 * only when the composer reports a change, and otherwise skips. On close it registers a restart
 * object that re-invokes it with the same arguments. Expansion, focus and load flags live in
 * remembered slots that last across recompositions.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.beltetec.ioliving.App;
import com.beltetec.ioliving.instant.R;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import okhttp3.Headers;

/**
 * Holds only static functions and no instance state.
 */
public abstract class UiComponents {

	/**
	 * Screen root: a scaffold whose app bar gets the bar colors and onBack, and whose body gets
	 * every state value, label and callback; beyond reading colors and insets it does no work of
	 * its own.
	 */
	public static final void ContentSurface(boolean isSyncing, boolean isRunning, String elapsedSync, String recordId, BlastChillingRecord sharedBc, List categories, List places, BlastChillingCategory localBc, int selectedTabIndex, boolean isScanStatus, String categoryLabel, String zoneLabel, String packagingLabel, String recordIdLabel, String timerLabel, double progressValue, DataHandler io, Function0 onBack, Function1 onRecordChange, Function1 onCategoryChange, Function1 onZoneChange, Function1 onTabChange, Function1 onRemoveCategory, Function1 onRemoveZone, Function1 onRecordIdChange, Function0 onSave, Composer composer, int changed) {
		// The fixed group key identifies this function's group, and both branches below reach the
		// matching endRestartGroup.
		composer.startRestartGroup(-118014254);
		// Bit flags recording which arguments changed since the last composition.
		int dirty = changed | (composer.changed(isSyncing) ? 4 : 2) | (composer.changed(isRunning) ? 32 : 16)
				| (composer.changed(elapsedSync) ? 256 : 128) | (composer.changed(recordId) ? 2048 : 1024)
				| (composer.changed(sharedBc) ? 16384 : 8192);
		// Each argument owns three bits, shifted by three per argument, with 4 meaning changed and
		// 2 unchanged; object arguments go through changedInstance, so ten arguments fill this int
		// up to bit 29.
		dirty |= composer.changedInstance(categories) ? 131072 : 65536;
		dirty |= composer.changedInstance(places) ? 1048576 : 524288;
		dirty |= composer.changedInstance(localBc) ? 8388608 : 4194304;
		dirty |= composer.changed(selectedTabIndex) ? 67108864 : 33554432;
		dirty |= composer.changed(isScanStatus) ? 536870912 : 268435456;
		// Arguments past the tenth spill into a second and a third int with the same layout; only
		// the first int also carries the caller's changed bits.
		int dirtyLabels = (composer.changed(categoryLabel) ? 4 : 2) | (composer.changed(zoneLabel) ? 32 : 16)
				| (composer.changed(packagingLabel) ? 256 : 128) | (composer.changed(recordIdLabel) ? 2048 : 1024)
				| (composer.changed(timerLabel) ? 16384 : 8192) | (composer.changed(progressValue) ? 131072 : 65536)
				| (composer.changedInstance(io) ? 1048576 : 524288) | (composer.changedInstance(onBack) ? 8388608 : 4194304)
				| (composer.changedInstance(onRecordChange) ? 67108864 : 33554432)
				| (composer.changedInstance(onCategoryChange) ? 536870912 : 268435456);
		int dirtyCallbacks = (composer.changedInstance(onZoneChange) ? 4 : 2) | (composer.changedInstance(onTabChange) ? 32 : 16)
				| (composer.changedInstance(onRemoveCategory) ? 256 : 128) | (composer.changedInstance(onRemoveZone) ? 2048 : 1024)
				| (composer.changedInstance(onRecordIdChange) ? 16384 : 8192) | (composer.changedInstance(onSave) ? 131072 : 65536);
		// The mask keeps bit 0 and the unchanged bit of each slot. If all ten slots say unchanged,
		// the sum is 2+16+128+…+(2<<27) = 306783378, and for six slots it is 74898. So a single 4
		// in any slot breaks the equality and the body runs.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyLabels & 0x12492493) != 306783378 || (dirtyCallbacks & 0x12493) != 74898)) {
			// Bar and bar text colors come from color resources, resolved through the composer.
			long barColor = ColorAndTextUtils.getComposeColor(R.color.app_bar_background_color, composer);
			long barTextColor = ColorAndTextUtils.getComposeColor(R.color.status_bar_text, composer);
			WeakHashMap viewMap = WindowInsetsHolder.viewMap;
			// The scaffold's insets are taken from the system bars of the current window insets.
			ValueItem systemBars = WindowInsetsAccess.current(composer).systemBars;
			of2 insets = new of2(systemBars, 0xf | 0x20);
			// Both lambdas are remembered under fixed keys, so recomposition reuses them instead
			// of allocating new ones each time.
			ScreenScaffold.layout(null, ComposableLambdas.rememberLambda(2103780246, new SurfaceLambda(barColor, barTextColor, onBack, (byte) 1), composer), null, null, null, 0, 0L, 0L, insets,
					ComposableLambdas.rememberLambda(-1407807903,
					new BlastChillingScreen(isSyncing, elapsedSync, sharedBc, recordIdLabel, timerLabel, progressValue, selectedTabIndex, isScanStatus, onTabChange, localBc, categories, onRecordChange, categoryLabel, onRemoveCategory, onCategoryChange, zoneLabel, places, onRemoveZone, onZoneChange, packagingLabel, onRecordIdChange,
					onBack, recordId, isRunning, onSave, io), composer), composer, 805306416, 253);
		} else {
			// With no change reported, the composer keeps this group's previous output.
			composer.skipToGroupEnd();
		}
		RequestTracker scope = composer.endRestartGroup();
		// The restart captures the caller's original changed value, not the computed masks, so a
		// rerun recomputes every change check.
		if (scope != null) {
			// Recomposes this function with the same arguments.
			scope.listener = new ContentSurfaceRestart(isSyncing, isRunning, elapsedSync, recordId, sharedBc, categories, places, localBc, selectedTabIndex, isScanStatus, categoryLabel, zoneLabel, packagingLabel, recordIdLabel, timerLabel, progressValue, io, onBack, onRecordChange, onCategoryChange, onZoneChange, onTabChange, onRemoveCategory, onRemoveZone, onRecordIdChange, onSave, changed);
		}
	}

	/**
	 * Read-only dropdown field: it shows value, or a dash when blank, under label and offers
	 * suggestions. Bit 0x10 of defaults means alwaysExpandable was not supplied, and it is then
	 * treated as false.
	 */
	public static final void ToggleSection(String label, String value, ArrayList suggestions, boolean enabled, boolean alwaysExpandable, Function1 onValueChange, Composer composer, int changed, int defaults) {
		composer.startRestartGroup(-585604792);
		int dirtyLabel = (composer.changed(label) ? 4 : 2) | changed;
		int dirtyInputs = dirtyLabel | (composer.changed(value) ? 32 : 16) | (composer.changedInstance(suggestions) ? 256 : 128);
		// 0xc00 fills the enabled slot without a check, and bit 1024 matches the expected pattern,
		// so enabled never causes the body to run.
		int dirty = dirtyInputs | 0xc00;
		int defaultExpandable = defaults & 0x10;
		if (defaultExpandable != 0) {
			// When alwaysExpandable is defaulted, 0x6c00 also sets its slot's bits, and it then
			// counts as unchanged.
			dirty = dirtyInputs | 0x6c00;
		} else if ((changed & 0x6000) == 0) {
			dirty |= composer.changed(alwaysExpandable) ? 16384 : 8192;
		}
		int dirtyAll = dirty | (composer.changedInstance(onValueChange) ? 131072 : 65536);
		boolean expandable = false;
		if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
			if (defaultExpandable != 0) {
				alwaysExpandable = false;
			}
			// Remembered slots are read in call order, so this read must stay ahead of the
			// toggle's read below; the expansion flag starts false.
			Object stored = composer.rememberedValue();
			EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
			if (stored == empty) {
				stored = StateUtils.createCompleted(Boolean.FALSE);
				composer.updateRememberedValue(stored);
			}
			MutableState expanded = (MutableState) stored;
			// A list with at least one suggestion, or a forced alwaysExpandable, makes the field
			// expandable; an empty list with the flag false leaves expandable false.
			if (!suggestions.isEmpty() || alwaysExpandable) {
				expandable = true;
			}
			String displayValue = StringsKt.isBlank(value) ? "-" : value;
			boolean isExpanded = (Boolean) expanded.getValue();
			// The toggle is rebuilt when expandable changes, so it never holds a stale value;
			// otherwise the remembered one is reused.
			boolean expandableChanged = composer.changed(expandable);
			Object toggle = composer.rememberedValue();
			if (expandableChanged || toggle == empty) {
				toggle = new ExpandToggle(expandable, expanded, (byte) 1);
				composer.updateRememberedValue(toggle);
			}
			// The menu's open state comes from the remembered flag, and the body lambda gets the
			// display text, label, state, callback and suggestions.
			ExposedDropdownMenuBox.show(isExpanded, (Function1) toggle, null, ComposableLambdas.rememberLambda(787695582, new ToggleSectionBody(displayValue, label, expanded, alwaysExpandable, onValueChange, suggestions), composer), composer, 3072, 0);
			enabled = true;
		} else {
			composer.skipToGroupEnd();
		}
		RequestTracker scope = composer.endRestartGroup();
		if (scope != null) {
			scope.listener = new ToggleSectionRestart(label, value, suggestions, enabled, alwaysExpandable, onValueChange, changed, defaults);
		}
	}

	/**
	 * Editable dropdown field: the typed label filters suggestions, ignoring case, and the menu
	 * lists the matches. Bit 8 of defaults means filterEnabled was not supplied, and it then
	 * becomes true.
	 */
	public static final void FilterListSection(String placeholder, String label, ArrayList suggestions, boolean filterEnabled, Function1 onLabelChange, Function1 onSuggestionSelected, Composer composer, int changed, int defaults) {
		composer.startRestartGroup(-2107349965);
		int dirty = (composer.changed(placeholder) ? 4 : 2) | changed | (composer.changed(label) ? 32 : 16) | (composer.changedInstance(suggestions) ? 256 : 128);
		int defaultFilter = defaults & 8;
		if (defaultFilter != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0xc00) == 0) {
			dirty |= composer.changed(filterEnabled) ? 2048 : 1024;
		}
		int dirtyAll = dirty | (composer.changedInstance(onLabelChange) ? 16384 : 8192) | (composer.changedInstance(onSuggestionSelected) ? 131072 : 65536);
		boolean currentFilterEnabled;
		if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
			if (defaultFilter != 0) {
				filterEnabled = true;
			}
			// Two remembered flags, expanded and focused, each start false, and their order fixes
			// their slots.
			Object stored = composer.rememberedValue();
			EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
			if (stored == empty) {
				stored = StateUtils.createCompleted(Boolean.FALSE);
				composer.updateRememberedValue(stored);
			}
			MutableState expanded = (MutableState) stored;
			Object storedFocus = composer.rememberedValue();
			if (storedFocus == empty) {
				storedFocus = StateUtils.createCompleted(Boolean.FALSE);
				composer.updateRememberedValue(storedFocus);
			}
			MutableState focused = (MutableState) storedFocus;
			// Non-short-circuit on purpose: the composer must record the suggestions check every time.
			boolean inputsChanged = (dirtyAll & 0x70) == 32 | composer.changed(suggestions);
			// (dirtyAll & 0x70) == 32 means label's slot reports changed; together with a
			// suggestions change, this recomputes the matches, and otherwise the old list is
			// reused.
			Object storedFiltered = composer.rememberedValue();
			if (inputsChanged || storedFiltered == empty) {
				// A blank label keeps the suggestion list itself. Example: label "ab" against
				// ["Abc", "xyz"] gives ["Abc"], since the contains check ignores case.
				if (StringsKt.isBlank(label)) {
					storedFiltered = suggestions;
				} else {
					ArrayList matches = new ArrayList<>();
					int size = suggestions.size();
					for (int index = 0; index < size; index++) {
						Object suggestion = suggestions.get(index);
						// Every suggestion must be a String, or this cast throws a
						// ClassCastException.
						if (StringsKt.contains((String) suggestion, label, true)) {
							matches.add(suggestion);
						}
					}
					storedFiltered = matches;
				}
				composer.updateRememberedValue(storedFiltered);
			}
			List filtered = (List) storedFiltered;
			// The menu shows only when it is expanded, at least one match exists and filtering is
			// on; an empty match list hides it even when expanded.
			boolean showMenu = (Boolean) expanded.getValue() && !filtered.isEmpty() && filterEnabled;
			// (dirtyAll & 0x1c00) == 2048 means filterEnabled changed. In the default case the
			// bits are 0xc00, so only a new filtered list rebuilds the toggle.
			boolean menuInputsChanged = (dirtyAll & 0x1c00) == 2048 | composer.changedInstance(filtered);
			Object toggle = composer.rememberedValue();
			if (menuInputsChanged || toggle == empty) {
				toggle = new FilterExpandToggle(filterEnabled, filtered, expanded);
				composer.updateRememberedValue(toggle);
			}
			// The restart receives this value: the defaulted one in this branch, and the raw
			// argument when skipped.
			currentFilterEnabled = filterEnabled;
			ExposedDropdownMenuBox.show(showMenu, (Function1) toggle, null, ComposableLambdas.rememberLambda(-2108127415, new FilterListBody(label, onLabelChange, currentFilterEnabled, suggestions, filtered, focused, expanded, placeholder, onSuggestionSelected), composer), composer,
					3072, 0);
		} else {
			composer.skipToGroupEnd();
			currentFilterEnabled = filterEnabled;
		}
		RequestTracker scope = composer.endRestartGroup();
		if (scope != null) {
			scope.listener = new FilterListRestart(placeholder, label, suggestions, currentFilterEnabled, onLabelChange, onSuggestionSelected, changed, defaults);
		}
	}

	/**
	 * Column of two texts: the label, upper-cased with the composition's locale, in small medium
	 * type, and the value in larger semibold type, each in a fixed color adapted to the theme.
	 */
	public static final void LabeledHeader(Modifier modifier, String label, String value, Composer composer, int changed) {
		composer.startRestartGroup(-437178848);
		int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changed(value) ? 256 : 128);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
			// A layout node is emitted by hand: it is created or reused, then given its measure
			// policy, locals, key hash and modifier, and the endGroup(true) below closes it.
			KeyedPair policy = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap localMap = composer.currentCompositionLocalMap();
			Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
			NodeConstructor constructor = ComposeNodeFactory.constructor;
			composer.startReusableNode();
			// inserting is true when this node is first composed, so a new node is created;
			// otherwise the existing one is reused.
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, policy);
			Updater.set(ComposeNodeFactory.setLocalMap, composer, localMap);
			Integer keyHashValue = keyHash;
			Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, keyHashValue);
			Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
			Updater.set(ComposeNodeFactory.setModifier, composer, materialized);
			String upperLabel = label.toUpperCase(((LocaleHolder) composer.consume(CompositionLocals.LOCALE)).locale);
			TextComposables.text(upperLabel, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4288322202L), composer), DimensionUnits.sp(11), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer,
					1597440, 0, 262058);
			// dirty >> 6 & 0xe moves value's slot, bits 6 to 8, down to slot 0, so text sees
			// whether its first argument changed.
			TextComposables.text(value, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4280427042L), composer), DimensionUnits.sp(20), FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer,
					dirty >> 6 & 0xe | 0x186000, 0, 262058);
			composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RequestTracker scope = composer.endRestartGroup();
		if (scope != null) {
			scope.listener = new HeaderRestart(modifier, label, value, changed);
		}
	}

	/**
	 * Card for a record: a rounded box in the input background color whose body gets running, the
	 * record, the time to show and the finished flag.
	 */
	public static final void RecordCard(BlastChillingRecord record, long currentTime, boolean running, Composer composer, int changed) {
		composer.startRestartGroup(1986985826);
		int dirty = changed | (composer.changed(record) ? 4 : 2) | (composer.changed(currentTime) ? 32 : 16) | (composer.changed(running) ? 256 : 128);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
			long shownTime;
			// A running record, or one without a stored time, shows the given time.
			if (running || (shownTime = record.timestamp) == 0L) {
				shownTime = currentTime;
			}
			// Only status 1 counts as finished; every other status, including 0, passes false.
			boolean finished = record.status == 1;
			Modifier padded = PaddingKt.paddingEachDefaults(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, 8.0F, 7);
			long background = ColorAndTextUtils.getComposeColor(R.color.floating_box_input, composer);
			xa4.a(padded, GoKt.rounded(18.0F), background, 0L, 0.0F, 0.0F, null, ComposableLambdas.rememberLambda(-1296970755, new RecordBoxBody(running, record, shownTime, finished), composer), composer,
					12582918, 120);
		} else {
			composer.skipToGroupEnd();
		}
		RequestTracker scope = composer.endRestartGroup();
		if (scope != null) {
			scope.listener = new RecordBoxRestart(record, currentTime, running, changed);
		}
	}

	/**
	 * Small tag: text centered in a box with the given background, rounded corners of 6 and
	 * padding of 8 horizontally and 3 vertically.
	 */
	public static final void TagLabel(String text, long background, long textColor, Composer composer, int changed) {
		composer.startRestartGroup(-1476153699);
		int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(background) ? 32 : 16) | (composer.changed(textColor) ? 256 : 128);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
			RoundedShape shape = GoKt.rounded(6.0F);
			Modifier modifier = PaddingKt.paddingSymmetric(Backgrounds.background(ModifierCompanion.INSTANCE, background, shape), 8.0F, 3.0F);
			BoxMeasurePolicy policy = BoxLayout.boxMeasurePolicy(Alignments.Center, false);
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap localMap = composer.currentCompositionLocalMap();
			Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
			NodeConstructor constructor = ComposeNodeFactory.constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, policy);
			Updater.set(ComposeNodeFactory.setLocalMap, composer, localMap);
			Integer keyHashValue = keyHash;
			Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, keyHashValue);
			Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
			Updater.set(ComposeNodeFactory.setModifier, composer, materialized);
			// dirty & 0xe and dirty & 0x380 pass on the change bits of text and textColor in
			// place, since textColor is also the third argument of text.
			TextComposables.text(text, null, textColor, DimensionUnits.sp(11), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer,
					dirty & 0xe | 0x186000 | dirty & 0x380, 0, 262058);
			composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RequestTracker scope = composer.endRestartGroup();
		if (scope != null) {
			scope.listener = new SurfaceLambda(text, background, textColor, changed);
		}
	}

	/**
	 * Image chip: it loads data through a request that sends token in a permanent-token header,
	 * and frames the image in an outer rounded box whose color follows active and status, plus an
	 * inner box.
	 */
	public static final void StatusChip(String data, String token, int status, boolean active, Composer composer, int changed) {
		composer.startRestartGroup(-1186521241);
		int dirty = changed | (composer.changed(data) ? 4 : 2) | (composer.changed(token) ? 32 : 16) | (composer.changed(status) ? 256 : 128) | (composer.changed(active) ? 2048 : 1024);
		// For four slots, the all-unchanged pattern is 2+16+128+1024 = 1170.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
			CompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
			Context context = (Context) composer.consume(contextLocal);
			// loaded starts false and is held by the image state callback built below.
			Object stored = composer.rememberedValue();
			EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
			if (stored == empty) {
				stored = StateUtils.createCompleted(Boolean.FALSE);
				composer.updateRememberedValue(stored);
			}
			MutableState loaded = (MutableState) stored;
			// active takes priority over status. Example: active false with status 2 picks the
			// cancelled color, and status 7 falls to the unknown color.
			long statusColor = active ? ColorAndTextUtils.resolveColor(composer, -2080571010, R.color.blast_chilling_active_background, composer, false)
					: status == 0 ? ColorAndTextUtils.resolveColor(composer, -2080567585, R.color.blast_chilling_success_background, composer, false)
					: status == 1 ? ColorAndTextUtils.resolveColor(composer, -2080564162, R.color.blast_chilling_failed_background, composer, false)
					: status == 2 ? ColorAndTextUtils.resolveColor(composer, -2080560671, R.color.blast_chilling_cancelled_background, composer, false)
					: ColorAndTextUtils.resolveColor(composer, -2080558273, R.color.blast_chilling_unknown_background, composer, false);
			// A new request is built each time the body runs, from data and token.
			ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
			requestBuilder.data = data;
			(requestBuilder.headers = new Headers.Builder()).add("permanent-token", token);
			requestBuilder.transitionFactory = new CrossfadeFactory(100);
			LoadRequest request = requestBuilder.build();
			ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
			// Until the image has loaded, the chip shows the placeholder color instead of the status color.
			Modifier outerModifier = PaddingKt.paddingAll(Backgrounds.background(emptyModifier, !((Boolean) loaded.getValue()).booleanValue() ? LongValue.muted : statusColor, GoKt.rounded(18.0F)), 8.0F);
			Alignment boxAlignment = Alignments.Center;
			BoxMeasurePolicy outerPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false);
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap localMap = composer.currentCompositionLocalMap();
			Modifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
			NodeConstructor constructor = ComposeNodeFactory.constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
			Updater.set(setMeasurePolicy, composer, outerPolicy);
			NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
			Updater.set(setLocalMap, composer, localMap);
			Integer keyHashValue = keyHash;
			NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
			Updater.set(setKeyHash, composer, keyHashValue);
			NodeSetter applyKeyHash = ComposeNodeFactory.applyCompositeKeyHash;
			Updater.init(composer, applyKeyHash);
			NodeSetter setModifier = ComposeNodeFactory.setModifier;
			Updater.set(setModifier, composer, outerMaterialized);
			// The inner box gets padding 4, corners of 12 and a background from the theme, inside
			// the outer box's padding of 8.
			Modifier innerModifier = PaddingKt.paddingAll(Backgrounds.background(emptyModifier, ThemeColors.backgroundColor(0L, composer, 1), GoKt.rounded(12.0F)), 4.0F);
			BoxMeasurePolicy innerPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false);
			int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap innerLocalMap = composer.currentCompositionLocalMap();
			Modifier innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Updater.set(setMeasurePolicy, composer, innerPolicy);
			Updater.set(setLocalMap, composer, innerLocalMap);
			// Sets the key hash in one call, with the same steps the outer node spelled out.
			Updater.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
			Updater.set(setModifier, composer, innerMaterialized);
			ScaleMode imageScale = ScaleModes.IMAGE_SCALE;
			// The callback is built once around loaded and reused by later compositions.
			Object storedCallback = composer.rememberedValue();
			if (storedCallback == empty) {
				storedCallback = new StateSetter(loaded, (byte) 2);
				composer.updateRememberedValue(storedCallback);
			}
			Function1 onStateChange = (Function1) storedCallback;
			// This replace group and the one below are closed by the first two endGroup(false)
			// calls.
			composer.startReplaceGroup(1693837359);
			Alignment imageAlignment = Alignments.Center;
			ModelComparer comparer = ModelComparers.DEFAULT;
			ImageLoaderHandle loader = (ImageLoaderHandle) composer.consume(ImageLoaderLocals.LOCAL_LOADER);
			if (loader == null) {
				// Fall back to the shared loader, created once on first use.
				Context loaderContext = (Context) composer.consume(contextLocal);
				loader = ScaleMode.loaderInstance;
				// The shared field is read again inside ScaleMode.LOCK before creating a loader,
				// so one stored by another thread in the meantime is used.
				if (loader == null) {
					synchronized (ScaleMode.LOCK) {
						loader = ScaleMode.loaderInstance;
						if (loader == null) {
							loaderContext.getApplicationContext();
							loader = ScaleMode.loaderInstance = LoaderCreator.create(loaderContext);
						}
					}
				}
			}
			composer.startReplaceGroup(-1481548872);
			ImageState imageState = new ImageState(request, comparer, loader);
			ImagePainterSpec painterSpec = ImageDefaults.PAINTER;
			// The callback is wrapped in an adapter, and a null callback passes null instead.
			AsyncImageView.render(imageState, emptyModifier, ImageTransforms.DEFAULT_TRANSFORM, onStateChange == null ? null : new StateCallbackAdapter(onStateChange, (byte) 4), imageAlignment, imageScale, composer, 1573296, 0);
			// These close, in order, the inner and outer replace groups and then the inner and
			// outer nodes; dropping or reordering any of them unbalances the composer's groups.
			composer.endGroup(false);
			composer.endGroup(false);
			composer.endGroup(true);
			composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RequestTracker scope = composer.endRestartGroup();
		if (scope != null) {
			scope.listener = new StatusChipRestart(data, token, status, active, changed);
		}
	}

	/**
	 * Builds the field color set from theme-adapted fixed colors and the button background
	 * resource. Each value's position in the colors call, not its local name, decides which field
	 * state it colors.
	 */
	public static final FieldColors buttonColors(Composer composer) {
		long noColor = ThemeColors.backgroundColor(0L, composer, 1);
		long noColorAlt = ThemeColors.backgroundColor(0L, composer, 1);
		long lightSurface = ThemeColors.backgroundColor(ColorInterpolator.fromArgb(4293980141L), composer, 0);
		long buttonBackground = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
		long mutedGray = ThemeColors.adapt(ColorInterpolator.fromArgb(4287268496L), composer);
		long paleGray = ThemeColors.adapt(ColorInterpolator.fromArgb(4292400593L), composer);
		long buttonBackgroundAlt = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
		long mutedGrayAlt = ThemeColors.adapt(ColorInterpolator.fromArgb(4287268496L), composer);
		long silver = ThemeColors.adapt(ColorInterpolator.fromArgb(4290295216L), composer);
		long nearBlack = ThemeColors.adapt(ColorInterpolator.fromArgb(4279308561L), composer);
		long nearBlackAlt = ThemeColors.adapt(ColorInterpolator.fromArgb(4279308561L), composer);
		long silverAlt = ThemeColors.adapt(ColorInterpolator.fromArgb(4290295216L), composer);
		long buttonBackgroundThird = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
		long darkGray = ThemeColors.adapt(ColorInterpolator.fromArgb(4284439142L), composer);
		long silverThird = ThemeColors.adapt(ColorInterpolator.fromArgb(4290295216L), composer);
		return FieldColorDefaults.colors(nearBlack, nearBlackAlt, silverAlt, noColor, noColorAlt, lightSurface, 0L, ColorAndTextUtils.getComposeColor(R.color.button_background, composer), buttonBackground, mutedGray, paleGray, 0L, buttonBackgroundThird, darkGray, silverThird, buttonBackgroundAlt, mutedGrayAlt,
				silver, composer, 2085078664);
	}

	/**
	 * Formats a count of seconds since the epoch as a time of day, in the device's time format and
	 * time zone.
	 */
	public static final String formatTime(long seconds) {
		// Zero and negative inputs both return a dash, while 90 gives the time 90 seconds after
		// the epoch.
		if (seconds <= 0L) {
			return "-";
		}
		// App.instance must already be set, since it serves as the context for the format lookup.
		App app = App.instance;
		Context context = app;
		// Seconds are scaled by 1000 because Date takes milliseconds.
		Date date = new Date(seconds * 1000L);
		String formatted = DateFormat.getTimeFormat(context).format(date);
		return formatted;
	}
}
