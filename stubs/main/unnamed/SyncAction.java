package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for Compose's interaction collectors (collectIsPressedAsState and its kin, merged; renamed
 * SyncAction): keeps the interactions (s52) that started and have not ended, and sets the state while
 * any is left. A control reports an interaction when it starts and the same one again when it ends;
 * the stand-in's controls report none, so the state keeps its value.
 */
public final class SyncAction implements FlowCollector<Object> {
    private final List<Object> results;
    private final MutableState request;

    public SyncAction(List<Object> results, MutableState request, byte mode) {
        this.results = results;
        this.request = request;
    }

    @Override
    public Object emit(Object interaction, Continuation<? super Unit> continuation) {
        if (!results.remove(interaction)) {
            results.add(interaction);
        }
        request.setValue(!results.isEmpty());
        return Unit.INSTANCE;
    }
}
