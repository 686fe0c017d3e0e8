/*
 * Collects the exceptions of a job that is finishing: a root cause plus further exceptions, kept
 * in volatile fields read and written through Unsafe at offsets found once in the static
 * initializer. The exceptions holder goes from null to a single Throwable, then to an ArrayList,
 * and sealExceptions finally replaces it with EmptyState.EMPTY. addException makes the first
 * exception it sees the root cause and keeps later distinct ones. sealExceptions returns them root
 * cause first, then the collected ones, then an optional proposed one.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class FinishingState implements j22 {
    public final JobList list;
    /**
     * Outside the constructor, these three fields are accessed only through Unsafe at the offsets
     * below.
     */
    private volatile int _isCompleting$volatile;
    private volatile Object _rootCause$volatile;
    /**
     * Holds null, one Throwable, an ArrayList of Throwables, or EmptyState.EMPTY once
     * sealExceptions has run.
     */
    private volatile Object _exceptionsHolder$volatile;
    public static final long exceptionsHolderOffset;
    public static final long isCompletingOffset;
    public static final long rootCauseOffset;

    public FinishingState(JobList list, Throwable cause) {
        this.list = list;
        this._isCompleting$volatile = 0;
        this._rootCause$volatile = cause;
    }

    public final boolean isCancelling() {
        return rootCause() != null;
    }

    public final ArrayList sealExceptions(Throwable proposedException) {
        Object current = UnsafeHolder.unsafe.getObjectVolatile(this, exceptionsHolderOffset);
        ArrayList exceptions;
        if (current == null) {
            exceptions = new ArrayList(4);
        } else if (current instanceof Throwable) {
            exceptions = new ArrayList(4);
            exceptions.add(current);
        } else {
            // Any other holder is passed with a message to d01.f, and null is returned with the
            // state left as it was.
            if (!(current instanceof ArrayList)) {
                d01.f(current, "State is ");
                return null;
            }
            exceptions = (ArrayList)current;
        }

        Throwable rootCause = rootCause();
        if (rootCause != null) {
            // The root cause goes first. Example: holder [A, B], root R and proposed P give [R, A,
            // B, P]; if P equals R, it is not added a second time.
            exceptions.add(0, rootCause);
        }

        if (proposedException != null && !proposedException.equals(rootCause)) {
            exceptions.add(proposedException);
        }

        // After this, the holder no longer refers to the returned list, so later addException
        // calls cannot change it.
        UnsafeHolder.unsafe.putObjectVolatile(this, exceptionsHolderOffset, EmptyState.EMPTY);
        return exceptions;
    }

    public final void addException(Throwable newException) {
        Throwable rootCause = rootCause();
        // The first exception reported becomes the root cause. Later ones go to the holder unless
        // they are the root cause object itself.
        if (rootCause == null) {
            UnsafeHolder.unsafe.putObjectVolatile(this, rootCauseOffset, newException);
        } else if (newException != rootCause) {
            Object current = UnsafeHolder.unsafe.getObjectVolatile(this, exceptionsHolderOffset);
            if (current == null) {
                UnsafeHolder.unsafe.putObjectVolatile(this, exceptionsHolderOffset, newException);
            } else if (current instanceof Throwable) {
                // The identity check keeps the same Throwable from appearing twice when a single
                // holder grows into a list.
                if (newException != current) {
                    ArrayList exceptions = new ArrayList(4);
                    exceptions.add(current);
                    exceptions.add(newException);
                    UnsafeHolder.unsafe.putObjectVolatile(this, exceptionsHolderOffset, exceptions);
                }
            } else if (current instanceof ArrayList) {
                ((ArrayList)current).add(newException);
            } else {
                d01.f(current, "State is ");
            }
        }
    }

    public final Throwable rootCause() {
        return (Throwable)UnsafeHolder.unsafe.getObjectVolatile(this, rootCauseOffset);
    }

    public final boolean isCompleting() {
        return UnsafeHolder.unsafe.getIntVolatile(this, isCompletingOffset) != 0;
    }

    /**
     * Returns true while no root cause is set, the inverse of isCancelling.
     */
    @Override
    public final boolean c() {
        return rootCause() == null;
    }

    @Override
    public final JobList d() {
        return this.list;
    }

    @Override
    public final String toString() {
        return "Finishing[cancelling=" + this.isCancelling() + ", completing=" + this.isCompleting() + ", rootCause=" + rootCause() + ", exceptions=" + UnsafeHolder.unsafe.getObjectVolatile(this, exceptionsHolderOffset) + ", list=" + this.list + "]";
    }

    static {
        // Offsets are looked up by field name, so renaming any of the three fields breaks class
        // initialization.
        try {
            Field field = FinishingState.class.getDeclaredField("_isCompleting$volatile");
            isCompletingOffset = UnsafeHolder.unsafe.objectFieldOffset(field);
            field = FinishingState.class.getDeclaredField("_rootCause$volatile");
            rootCauseOffset = UnsafeHolder.unsafe.objectFieldOffset(field);
            field = FinishingState.class.getDeclaredField("_exceptionsHolder$volatile");
            exceptionsHolderOffset = UnsafeHolder.unsafe.objectFieldOffset(field);
        } catch (Throwable e) {
            // The failure is rethrown unchanged, without a checked-exception declaration, and
            // class initialization fails.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
