/*
 * Holds one activity call's arguments so Compose can run that call again with the composer it
 * passes in. When kind is 5, invoke calls NetworkErrorContent; any other kind calls TaskScaffold.
 * The stored objects are cast to that method's parameter types, so arguments of the wrong type
 * fail with ClassCastException.
 */
package unnamed;

import com.beltetec.ioliving.ui.TaskActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts one of the tasks screen's composables with its arguments: kind 5 the page, 6 the top bar. */
public final class RecomposeBlock implements Function2 {
    public final TaskActivityCompose activity;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final byte kind;

    public RecomposeBlock(TaskActivityCompose activity, Object first, Object second, Object third, int changed, byte kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind == 5) {
            // The flags captured from the first call are passed back with their lowest bit set by
            // ORing in 1.
            activity.NetworkErrorContent((String) first, (Function1) second, (Function1) third, (Composer) composer, changed | 1);
        } else {
            activity.TaskScaffold((String) first, (Function0) second, (Function0) third, (Composer) composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}
