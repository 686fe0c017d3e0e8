/*
 * Wraps one of two deferred calls that take the stored long argument, so either can be posted as a
 * Runnable; the constructor used fixes type and target together, and run casts target back by
 * type.
 */
package unnamed;

import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final byte type;
    public final long argument;
    public final in5 target;

    public DispatchRunnable(pi5 target, long argument) {
        this.type = 0;
        this.argument = argument;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public DispatchRunnable(ha6 target, long argument) {
        this.type = 1;
        this.argument = argument;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
              ((pi5) this.target).A(this.argument);
                return;
            default: {
                ha6 handler = (ha6) this.target;
                pi5 service = ((fy5) handler.X).p0;
                fy5.i(service);
                service.x(this.argument);
                // Cleared only after service.x returns, so an exception there leaves g0 set.
                handler.g0 = null;
                return;
            }
        }
    }
}
