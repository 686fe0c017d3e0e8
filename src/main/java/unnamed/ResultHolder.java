/*
 * Carries a ResultHeader, a list of entries, an EntrySorter and a label as final fields, storing
 * the list passed in without copying it. NONE is a shared 0 constant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultHolder {
    public final static int NONE;

    public final ResultHeader header;
    public final List entries;
    public final EntrySorter sorter;
    public final String label;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ResultHolder(final ResultHeader header, final List entries, final EntrySorter sorter, final String label) {
        this.header = header;
        this.sorter = sorter;
        this.entries = entries;
        this.label = label;
    }
}
