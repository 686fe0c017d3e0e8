/*
 * Adapts a finished task to one of five listener kinds, fixed by the constructor as kind 0 to 4,
 * and runs the matching er1 or TaskRunnable on the given executor. Kinds 0 to 3 store their
 * listener with a fresh private lock; kind 4 uses the given d94 as the lock and stores a jq6 as
 * target, which e, f and h cast to and forward to.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListenerAdapter implements ej6, o03, h03, a03 {
    public final byte kind;
    public final Executor executor;
    public final Object lock;
    public final Object target;

    public TaskListenerAdapter(final Executor executor, final a03 o) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.target = o;
    }

    public TaskListenerAdapter(final Executor executor, final d03 d03) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.target = d03;
    }

    public TaskListenerAdapter(final Executor executor, final h03 h03) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = h03;
    }

    public TaskListenerAdapter(final Executor executor, final o03 o03) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = o03;
    }

    public TaskListenerAdapter(final Executor executor, final d94 captureCompleter, final jq6 t) {
        this.kind = 4;
        this.lock = captureCompleter;
        this.executor = executor;
        this.target = t;
    }

    // Dispatches the finished task to the listener on the executor
    @Override
    public final void a(jq6 task) {
        // Kind 0 dispatches only when task.d is true, kind 1 always, kind 2 only when both
        // task.g() and task.d are false, kind 3 only when task.g() is true, and kind 4 always.
        switch (this.kind) {
            case 0: {
                if (task.d) {
                    var lock = this.lock;
                    // The empty synchronized block waits until no other thread holds the lock
                    // before dispatching.
                    synchronized (lock) {
                    }
                    this.executor.execute(new TaskRunnable(this, (byte)26));
                }
                break;
            }
            case 1: {
                var lock2 = this.lock;
                synchronized (lock2) {
                }
                this.executor.execute(new er1((byte)14, this, task, false));
                break;
            }
            case 2: {
                if (!task.g() && !task.d) {
                    var lock3 = this.lock;
                    synchronized (lock3) {
                    }
                    this.executor.execute(new er1((byte)16, this, task, false));
                }
                break;
            }
            case 3: {
                if (task.g()) {
                    var lock4 = this.lock;
                    synchronized (lock4) {
                    }
                    this.executor.execute(new er1((byte)23, this, task, false));
                }
                break;
            }
            default: {
                // Kind 4 dispatches without taking the lock.
                final er1 er = new er1((byte)28, this, task, false);
                this.executor.execute(er);
            }
        }
    }

    @Override
    public void e(Object value) {
        jq6 JqTask = (jq6)this.target;
        Object value2 = value;
        JqTask.i(value2);
    }

    @Override
    public void f() {
        jq6 task = (jq6)this.target;
        task.l();
    }

    @Override
    public void h(Exception e) {
        ((jq6)this.target).k(e);
    }

}
