/*
 * Composes the body of the blast chilling list under a top bar from the padding, the composer and
 * the change flags, in this order: an optional progress bar, an optional message title, the
 * in-progress section and the recent history section. All shown state comes from the constructor.
 * Each card gets its own click lambda from open, which hands that card's record to onSelect.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The blast chilling list under its top bar: a progress bar while loading, the message, then the
 * events in progress (under the chillers' latest temperatures) and the ones finished in the last
 * seven days; a card's click opens its event.
 */
public final class nw implements Function3 {
    public final boolean loading;
    public final String message;
    public final List records;
    public final List samples;
    public final DataHandler dataHandler;
    public final long now;
    public final boolean showOngoing;
    public final ArrayList ongoing;
    public final List recent;
    public final ArrayList categories;
    public final boolean showDeviceName;
    public final Function1 onSelect;

    public nw(boolean loading, String message, List records, List samples, DataHandler dataHandler, long now, boolean showOngoing,
            ArrayList ongoing, List recent, ArrayList categories, boolean showDeviceName, Function1 onSelect) {
        this.loading = loading;
        this.message = message;
        this.records = records;
        this.samples = samples;
        this.dataHandler = dataHandler;
        this.now = now;
        this.showOngoing = showOngoing;
        this.ongoing = ongoing;
        this.recent = recent;
        this.categories = categories;
        this.showDeviceName = showDeviceName;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object padding, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Each optional section sits in its own replace group with a fixed key. Showing or hiding
        // one, such as the bar when loading turns false, then does not disturb the slots of the
        // sections after it.
        composer.startReplaceGroup(-1250134290);
        if (loading) {
            yd3.b(SizeModifiers.horizontalFill, ColorAndTextUtils.getComposeColor(R.color.button_background, composer), 0L, 0, 0.0f, composer, 6);
        }
        composer.endGroup(false);
        composer.startReplaceGroup(-1250131011);
        if (message != null) {
            ReadingComposables.drawTitle(message, composer, 0);
        }
        composer.endGroup(false);
        composer.startReplaceGroup(-1250127762);
        // With showOngoing on, the heading is drawn even when samples and ongoing are both empty;
        // the latest-temperature cards appear only when samples has entries.
        if (showOngoing) {
            ReadingComposables.drawHeading(StringResources.stringResource(R.string.blast_chilling_ongoing_title, composer), composer, 0);
            if (!samples.isEmpty()) {
                ReadingComposables.drawCardList(samples, dataHandler, now, composer, 0);
            }
            for (Object item : ongoing) {
                // Elements of ongoing and recent are cast to BlastChillingRecord, so an element of
                // any other type throws ClassCastException.
                BlastChillingRecord record = (BlastChillingRecord) item;
                ReadingComposables.drawRecordItem(record, categories, showDeviceName, now, open(record), composer, 0);
            }
        }
        composer.endGroup(false);
        composer.startReplaceGroup(-1250120307);
        // History depends only on recent: an empty list drops the heading as well, and its rows go
        // through drawStatusItem, which is not given now.
        if (!recent.isEmpty()) {
            ReadingComposables.drawHeading(StringResources.stringResource(R.string.blast_chilling_history_title, composer), composer, 0);
            for (Object item : recent) {
                BlastChillingRecord record = (BlastChillingRecord) item;
                ReadingComposables.drawStatusItem(record, categories, showDeviceName, open(record), composer, 0);
            }
        }
        composer.endGroup(false);
        return Unit.INSTANCE;
    }

    /**
     * Builds a new lambda for each card on each composition, closing over that card's record so a
     * click reports exactly that record.
     */
    private Function0 open(BlastChillingRecord record) {
        return () -> {
            onSelect.invoke(record);
            return Unit.INSTANCE;
        };
    }
}
