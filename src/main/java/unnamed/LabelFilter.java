/*
 * Holds a list of label strings, an includeAll flag and an optional title and subtitle, and writes
 * them into a Parcel under field ids 1 to 4. fromLabels merges the items of many LabelEntry
 * objects into one sorted list with no title or subtitle. equals and hashCode both cover all four
 * fields, and CREATOR is the Parcelable factory for reading instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public final class LabelFilter extends AbstractSafeParcelable {

    public final List items;
    public final boolean includeAll;
    public final String title;
    public final String subtitle;

    public LabelFilter(final ArrayList<String> items,
                       final boolean includeAll,
                       final String title,
                       final String subtitle) {
        d46.g(items);
        // The list passed in is stored itself, not copied, so later changes made by the caller
        // show through here.
        this.items = items;
        this.includeAll = includeAll;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static LabelFilter fromLabels(final List<LabelEntry> labels, final boolean includeAll) {
        // The TreeSet orders items by SampleFilter.COMPARATOR and drops any item that the
        // comparator rates equal to one already held. For example, two entries that both list the
        // same string yield it once.
        final TreeSet<String> items = new TreeSet<String>(SampleFilter.COMPARATOR);
        for (final LabelEntry entry : labels) {
            Collections.addAll(items, entry.getItems());
        }
        // title and subtitle are always null for a filter built this way.
        return new LabelFilter(new ArrayList<String>(items), includeAll, null, null);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != null && o instanceof LabelFilter) {
            final LabelFilter labelFilter = (LabelFilter)o;
            return this.includeAll == labelFilter.includeAll && vz5.a(this.items, labelFilter.items) && vz5.a(this.title, labelFilter.title) && vz5.a(this.subtitle, labelFilter.subtitle);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.includeAll, this.items, this.title, this.subtitle });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int k = SafeParcelWriter.k(parcel, 20293);
        SafeParcelWriter.i(parcel, 1, this.items);
        SafeParcelWriter.j(parcel, 2, 4);
        // includeAll goes out as an int under field id 2: 1 for true, 0 for false.
        parcel.writeInt(this.includeAll ? 1 : 0);
        SafeParcelWriter.f(parcel, 3, this.title);
        SafeParcelWriter.f(parcel, 4, this.subtitle);
        SafeParcelWriter.l(parcel, k);
    }

    public static final Parcelable.Creator<LabelFilter> CREATOR;
    static {
        CREATOR = new LabelFilterCreator((byte) 3);
    }
}
