/*
 * Holds two unrelated groups of static helpers. The selection helpers turn offsets in an
 * ArgumentList into OffsetSelection anchors: createSelection builds both handles through
 * resolveOffset, withIndex rebuilds an anchor at a new index, and updateSelection decides whether
 * a dragged handle follows its raw offset or takes a lazily computed fallback. runBlocking runs a
 * suspend block on the calling thread. It pumps that thread's task loop and parks between events
 * until the job ends, then returns the result or throws the failure.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;

public abstract class SelectionRangeKt {
    /**
     * crossed is true only for CROSSED; COLLAPSED is treated like NOT_CROSSED.
     */
    public static final SelectionHandles createSelection(SelectionState2 state, OffsetMapper map) {
        CrossingState crossingState = state.crossingState();
        ArgumentList info = (ArgumentList) state.info;
        boolean crossed;
        if (crossingState == CrossingState.CROSSED) {
            crossed = true;
        } else {
            crossed = false;
        }
        return new SelectionHandles(resolveOffset(
                info,
                crossed,
                true,
                map
        ), resolveOffset(
                info,
                crossed,
                false,
                map
        ), crossed);
    }

    /**
     * boundaryAt packs two ints into one long, and crossed XOR isStart picks the high half,
     * otherwise the low half. Example: uncrossed, with 5 high and 9 low, the start handle resolves
     * to 5 and the end handle to 9; when crossed the halves swap.
     */
    public static final OffsetSelection resolveOffset(ArgumentList info, boolean crossed, boolean isStart, OffsetMapper map) {
        long range = map.boundaryAt(isStart ? info.startOffset : info.endOffset, info);
        long resolvedOffset;
        if (crossed ^ isStart) {
            int sentinel = OffsetBits.SENTINEL;
            resolvedOffset = range >> 32;
        } else {
            int sentinel = OffsetBits.SENTINEL;
            resolvedOffset = range & 0xFFFFFFFFL;
        }
        return info.anchorAt((int) resolvedOffset);
    }

    /**
     * Keeps the anchor's selectableId and takes the text direction at index i from the layout.
     */
    public static final OffsetSelection withIndex(OffsetSelection anchor, ArgumentList info, int i) {
        return new OffsetSelection(((TextLayout) info.layout).directionAt(i), i, anchor.selectableId);
    }

    public static final Object runBlocking(CoroutineContext context, SuspendBlock block) {
        try {
            Thread thread = Thread.currentThread();
            InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
            Interceptor interceptor = (Interceptor) context.getElement(interceptorKey);
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            TaskLoop loop;
            CoroutineContext newContext;
            // With no interceptor, the thread's current loop is added to the context. With one,
            // the thread's existing loop, possibly null, is used and the context is kept.
            if (interceptor == null) {
                loop = LoopStore.currentLoop();
                newContext = ContextMerger.merge(emptyContext, context.plusContext(loop), true);
                BackgroundDispatcher background = DispatcherRegistry.background;
                // The background dispatcher is added only when the merged context is not that
                // dispatcher itself and still lacks an interceptor.
                if (newContext != background && newContext.getElement(interceptorKey) == null) {
                    newContext = newContext.plusContext(background);
                }
            } else {
                loop = (TaskLoop) LoopStore.threadLoop.get();
                newContext = ContextMerger.merge(emptyContext, context, true);
                BackgroundDispatcher background = DispatcherRegistry.background;
                if (newContext != background && newContext.getElement(interceptorKey) == null) {
                    newContext = newContext.plusContext(background);
                }
            }
            BlockingJob job = new BlockingJob(newContext, thread, loop);
            job.launch(StartMode.DEFAULT, job, block);
            TaskLoop jobLoop = job.loop;
            // The loop's use count is raised for the wait and lowered in the finally block, even
            // when an interrupt ends it.
            if (jobLoop != null) {
                int sentinel = TaskLoop.SENTINEL;
                jobLoop.incrementUse(false);
            }
            waiting: {
                try {
                    // Runs queued events until the job completes; an interrupt cancels it.
                    while (!Thread.interrupted()) {
                        // processNext gives how long to park before the next event; with no loop
                        // the thread parks until unparked or interrupted, and each wake rechecks
                        // the job.
                        long parkNanos = jobLoop != null ? jobLoop.processNext() : Long.MAX_VALUE;
                        if (job.isDone()) {
                            break waiting;
                        }
                        LockSupport.parkNanos(job, parkNanos);
                    }
                    InterruptedException e = new InterruptedException();
                    job.cancelWith(e);
                    throw e;
                } finally {
                    if (jobLoop != null) {
                        int sentinel = TaskLoop.SENTINEL;
                        jobLoop.decrementUse(false);
                    }
                }
            }
            // A FailedResult state rethrows its cause; any other unboxed state is the result.
            Object result = StateUnboxer.unbox(job.currentState());
            FailedResult failure;
            if (result instanceof FailedResult) {
                failure = (FailedResult) result;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * offset belongs to the dragged handle, start or end by isStart, and is compared with
     * info.previousOffset. Both lazies use mode NONE, so the line lookup and the fallback are
     * computed at most once and only on paths that read them.
     */
    public static final OffsetSelection updateSelection(SelectionState2 state, ArgumentList info, OffsetSelection previous) {
        int end = info.endOffset;
        int start = info.startOffset;
        boolean isStart = state.isStartHandle;
        int offset;
        if (isStart) {
            offset = start;
        } else {
            offset = end;
        }
        TextLayout layout = (TextLayout) info.layout;
        int previousOffset = info.previousOffset;
        OffsetLineResolver lineResolver = new OffsetLineResolver(offset, info);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy currentLine = LazyKt.lazy(mode, lineResolver);
        int otherOffset;
        if (isStart) {
            otherOffset = end;
        } else {
            otherOffset = start;
        }
        Lazy fallback = LazyKt.lazy(
                mode,
                new SyncApplyBlock(
                        info,
                        offset,
                        otherOffset,
                        state,
                        currentLine
                )
        );

        // An anchor from a different selectable always uses the fallback.
        if (info.anchorAt(offset).selectableId != previous.selectableId) {
            return (OffsetSelection) fallback.getValue();
        }
        // An unmoved handle keeps the previous anchor; a move onto another line uses the fallback
        // below.
        if (offset == previousOffset) {
            return previous;
        }
        int previousLine = layout.paragraphs.lineOf(previousOffset);
        if (((Number) currentLine.getValue()).intValue() != previousLine) {
            return (OffsetSelection) fallback.getValue();
        }
        int anchorOffset = previous.offset;

        long wordRange = layout.wordBoundary(anchorOffset);

        // A previousOffset of -1 skips the direction test.
        if (!(previousOffset == -1)) {
            CrossingState crossingState;
            if (offset == previousOffset) {
                return info.anchorAt(offset);
            }
            if (start < end) {
                crossingState = CrossingState.NOT_CROSSED;
            } else if (start > end) {
                crossingState = CrossingState.CROSSED;
            } else {
                crossingState = CrossingState.COLLAPSED;
            }
            boolean handleAhead = false;
            // handleAhead is crossed XOR isStart, with COLLAPSED counted as not crossed. Example:
            // an uncrossed end handle has handleAhead true, so a move from 10 to 12 returns the
            // raw anchor at 12, while a move back to 8 goes on to the word check.
            if ((crossingState == CrossingState.CROSSED) ^ isStart) {
                handleAhead = true;
            }

            if (handleAhead ? offset >= previousOffset : offset <= previousOffset) {
                return info.anchorAt(offset);
            }
        }

        int sentinel = OffsetBits.SENTINEL;
        int rangeStart = (int) (wordRange >> 32);
        int rangeEnd = (int) (wordRange & 0xFFFFFFFFL);
        // wordBoundary packs the word around the previous anchor as high and low halves. An anchor
        // on neither edge returns the raw anchor, so only an anchor on a word edge reaches the
        // fallback.
        if (!(anchorOffset == rangeStart || anchorOffset == rangeEnd)) {
            return info.anchorAt(offset);
        }
        return (OffsetSelection) fallback.getValue();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
