/*
 * Animates item view holders by translating views to their new positions and cross-fading changed
 * items. animateChange and animateMoveImpl only set each view's starting offset and queue a
 * ChangeInfo or MoveInfo in the pending lists. The batch lists (movesLists, additionsLists,
 * changesLists) and the running ...Animations lists are read and emptied here by endAnimation and
 * endAnimations. Every path that drops an item snaps its view to translation 0 or alpha 1 and
 * calls dispatchAnimationFinished, and isRunning decides when finished listeners are notified.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class TranslateItemAnimator extends ItemAnimatorBase {

    /**
     * Shared by all instances and created lazily by resetAnimation from a new ValueAnimator.
     */
    public static TimeInterpolator sDefaultInterpolator;
    /**
     * Pending lists hold queued work. The batch lists hold ArrayLists of the same kinds and drop
     * each one once it is empty, and the ...Animations lists hold holders whose view animators
     * cancelAll stops.
     */
    public ArrayList pendingRemovals;
    public ArrayList pendingChanges;
    public ArrayList pendingAdditions;
    public boolean dispatchingChanges;
    public ArrayList removeAnimations;
    public ArrayList addAnimations;
    public ArrayList changeAnimations;
    public ArrayList pendingMoves;
    public ArrayList additionsLists;
    public ArrayList movesLists;
    public ArrayList changesLists;
    public ArrayList moveAnimations;

    public static void cancelAll(ArrayList viewHolders) {
        // Walks from the end and only cancels each view's animator; the list itself is left
        // unchanged.
        for (int lastE = viewHolders.size() - 1; lastE >= 0; lastE--) {
            ((ViewHolder) viewHolders.get(lastE)).itemView.animate().cancel();
        }
    }

    @Override
    public final boolean animateChange(ViewHolder oldHolder,
                           ViewHolder newHolder,
                           PositionRange preInfo, PositionRange postInfo) {
        // PositionRange's position and length serve as x and y: ChangeInfo stores them as fromX
        // and fromY.
        final int prePosition = preInfo.position;
        final int preLength = preInfo.length;
        final int postLength;
        final int postPosition;

        // An ignored new holder reuses the pre-change coordinates, so from and to are the same and
        // only the old view's current offset is carried over.
        if (newHolder.isIgnored()) {
            postLength = preInfo.position;
            postPosition = preInfo.length;
        } else {
            postLength = postInfo.position;
            postPosition = postInfo.length;
        }

        if (oldHolder == newHolder) {
            // The same holder on both sides is handled as a move.
            return animateMoveImpl(oldHolder, prePosition, preLength, postLength, postPosition);
        }
        // The old view's translation and alpha are read before resetAnimation, which can reset
        // them while ending queued work, and restored afterwards so the view keeps its current
        // on-screen state.
        final float oldViewLeft = oldHolder.itemView.getTranslationX();
        final float oldViewTop = oldHolder.itemView.getTranslationY();
        final float oldViewAlpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(oldViewLeft);
        oldHolder.itemView.setTranslationY(oldViewTop);
        oldHolder.itemView.setAlpha(oldViewAlpha);
        resetAnimation(newHolder);
        // The new view starts offset back to the old view's visual position. For example, fromX 0,
        // toX 100 and old translation 10 give -(100 - 0 - 10) = -90, which draws it at 10. It
        // starts at alpha 0 so it can fade in.
        newHolder.itemView.setTranslationX(-(int) ((float) (postLength - prePosition) - oldViewLeft));
        newHolder.itemView.setTranslationY(-(int) ((float) (postPosition - preLength) - oldViewTop));
        newHolder.itemView.setAlpha(0);

        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = prePosition;
        changeInfo.fromY = preLength;
        changeInfo.toX = postLength;
        changeInfo.toY = postPosition;
        pendingChanges.add(changeInfo);
        return true;
    }

    public final boolean animateMoveImpl(final ViewHolder holder,
                                    final int fromX, final int fromY,
                                    final int toX, final int toY) {
        int startX;
        final int deltaX;
        final int deltaY;
        final View view;

        view = holder.itemView;
        // Current translation is added so an interrupted move continues from where the view is
        // drawn. For example, fromX 50 with translation -20 gives startX 30, and toX 100 then
        // gives deltaX 70 and translation -70.
        startX = fromX + (int) holder.itemView.getTranslationX();
        int startY = fromY + (int) holder.itemView.getTranslationY();
        resetAnimation(holder);
        deltaX = toX - startX;
        deltaY = toY - startY;
        // With no distance to cover, the holder is finished at once, and false tells the caller
        // nothing was queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-(float) deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-(float) deltaY);
        }
        MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = holder;
        moveInfo.fromX = startX;
        moveInfo.fromY = startY;
        moveInfo.toX = toX;
        moveInfo.toY = toY;
        pendingMoves.add(moveInfo);
        return true;
    }

    @Override
    public final void endAnimation(final ViewHolder item) {
        final View view = item.itemView;

        // Cancelling first stops any running animator before the state below is reset.
        view.animate().cancel();

        // Reverse loops let entries be removed by index without skipping any. Each removal resets
        // the view and reports the item finished, once per entry found.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (((MoveInfo) pendingMoves.get(i)).holder == item) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchAnimationFinished(item);
                pendingMoves.remove(i);
            }
        }
        removeFromChangeList(pendingChanges, item);
        if (pendingRemovals.remove(item)) {
            view.setAlpha(1);
            dispatchAnimationFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            view.setAlpha(1);
            dispatchAnimationFinished(item);
        }

        // Batch lists are cleaned the same way and dropped when empty; within a move batch, only
        // the first match is removed because of the break.
        for (int i = changesLists.size() - 1; i >= 0; i--) {
            final ArrayList changes = (ArrayList) changesLists.get(i);
            removeFromChangeList(changes, item);
            if (changes.isEmpty()) {
                changesLists.remove(i);
            }
        }
        for (int i = movesLists.size() - 1; i >= 0; i--) {
            final ArrayList moves = (ArrayList) movesLists.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = (MoveInfo) moves.get(j);
                if (moveInfo.holder == item) {
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    dispatchAnimationFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesLists.remove(i);
                    }
                    break;
                }
            }
        }
        for (int i = additionsLists.size() - 1; i >= 0; i--) {
            final ArrayList additions = (ArrayList) additionsLists.get(i);
            if (additions.remove(item)) {
                view.setAlpha(1);
                dispatchAnimationFinished(item);
                if (additions.isEmpty()) {
                    additionsLists.remove(i);
                }
            }
        }

        // Finally the item leaves the running lists, and listeners are notified if nothing else
        // remains.
        removeAnimations.remove(item);
        changeAnimations.remove(item);
        addAnimations.remove(item);
        moveAnimations.remove(item);
        dispatchFinishedWhenDone();
    }

    @Override
    public final void endAnimations() {
        final ArrayList<ViewHolder> additions = pendingAdditions;
        final ArrayList<ViewHolder> removals =  pendingRemovals;
        final ArrayList<MoveInfo> moves =  pendingMoves;
        final ArrayList<ChangeInfo> changes = pendingChanges;

        // Pending moves, removals and additions are finished in reverse order and removed one by
        // one.
        for (int i = moves.size() - 1; i >= 0; i--) {
            MoveInfo item = moves.get(i);
            View view = item.holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            dispatchAnimationFinished(item.holder);
            moves.remove(i);
        }

        for (int i = removals.size() - 1; i >= 0; i--) {
            dispatchAnimationFinished(removals.get(i));
            removals.remove(i);
        }
        for (int i = additions.size() - 1; i >= 0; i--) {
            ViewHolder item = additions.get(i);
            item.itemView.setAlpha(1);
            dispatchAnimationFinished(item);
            additions.remove(i);
        }
        // Each non-null holder of a change is finished through endChangeAnimation, which nulls it
        // in the ChangeInfo; the list is cleared afterwards rather than entry by entry.
        for (int i = changes.size() - 1; i >= 0; i--) {
            var changeInfo = changes.get(i);
            if (changeInfo.oldHolder != null) {
                endChangeAnimation(changeInfo, changeInfo.oldHolder);
            }
            if (changeInfo.newHolder != null) {
                endChangeAnimation(changeInfo, changeInfo.newHolder);
            }
        }
        changes.clear();

        // If nothing is pending or running after the flush, the batch and running lists are
        // already empty, and the rest is skipped.
        if (!isRunning()) {
            return;
        }
        int listCount;
        listCount = movesLists.size();
        // Batches are emptied from the end, and a batch emptied by the inner loop is removed from
        // its outer list by identity.
        for (int i = listCount - 1; i >= 0; i--) {
            final ArrayList<MoveInfo> moves2 = (ArrayList) movesLists.get(i);
            for (int j = moves2.size() - 1; j >= 0; j--) {
                MoveInfo item = moves2.get(j);
                View view = item.holder.itemView;
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchAnimationFinished(item.holder);
                moves2.remove(j);
                if (moves2.isEmpty()) {
                    movesLists.remove(moves2);
                }
            }
        }

        listCount = additionsLists.size();
        for (int i = listCount - 1; i >= 0; i--) {
            final ArrayList<ViewHolder> additions2 = (ArrayList) additionsLists.
                get(i);
            for (int j = additions2.size() - 1; j >= 0; j--) {
                ViewHolder item = additions2.get(j);
                item.itemView.setAlpha(1);
                dispatchAnimationFinished(item);
                additions2.remove(j);
                if (additions2.isEmpty()) {
                    additionsLists.remove(additions2);
                }
            }
        }

        listCount = changesLists.size();
        for (int i = listCount - 1; i >= 0; i--) {
            final ArrayList<ChangeInfo> changes2 = (ArrayList) changesLists.get(i);
            for (int j = changes2.size() - 1; j >= 0; j--) {
                var changeInfo = changes2.get(j);
                if (changeInfo.oldHolder != null) {
                    endChangeAnimation(changeInfo, changeInfo.oldHolder);
                }
                if (changeInfo.newHolder != null) {
                    endChangeAnimation(changeInfo, changeInfo.newHolder);
                }
                if (changes2.isEmpty()) {
                    changesLists.remove(changes2);
                }
            }
        }

        // Running animations are stopped through their views; these lists are not cleared here.
        cancelAll(removeAnimations);
        cancelAll(moveAnimations);
        cancelAll(changeAnimations);
        cancelAll(addAnimations);
        // With no listeners, the list is cleared and the method returns. Otherwise the first
        // listener is null-checked and ListenerDispatch.notifyPending() is called.
        ArrayList listeners = this.finishedListeners;
        if (listeners.size() <= 0) {
            listeners.clear();
            return;
        }
        listeners.get(0).getClass();
        ListenerDispatch.notifyPending();
    }

    @Override
    public final boolean isRunning() {
        // Any non-empty list among the eleven keeps the animator running.
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty()
            || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty()
            || !moveAnimations.isEmpty() || !removeAnimations.isEmpty()
            || !changeAnimations.isEmpty() || !addAnimations.isEmpty()
            || !movesLists.isEmpty() || !additionsLists.isEmpty() || !changesLists.isEmpty();
    }

    /**
     * Notifies finished listeners only once isRunning is false, handling listeners the same way as
     * the end of endAnimations.
     */
    public final void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            ArrayList listeners = this.finishedListeners;
            if (listeners.size() <= 0) {
                listeners.clear();
                return;
            }
            listeners.get(0).getClass();
            ListenerDispatch.notifyPending();
        }
    }

    public final void removeFromChangeList(
        ArrayList<ChangeInfo> list, ViewHolder item) {
        // A ChangeInfo leaves the list only after both its holders have been ended, so a change
        // whose other holder is still queued stays.
        for (int i = list.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = list.get(i);
            if (endChangeAnimation(changeInfo, item)) {
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null)
                    list.remove(changeInfo);
            }
        }
    }

    public final boolean endChangeAnimation(ChangeInfo changeInfo, ViewHolder item) {
        // The new holder is checked first; an item that is neither holder returns false and
        // changes nothing.
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != item) {
                return false;
            }
            changeInfo.oldHolder = null;
        }
        View view1 = item.itemView;
        View view2 = item.itemView;
        // The view is snapped to full alpha and no translation before the item is reported
        // finished.
        view1.setAlpha(1);
        view2.setTranslationX(0);
        view2.setTranslationY(0);
        dispatchAnimationFinished(item);
        return true;
    }

    public final void resetAnimation(ViewHolder holder) {
        if (sDefaultInterpolator == null) {
            // The interpolator of a fresh ValueAnimator is set on the view before ending, so the
            // next animation on that view uses it rather than one left over from an earlier
            // animation.
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sDefaultInterpolator);
        // endAnimation does not call back into this method, so the call does not recurse.
        endAnimation(holder);
    }
}
