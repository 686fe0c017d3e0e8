/*
 * Collects the entries that SourceEntry.collect returns for the given source and keeps the key of
 * each one the predicate accepts, in collection order, along with the source's table.
 */
package unnamed;

import java.util.List;

public final class FilteredEntries {
    public final EntryList entries;
    public final SourceTable source;

    public FilteredEntries(SourceEntry source, EntryPredicate predicate) {
        this.source = source.table;
        List candidates = SourceEntry.collect(4, source);
        // Capacity is the full candidate count, so adding keys never has to grow past it.
        entries = new EntryList(candidates.size());
        int n = candidates.size();
        for (int i = 0; i < n; i++) {
            SourceEntry entry = (SourceEntry) candidates.get(i);
            if (predicate.test(entry.key)) {
                entries.add(entry.key);
            }
        }
    }
}
