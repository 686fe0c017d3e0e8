package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action where a Runnable is taken (kind 4: a database transaction's body).
 */
public final class RunnableAdapter implements Runnable {
    public final Object target;
    public final byte kind;

    public RunnableAdapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Function0) this.target).invoke();
    }
}
