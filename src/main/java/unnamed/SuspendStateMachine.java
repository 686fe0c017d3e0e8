/*
 * A continuation object for a Kotlin coroutine run by StateMachineRunner.run. Its public fields
 * hold the locals and the position label that must survive between suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object value;
    public Object target;
    public HealthMonitor collector;
    public Object scope;
    public Object dispatcher;
    public Object current;
    public Object channel;
    public Object context;
    public Object pending;
    public TileInfo stateFlow;
    public LongHolder flow;
    public StateHolder2 job;
    public boolean done;
    public float progress;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed result and sets the top bit of label before re-entering run. The
        // other arguments are null, so this object carries all the state.
        this.label |= Integer.MIN_VALUE;
        return StateMachineRunner.run(null, null, null, null, null, null, null, this);
    }

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }
}
