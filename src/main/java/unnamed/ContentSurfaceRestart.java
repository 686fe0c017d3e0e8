/*
 * Captures every argument of one UiComponents.ContentSurface call, together with the caller's
 * changed flags, in final fields set once by the constructor. Each invoke replays that call with
 * the same captured values, in the same parameter order, on the composer it is given, so repeated
 * invocations draw from identical inputs. Only the flags are altered on the way through.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart of UiComponents.ContentSurface: the same call again. */
public final class ContentSurfaceRestart implements Function2 {
    /**
     * The fields from here through onSave mirror ContentSurface's parameters one for one and in
     * order, which invoke depends on when it passes them positionally.
     */
    public final boolean isLoading;
    public final boolean isSubmitting;
    public final String message;
    public final String footerNote;
    public final BlastChillingRecord record;
    public final List categories;
    public final List members;
    public final BlastChillingCategory category;
    public final int selectedStatus;
    public final boolean isReadOnly;
    public final String subcategoryText;
    public final String memberText;
    public final String notes;
    public final String chartUrl;
    public final String token;
    public final double temperatureLimit;
    public final DataHandler handler;
    /**
     * The callbacks are only handed on to ContentSurface; nothing in this class calls them.
     */
    public final Function0 onBack;
    public final Function1 onCategorySelected;
    public final Function1 onSubcategorySelected;
    public final Function1 onMemberSelected;
    public final Function1 onStatusSelected;
    public final Function1 onSubcategoryText;
    public final Function1 onMemberText;
    public final Function1 onNotesChange;
    public final Function0 onSave;
    /**
     * The caller's changed bitmask exactly as given; invoke adjusts it rather than this field, so
     * every replay starts from the same bits.
     */
    public final int changed;

    /**
     * Each parameter is stored unchanged in the field of the same name, with no checks, so nulls
     * reach ContentSurface as they came.
     */
    public ContentSurfaceRestart(boolean isLoading, boolean isSubmitting, String message, String footerNote, BlastChillingRecord record, List categories, List members, BlastChillingCategory category, int selectedStatus, boolean isReadOnly, String subcategoryText, String memberText, String notes, String chartUrl, String token, double temperatureLimit, DataHandler handler, Function0 onBack, Function1 onCategorySelected, Function1 onSubcategorySelected, Function1 onMemberSelected, Function1 onStatusSelected, Function1 onSubcategoryText, Function1 onMemberText, Function1 onNotesChange, Function0 onSave, int changed) {
        this.isLoading = isLoading;
        this.isSubmitting = isSubmitting;
        this.message = message;
        this.footerNote = footerNote;
        this.record = record;
        this.categories = categories;
        this.members = members;
        this.category = category;
        this.selectedStatus = selectedStatus;
        this.isReadOnly = isReadOnly;
        this.subcategoryText = subcategoryText;
        this.memberText = memberText;
        this.notes = notes;
        this.chartUrl = chartUrl;
        this.token = token;
        this.temperatureLimit = temperatureLimit;
        this.handler = handler;
        this.onBack = onBack;
        this.onCategorySelected = onCategorySelected;
        this.onSubcategorySelected = onSubcategorySelected;
        this.onMemberSelected = onMemberSelected;
        this.onStatusSelected = onStatusSelected;
        this.onSubcategoryText = onSubcategoryText;
        this.onMemberText = onMemberText;
        this.onNotesChange = onNotesChange;
        this.onSave = onSave;
        this.changed = changed;
    }

    /**
     * The second argument is never read; the flags come from the stored changed field instead.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets the lowest bit before RecomposeFlags.updateChangedFlags converts the
        // mask, for example 6 becomes 7 and 7 stays 7.
        UiComponents.ContentSurface(isLoading, isSubmitting, message, footerNote, record, categories, members, category, selectedStatus, isReadOnly, subcategoryText, memberText, notes, chartUrl, token, temperatureLimit, handler, onBack, onCategorySelected, onSubcategorySelected, onMemberSelected, onStatusSelected, onSubcategoryText, onMemberText, onNotesChange, onSave, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
