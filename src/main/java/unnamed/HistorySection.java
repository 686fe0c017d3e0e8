/*
 * Draws a history screen as a content block that is invoked with inner padding, a composer and
 * change flags. Every input is captured in the constructor, and invoke builds a padded, full-size
 * column: a header row with an optional back button and a heading, then optional loading, offline,
 * error and "updated ago" lines, an optional unavailable notice, and finally a remembered
 * HistoryPageContent block handed to stateHolder. A null placeId selects the all-places view, with
 * a resource color, a resource heading and no back button. A non-null placeId shows the selected
 * place's color, the title and a back button. Each conditional branch opens and closes its own
 * replace group, so the composer meets a group at each of these positions whichever branch runs.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HistorySection implements Function3 {
    /**
     * Null means no single place is selected; this decides the header color, heading, back button,
     * error lookup, fetch match and content key.
     */
    public final Long placeId;
    public final TemperaturePlaceRow place;
    public final HistoryUiState state;
    public final boolean historyUnavailable;
    /**
     * Receives the page content block and its key at the very end of invoke.
     */
    public final tp3 stateHolder;
    public final Function0 onBack;
    public final String title;
    public final Function0 onErrorAction;
    public final String label;
    public final Function1 onSelect;
    /**
     * Passed unchanged into HistoryPageContent together with label and onSelect.
     */
    public final ArrayList items;

    public HistorySection(Long placeId, TemperaturePlaceRow place, HistoryUiState state, boolean historyUnavailable, vp3 stateHolder, Function0 onBack, String title, Function0 onErrorAction, String label, Function1 onSelect, ArrayList items) {
        this.placeId = placeId;
        this.place = place;
        this.state = state;
        this.historyUnavailable = historyUnavailable;
        this.stateHolder = stateHolder;
        this.onBack = onBack;
        this.title = title;
        this.onErrorAction = onErrorAction;
        this.label = label;
        this.onSelect = onSelect;
        this.items = items;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        Padding padding = (Padding) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        long defaultKey = 0L;
        Number zeroKey = 0L;
        // When the caller left the padding bits unset, padding is compared with its previous
        // value: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // The body runs unless the flags allow skipping; the else branch calls skipToGroupEnd so
        // the previously emitted content is kept.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Insets the column by the padding and then lets it fill the remaining size.
            Modifier columnModifier = PaddingKt.padding(modifier, padding).then(SizeModifiers.bothFill);
            KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            NodeConstructor nodeConstructor = ComposeNodeFactory.constructor;
            // Node emission order: open a reusable node, create it when inserting or reuse the
            // existing one, then set measure policy, locals, composite key and modifier. The
            // header and error rows repeat this sequence, and this column node is closed by the
            // endGroup(true) at the end of the executed branch.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocalMap;
            Updater.set(setLocals, composer, columnLocals);
            Integer columnKeyValue = columnKey;
            NodeSetter setCompositeKey = ComposeNodeFactory.setCompositeKeyHash;
            Updater.set(setCompositeKey, composer, columnKeyValue);
            NodeSetter applyCompositeKey = ComposeNodeFactory.applyCompositeKeyHash;
            Updater.init(composer, applyCompositeKey);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            Updater.set(setModifier, composer, columnMaterialized);
            Color2 fillWidth = SizeModifiers.horizontalFill;
            Long id = placeId;
            long headerColor;
            // Header color comes from the button_background_1 resource when no place is selected,
            // otherwise from the place's own color string, which falls back to "" when the row or
            // its color is null.
            if (id == null) {
                headerColor = ColorAndTextUtils.resolveColor(composer, 1346748648, R.color.button_background_1, composer, false);
            } else {
                // Opens and closes an empty group under its own key, matching the group key the
                // other branch passes to resolveColor.
                composer.startReplaceGroup(1346750172);
                composer.endGroup(false);
                TemperaturePlaceRow row = place;
                String color;
                if (row == null || (color = row.color) == null) {
                    color = "";
                }
                headerColor = ComposeHelpers.parseColor(color);
            }
            // Full-width bar 56 high, painted with headerColor on a rectangle.
            Modifier headerModifier = SizeModifiers.height(Backgrounds.background(fillWidth, headerColor, BasicShapes.RECTANGLE), 56.0F);
            Alignment centerVertically = Alignments.CenterVertically;
            Object arrangementStart = Arrangements.Start;
            // Children are laid out from the start edge and centered vertically within the bar.
            RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
            int headerKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, headerPolicy);
            Updater.set(setLocals, composer, headerLocals);
            Updater.setCompositeKeyHash(headerKey, composer, setCompositeKey, composer, applyCompositeKey);
            Updater.set(setModifier, composer, headerMaterialized);
            // A back button calling onBack appears only for a selected place; otherwise an empty
            // group takes its slot.
            if (id != null) {
                composer.startReplaceGroup(871334018);
                ActionBar.render(onBack, null, false, null, null, HistoryComposableSingletons.backIcon, composer, 1572864, 62);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1241735296);
                composer.endGroup(false);
            }
            String heading;
            if (id == null) {
                heading = StringResources.resolveString(composer, 871341429, R.string.temperature_samples_places, composer, false);
            } else {
                composer.startReplaceGroup(871343207);
                composer.endGroup(false);
                heading = title;
            }
            // Start padding is 16 without the back button and 4 when the button already precedes
            // the heading; the heading is bold at 18sp.
            TextComposables.text(heading, PaddingKt.paddingEach(modifier, id == null ? 16.0F : 4.0F, 16.0F, 16.0F, 16.0F), LongValue.PRIMARY, DimensionUnits.sp(18), FontWeight.Bold, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 1597824, 0, 262056);
            // Closes the header row node.
            composer.endGroup(true);
            HistoryUiState uiState = state;
            boolean loading = uiState.loading;
            Map errors = uiState.messages;
            // While loading, yd3.b receives the full-width modifier above the other messages; the
            // alternate group keeps the structure stable when not loading.
            if (loading) {
                composer.startReplaceGroup(1346773262);
                yd3.b(fillWidth, 0L, 0L, 0, 0.0F, composer, 6);
            } else {
                composer.startReplaceGroup(-1199655708);
            }
            composer.endGroup(false);
            // A horizontally padded offline notice appears whenever uiState.online is false.
            if (!uiState.online) {
                composer.startReplaceGroup(1346775858);
                TextComposables.text(StringResources.stringResource(R.string.history_offline, composer), PaddingKt.paddingSymmetricDefaults(modifier, 16.0F, 0.0F, 2), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 48, 0, 262140);
            } else {
                composer.startReplaceGroup(-1199540636);
            }
            composer.endGroup(false);
            // Error for the selected place, falling back to the one stored under key 0
            Integer errorRes = (Integer) errors.get(id != null ? id.longValue() : 0L);
            if (errorRes == null) {
                // zeroKey is a boxed Long, so it matches entries stored under 0L; with no place
                // selected, both lookups use that same key.
                errorRes = (Integer) errors.get(zeroKey);
            }
            // The message gets weight 1 so it takes the width the action leaves, is drawn in the
            // theme's error color, and the action is disabled while loading.
            if (errorRes != null) {
                composer.startReplaceGroup(1346782154);
                Modifier errorRowModifier = PaddingKt.paddingSymmetricDefaults(modifier, 16.0F, 0.0F, 2);
                RowMeasurePolicy errorRowPolicy = RowPolicies.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
                int errorRowKey = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap errorRowLocals = composer.currentCompositionLocalMap();
                Modifier errorRowMaterialized = ModifierMaterializer.materialize(composer, errorRowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, errorRowPolicy);
                Updater.set(setLocals, composer, errorRowLocals);
                Updater.setCompositeKeyHash(errorRowKey, composer, setCompositeKey, composer, applyCompositeKey);
                Updater.set(setModifier, composer, errorRowMaterialized);
                TextComposables.text(StringResources.stringResource(errorRes, composer), new WeightModifier(1.0F, true), ((ThemeColors) composer.consume(ColorUtils.LOCAL_COLORS)).error, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262136);
                boolean enabled = !uiState.loading;
                rh6.c(onErrorAction, null, enabled, null, null, null, HistoryComposableSingletons.errorActionContent, composer, 805306368, 506);
                // The first call closes the error row node, the second the replace group opened
                // for this branch.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1199107132);
                composer.endGroup(false);
            }
            // Linear search for the first fetch row whose placeId equals the selected id, or 0
            // when none is selected; if none matches, candidate and age stay null and no age line
            // is drawn.
            Iterator iterator = uiState.fetches.iterator();
            Long age;
            Object candidate;
            do {
                boolean hasNext = iterator.hasNext();
                age = null;
                if (!hasNext) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((TemperatureFetchRow) candidate).placeId != (id == null ? zeroKey : id).longValue());
            TemperatureFetchRow current = (TemperatureFetchRow) candidate;
            if (current != null) {
                // Age is the gap between the state's lastUpdated and this row's fetchedAt; the
                // divisors below treat both as milliseconds.
                age = uiState.lastUpdated - current.fetchedAt;
            }
            // Shows how long ago the selected place was updated, once it is over a minute
            if (age != null) {
                long ageMillis = age;
                long minuteMillis = 60000L;
                if (ageMillis > 60000L) {
                    composer.startReplaceGroup(-1198880336);
                    int useHours;
                    // One hour or more switches the unit to hours.
                    if (age >= 3600000L) {
                        useHours = 1;
                    } else {
                        useHours = 0;
                    }
                    // Integer division truncates. For example, age 5,400,000 gives hours with
                    // count 1, age 150,000 gives minutes with count 2, and an age of exactly
                    // 60,000 shows nothing.
                    int count = (int) (age / (useHours != 0 ? 3600000L : minuteMillis));
                    // count both picks the plural form through getQuantityString and fills its
                    // single format argument.
                    int pluralRes = useHours != 0 ? R.plurals.history_updated_hours_ago : R.plurals.history_updated_minutes_ago;
                    Object[] formatArgs = {count};
                    String quantityString = ((Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources()))
                            .getQuantityString(pluralRes, count, Arrays.copyOf(formatArgs, 1));
                    Modifier ageModifier = PaddingKt.paddingEachDefaults(modifier, 16.0F, 8.0F, 16.0F, 0.0F, 8);
                    long fontSize = DimensionUnits.sp(12);
                    // Small 12sp text in a fixed ARGB color passed through ThemeColors.adapt,
                    // padded at the start, top and end.
                    TextComposables.text(quantityString, ageModifier, ThemeColors.adapt(ColorInterpolator.fromArgb(4284836984L), composer), fontSize, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 24576, 0, 262120);
                    composer.endGroup(false);
                } else {
                    // Both no-age paths open the same empty group key.
                    composer.startReplaceGroup(-1198461340);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-1198461340);
                composer.endGroup(false);
            }
            boolean unavailable = this.historyUnavailable;
            // The notice is padded 16 on all sides; the same flag is also passed into the page
            // content.
            if (unavailable) {
                composer.startReplaceGroup(1346814313);
                TextComposables.text(StringResources.stringResource(R.string.history_unavailable, composer), PaddingKt.paddingAll(modifier, 16.0F), 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 48, 0, 262140);
            } else {
                composer.startReplaceGroup(-1198357180);
            }
            composer.endGroup(false);
            // Key 0 when no place is selected, otherwise the place id, so each selected place gets
            // its own content key.
            Long contentKey = id != null ? id.longValue() : defaultKey;
            // Remembered under a fixed key, wrapping a HistoryPageContent that captures onSelect,
            // the matched fetch row (possibly null), the state, the id, label, items and the
            // unavailable flag.
            ComposableBlock content = ComposableLambdas.rememberLambda(819346653, new HistoryPageContent(onSelect, current, uiState, id, label, items, unavailable), composer);
            stateHolder.b(contentKey, content, composer, 48);
            // Closes the outer column node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
