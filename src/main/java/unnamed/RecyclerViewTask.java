/*
 * Runs one of two RecyclerView tasks chosen by type: case 0 reacts to layout flags, and any other
 * value starts the item animator's queued animations in stages and then clears n1. Removals start
 * at once. The j and k groups wait for the removal duration when removals exist, and changes wait
 * for removals plus the longer of the e and f durations.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewTask implements Runnable {
	public final byte type;
	public final RecyclerView recyclerView;

	public RecyclerViewTask(RecyclerView recyclerView, byte t) {
		this.type = t;
		this.recyclerView = recyclerView;
	}

	@Override
	public final void run() {
		byte type = this.type;
		RecyclerView view = this.recyclerView;
		Object holder;
		switch (type) {
		case 0:
			// Nothing happens unless y0 is set and no layout is already requested. Then w0 and B0
			// decide whether requestLayout runs, A0 is set or l() is called.
			if (view.y0 && !view.isLayoutRequested()) {
				if (!view.w0) {
					view.requestLayout();
				} else if (view.B0) {
					view.A0 = true;
				} else {
					view.l();
				}
			}
			break;
		default:
			uy0 animator = (uy0) view.P0;
			if (animator != null) {
				long duration = animator.d;
				ArrayList movementHolders = animator.h;
				boolean isNotEmpty3 = movementHolders.isEmpty();
				ArrayList floatAnimations = animator.j;
				boolean isNotEmpty5 = floatAnimations.isEmpty();
				ArrayList pendingMoves = animator.k;
				boolean isNotEmpty7 = pendingMoves.isEmpty();
				ArrayList pendingChanges = animator.i;
				boolean isNotEmpty = pendingChanges.isEmpty();
				// Each isNotEmpty flag is true when its list is empty, so this block runs only
				// when at least one of the four lists has entries.
				if (!isNotEmpty3 || !isNotEmpty5 || !isNotEmpty7 || !isNotEmpty) {
					int i = 0;
					int count = movementHolders.size();
					while (i < count) {
						holder = movementHolders.get(i);
						++i;
						gj3 holder7 = (gj3) holder;
						View thisView = holder7.a;
						ViewPropertyAnimator viewAnimator = thisView.animate();
						// Each removal holder joins q and then fades to alpha 0 over duration d;
						// the removal list is cleared afterwards.
						animator.q.add(holder7);
						viewAnimator.setDuration(duration).alpha(0.0F).setListener(new py0(animator, holder7, viewAnimator, thisView))
								.start();
					}

					movementHolders.clear();
					if (!isNotEmpty5) {
						// Entries are copied into a new list recorded in m before the pending list
						// is cleared, so the runner works on a fixed snapshot. It is posted after
						// d on the first item's view when removals exist, and run at once
						// otherwise.
						ArrayList moving = new ArrayList();
						moving.addAll(floatAnimations);
						animator.m.add(moving);
						floatAnimations.clear();
						oy0 moveAnimate = new oy0(animator, moving, (byte) 0);
						if (!isNotEmpty3) {
							long itemDelay = duration;
							View view2 = ((ty0) moving.get(0)).a.a;
							WeakHashMap viewMap = ux4.a;
							view2.postOnAnimationDelayed(moveAnimate, itemDelay);
						} else {
							moveAnimate.run();
						}
					}

					if (!isNotEmpty7) {
						ArrayList pendingMoveHolders = new ArrayList();
						pendingMoveHolders.addAll(pendingMoves);
						animator.n.add(pendingMoveHolders);
						pendingMoves.clear();
						fr1 moveRunner = new fr1((byte) 3, animator, pendingMoveHolders, false);
						if (!isNotEmpty3) {
							View view3 = ((sy0) pendingMoveHolders.get(0)).a.a;
							WeakHashMap viewMap = ux4.a;
							view3.postOnAnimationDelayed(moveRunner, duration);
						} else {
							moveRunner.run();
						}
					}

					if (!isNotEmpty) {
						ArrayList pendingchangeHolders = new ArrayList();
						pendingchangeHolders.addAll(pendingChanges);
						animator.l.add(pendingchangeHolders);
						pendingChanges.clear();
						oy0 changeAnimator = new oy0(animator, pendingchangeHolders, (byte) 1);
						if (isNotEmpty3 && isNotEmpty5 && isNotEmpty7) {
							changeAnimator.run();
						} else {
							// Example: d=120 with removals, e=250 with j entries and f=300 with k
							// entries give 120 + max(250, 300) = 420 ms before the changes start;
							// an empty list contributes 0.
							long removeDuration = isNotEmpty3 ? 0L : duration;
							long moveDuration = !isNotEmpty5 ? animator.e : 0;
							long changeDuration = !isNotEmpty7 ? animator.f : 0;
							long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
							View view4 = ((gj3) pendingchangeHolders.get(0)).a;
							WeakHashMap viewMap = ux4.a;
							view4.postOnAnimationDelayed(changeAnimator, totalDelay);
						}
					}
				}
			}

			// n1 is cleared on this path even when no animator is set.
			view.n1 = false;
		}

	}
}
