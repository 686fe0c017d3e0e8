/*
 * Draws the record box's column: the start time, then the end time unless the event is running,
 * then the temperature line. The composer decides at the top whether the body runs or is skipped.
 * The body opens a reusable layout node and sets its measure policy, locals, key hash and
 * modifier. It adds the children and closes the node at the end.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of the blast chilling details' record box: when the event started, when it ended (a
 * running one has not), and its latest temperature at the time shown; a failed event's temperature
 * shows in the failed colours.
 */
public final class RecordBoxBody implements Function2 {
    public final boolean running;
    public final BlastChillingRecord record;
    public final long shownTime;
    public final boolean failed;

    public RecordBoxBody(boolean running, BlastChillingRecord record, long shownTime, boolean failed) {
        this.running = running;
        this.record = record;
        this.shownTime = shownTime;
        this.failed = failed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute refuses, skipToGroupEnd passes over this group, so the earlier
        // content stays in place and no node is touched.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Arranging from the top and aligning at the start stacks the children top to bottom
        // against the leading edge.
        KeyedPair policy = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
        Modifier materialized = ModifierMaterializer.materialize(composer, PaddingKt.paddingAll(SizeModifiers.horizontalFill, 16.0F));
        composer.startReusableNode();
        // On first composition a new node comes from the factory. On later passes the existing
        // node is reused. Either way, the updaters below apply the current values.
        if (composer.inserting) {
            composer.createNode(ComposeNodeFactory.constructor);
        } else {
            composer.useNode();
        }
        Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, policy);
        Updater.set(ComposeNodeFactory.setLocalMap, composer, localMap);
        Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
        Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
        Updater.set(ComposeNodeFactory.setModifier, composer, materialized);
        UiComponents.LabeledHeader(modifierCompanion, StringResources.stringResource(R.string.blast_chilling_start_time, composer),
                UiComponents.formatTime(this.record.startTime), composer, 6);
        Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
        // Each branch opens a replace group with its own key. This keeps the two shapes apart in
        // the slot table when running changes. The single endGroup below closes whichever group
        // was opened.
        if (!this.running) {
            composer.startReplaceGroup(-1296442187);
            UiComponents.LabeledHeader(modifierCompanion, StringResources.stringResource(R.string.blast_chilling_end_time, composer),
                    UiComponents.formatTime(this.record.endTime), composer, 6);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
        } else {
            composer.startReplaceGroup(-1296201353);
        }
        composer.endGroup(false);
        // The text uses the default locale and one decimal. For example, 3.46 gives "3.5 °C", or
        // "3,5 °C" in a locale that uses a decimal comma.
        String temperature = String.format(Locale.getDefault(), "%.1f \u00b0C", this.record.temperature);
        // The reading joins the temperature and the formatted shown time with two spaces, such as
        // "3.5 °C  " followed by the time.
        String reading = temperature + "  " + UiComponents.formatTime(this.shownTime);
        // A failed event shows a plain label with a coloured tag. Otherwise the same text goes
        // into an ordinary labeled header.
        if (this.failed) {
            composer.startReplaceGroup(-1295930760);
            TextComposables.text(StringResources.stringResource(R.string.blast_chilling_temperature, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
            UiComponents.TagLabel(reading, ColorAndTextUtils.getComposeColor(R.color.blast_chilling_failed_background, composer),
                    ColorAndTextUtils.getComposeColor(R.color.blast_chilling_status_foreground, composer), composer, 0);
        } else {
            composer.startReplaceGroup(-1295658219);
            UiComponents.LabeledHeader(modifierCompanion, StringResources.stringResource(R.string.blast_chilling_temperature, composer), reading,
                    composer, 6);
        }
        composer.endGroup(false);
        // This closes the node group started by startReusableNode.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
