/*
 * Collects emissions for a history view model and, by the op code fixed at construction, writes
 * each list into one field of the owner's shared state flow or triggers a reload. State writes use
 * a read, copy, compareAndSet loop, so concurrent writers to the same flow do not overwrite each
 * other's changes. Each collector instance serves exactly one kind of emission.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilterUpdater implements FlowCollector {
    public final byte opCode;
    public final HistoryViewModel owner;

    public FilterUpdater(HistoryViewModel owner, byte b) {
        this.opCode = b;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Op codes 0, 1 and 2 each replace a different list in the state; any other value treats
        // the emission as a set and only reloads.
        switch (this.opCode) {
            case 0:
                List list = (List) obj;
                MutableStateFlow f = this.owner.state;
                // Retries until compareAndSet succeeds against the value just read; a concurrent
                // update in between makes it fail, and the loop rebuilds the copy from the fresh
                // value.
                while (true) {
                    Object value = f.getValue();
                    if (f.compareAndSet(value, HistoryUiState.copy((HistoryUiState) value, list, null, null, null, false, null, false, 0L, null, null, 1022))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                List list2 = (List) obj;
                MutableStateFlow f2 = this.owner.state;
                while (true) {
                    Object value2 = f2.getValue();
                    // Besides the list, this case also stores the owner's selection computed from
                    // the new list, in the same atomic update.
                    if (f2.compareAndSet(value2, HistoryUiState.copy((HistoryUiState) value2, null, list2, null, null, false, null, false, 0L, null, this.owner.selectionFor(list2), 509))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                List list3 = (List) obj;
                MutableStateFlow f3 = this.owner.state;
                while (true) {
                    Object value3 = f3.getValue();
                    if (f3.compareAndSet(value3, HistoryUiState.copy((HistoryUiState) value3, null, null, list3, null, false, null, false, 0L, null, null, 1019))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                Set set = (Set) obj;
                // The set's contents are not read; its arrival only triggers a reload on the
                // owner.
                this.owner.reload();
                return Unit.INSTANCE;
        }
    }
}
