/*
 * Holds one fixed-size segment of a channel's linked list of segments, keeping each slot's element
 * and state together in a single atomic array. Its main job is undoing a waiting sender or
 * receiver when it is cancelled. onCancellation reads the slot state with getState and swaps it
 * with compareAndSetState for an interrupted marker. It then clears the element and releases the
 * slot through tryRemoveSlot. For a sender, it also hands the dropped element to the channel's
 * undelivered-element callback. The segment shares its channel reference, and it reports cleaned
 * slots to that channel by their global index.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ChannelSegment extends LinkedSegment {
    public final ElementChannel channel;
    // Each slot uses two cells: the element at 2 * i and its state at 2 * i + 1.
    public final AtomicReferenceArray cells;

    /**
     * id, previous and count go to LinkedSegment. The cell array is twice SEGMENT_SIZE because
     * every slot takes two cells.
     */
    public ChannelSegment(long id, ChannelSegment previous, ElementChannel channel, int count) {
        super(id, previous, count);
        this.channel = channel;
        this.cells = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getSegmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CoroutineContext coroutineContextHolder) {
        // The index encodes the side of the operation: values at or above SEGMENT_SIZE mean a
        // sender and are shifted down to a slot number. For example, SEGMENT_SIZE + 3 is a
        // cancelled sender in slot 3, while plain 3 is a cancelled receiver in slot 3.
        boolean isSender;
        Function1 callback;
        int segmentSize = ChannelConstants.SEGMENT_SIZE;
        if (index >= segmentSize) {
            isSender = true;
        } else {
            isSender = false;
        }
        ElementChannel elementChannel = this.channel;
        if (isSender) {
            index -= segmentSize;
        }
        int slot = index;
        // The element is read before the state loop, so the undelivered callback still receives it
        // after setElement clears the cell.
        Object element = this.cells.get(slot * 2);
        // The loop repeats whenever a compare-and-set loses to a concurrent state change, or while
        // the slot is in a transient state.
        while (true) {
            Object state = getState(slot);
            if (state instanceof Waiter) {
                if (!compareAndSetState(slot, state, isSender ? ChannelConstants.INTERRUPTED_SEND : ChannelConstants.INTERRUPTED_RECEIVE)) {
                    continue;
                } else {
                    setElement(slot, null);
                    // notifyChannel is true only for a cancelled receiver, so only that case asks
                    // the channel to clean the global slot. Both sides still reach onSlotCleaned.
                    tryRemoveSlot(slot, isSender ^ true);
                    if (isSender) {
                        Function1 callback2 = elementChannel.onUndeliveredElement;
                        if (callback2 != null) {
                            ElementCallbacks.callUndelivered(callback2, element, coroutineContextHolder);
                        }
                    }
                    return;
                }
            } else if (state instanceof ExpandWaiter) {
                if (!compareAndSetState(slot, state, isSender ? ChannelConstants.INTERRUPTED_SEND : ChannelConstants.INTERRUPTED_RECEIVE)) {
                    continue;
                } else {
                    setElement(slot, null);
                    tryRemoveSlot(slot, isSender ^ true);
                    if (isSender) {
                        Function1 callback3 = elementChannel.onUndeliveredElement;
                        if (callback3 != null) {
                            ElementCallbacks.callUndelivered(callback3, element, coroutineContextHolder);
                        }
                    }
                    return;
                }
            } else if (state != ChannelConstants.INTERRUPTED_SEND && state != ChannelConstants.INTERRUPTED_RECEIVE) {
                // EXPANDING and RESUMING mean another thread is mid-transition, so control falls
                // through and re-reads the state until it settles.
                if (state != ChannelConstants.EXPANDING && state != ChannelConstants.RESUMING) {
                    // These terminal states leave nothing to undo, so the cancellation has no
                    // effect.
                    if (state == ChannelConstants.POISONED || state == ChannelConstants.DONE || state == ChannelConstants.CLOSED) {
                        return;
                    }
                    Strings.fail(state, "unexpected state: ");
                    return;
                }
            } else {
                // Already interrupted: the slot was released earlier, so only the element is
                // cleared and, for a sender, reported as undelivered.
                setElement(slot, null);
                if (isSender && (callback = elementChannel.onUndeliveredElement) != null) {
                    ElementCallbacks.callUndelivered(callback, element, coroutineContextHolder);
                    return;
                }
                return;
            }
        }
    }

    /**
     * The state of slot i lives at cell 2 * i + 1. The method reports false only after seeing that
     * the cell no longer holds expected.
     */
    public final boolean compareAndSetState(int index, Object expected, Object update) {
        int cell = (index * 2) + 1;
        AtomicReferenceArray atomicReferenceArray;
        do {
            atomicReferenceArray = this.cells;
            if (atomicReferenceArray.compareAndSet(cell, expected, update)) {
                return true;
            }
        } while (atomicReferenceArray.get(cell) == expected);
        return false;
    }

    public final Object getState(int index) {
        return this.cells.get((index * 2) + 1);
    }

    public final void tryRemoveSlot(int index, boolean notifyChannel) {
        if (notifyChannel) {
            ElementChannel elementChannel = this.channel;
            long segmentSize = ChannelConstants.SEGMENT_SIZE;
            // The global slot number is computed in long arithmetic as id * SEGMENT_SIZE + index.
            // For example, segment 2, slot 5 becomes 2 * SEGMENT_SIZE + 5.
            elementChannel.cleanupSlot((id * segmentSize) + index);
        }
        onSlotCleaned();
    }

    public final void setElement(int index, Object value) {
        // This is a plain write with no compare, unlike the state updates in onCancellation.
        this.cells.set(index * 2, value);
    }

    public final void setState(int index, Object value) {
        this.cells.set((index * 2) + 1, value);
    }
}
