/*
 * Draws a vertical and a horizontal scrollbar, each a track with a thumb, over a RecyclerView and
 * fades them in with one ValueAnimator. The constructor sizes the bars from the drawables, wires
 * the animator listeners and registers this object with the view through g, the list u0 and the
 * scroll listeners. b places each thumb from its center field and draws nothing while
 * animationState is 0. setState ties the pressed look, repainting, the show animation and the
 * delayed hideRunnable to the scroll state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class FastScrollerDecoration extends pi3 {

  public static final int[] STATE_PRESSED_SET = {android.R.attr.state_pressed};
  public static final int[] EMPTY_STATE_SET = new int[]{};

  public final StateListDrawable verticalThumbDrawable;
  public final Drawable verticalTrackDrawable;

  public final StateListDrawable horizontalThumbDrawable;
  public final Drawable horizontalTrackDrawable;

  public final int verticalThumbWidth;
  public final int verticalTrackWidth;

  public final int horizontalThumbHeight;
  public final int horizontalTrackHeight;

  public final int marginStart;
  public final int marginEnd;

  public RecyclerView recyclerView;
  public int recyclerViewWidth = 0;
  public int recyclerViewHeight = 0;
  public boolean hasVerticalTrack = false;
  public boolean hasHorizontalTrack = false;

  /**
   * Takes 0, 1 or 2 through setState; while it is 2 the vertical thumb shows its pressed state.
   */
  public byte scrollState = 0;
  public byte previousScrollState = 0;

  public int verticalThumbHeight;
  public float verticalDragY;
  public int verticalThumbCenterY;
  public final int[] verticalRange = new int[2];

  public float horizontalDragX;
  public int horizontalThumbCenterX;
  public int horizontalThumbWidth;
  public final int[] horizontalRange = new int[2];

  public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);

  /**
   * While this is 0, b draws nothing; startShowAnimation acts only from 0 or 3 and then sets 1.
   */
  public byte animationState = 0;

  private static final short DELAY_HIDE = 1200;

  private static final short DELAY_NONE = 1500;

  /**
   * setState posts this with a delay, and it always removes any pending copy first.
   */
  public final TaskRunnable hideRunnable = new TaskRunnable(this, (byte) 7);

  public FastScrollerDecoration(
      RecyclerView recyclerView,
      StateListDrawable verticalThumbDrawable,
      Drawable verticalTrackDrawable,
      StateListDrawable horizontalThumbDrawable,
      Drawable horizontalTrackDrawable,
      int defaultThickness,
      int marginStart,
      int marginEnd) {

    ScrollbarScrollListener onScrollListener = new ScrollbarScrollListener(this);

    this.verticalThumbDrawable = verticalThumbDrawable;
    this.verticalTrackDrawable = verticalTrackDrawable;
    this.horizontalThumbDrawable = horizontalThumbDrawable;
    this.horizontalTrackDrawable = horizontalTrackDrawable;
    // The larger of defaultThickness and the drawable's intrinsic width, so a thin drawable still
    // gets that thickness.
    this.verticalThumbWidth =
        Math.max(defaultThickness, verticalThumbDrawable.getIntrinsicWidth());
    this.verticalTrackWidth =
        Math.max(defaultThickness, verticalTrackDrawable.getIntrinsicWidth());
    this.horizontalThumbHeight =
        Math.max(defaultThickness, horizontalThumbDrawable.getIntrinsicWidth());
    this.horizontalTrackHeight =
        Math.max(defaultThickness, horizontalTrackDrawable.getIntrinsicWidth());
    this.marginStart = marginStart;
    this.marginEnd = marginEnd;
    verticalThumbDrawable.setAlpha(255);
    verticalTrackDrawable.setAlpha(255);
    this.showHideAnimator.addListener(new fg1(this));
    this.showHideAnimator.addUpdateListener(new vy(this, (byte) 1));

    // The field is still unset here, so this returns only when the given view is null, and the
    // decoration is left unattached.
    if (this.recyclerView == recyclerView) {
      return;
    }

    RecyclerView oldRecyclerView = this.recyclerView;
    if (oldRecyclerView != null) {
      ArrayList decorations = oldRecyclerView.t0;
      ri3 manager = oldRecyclerView.r0;
      if (manager != null) {
        manager.c("Cannot remove item decoration during a scroll  or layout");
      }
      decorations.remove(this);
      // With no decorations left, the old view skips its own drawing only when its overscroll mode
      // is 2 (never overscroll).
      if (decorations.isEmpty()) {
        oldRecyclerView.setWillNotDraw(oldRecyclerView.getOverScrollMode() == 2);
      }
      oldRecyclerView.M();
      oldRecyclerView.requestLayout();

      this.recyclerView.u0.remove(this);
      if (this.recyclerView.v0 == this) {
        this.recyclerView.v0 = null;
      }

      ArrayList scrollListeners = this.recyclerView.j1;
      if (scrollListeners != null) {
        scrollListeners.remove(onScrollListener);
      }

      this.recyclerView.removeCallbacks(hideRunnable);
    }

    this.recyclerView = recyclerView;
    recyclerView.g(this);
    this.recyclerView.u0.add(this);

    ArrayList scrollListeners = this.recyclerView.j1;
    if (scrollListeners == null) {
      scrollListeners = new ArrayList();
      this.recyclerView.j1 = scrollListeners;
    }
    scrollListeners.add(onScrollListener);
  }

  /**
   * Converts a thumb drag from start to end, measured along range, into a scroll delta, returning
   * 0 when the range is empty or when the result would scroll outside [0, viewLength -
   * scrollExtent).
   */
  public static int computeScrollOffset(
      float start, float end, int[] range, int viewLength, int scrollOffset, int scrollExtent) {
    final int length = range[1] - range[0];
    if (length == 0) {
      return 0;
    }
    final int thumbOffsetRange = viewLength - scrollExtent;
    // Example: range 0..1000, viewLength 5000, extent 1000 and a drag from 100 to 150 give 4000 *
    // 0.05 = 200; with scrollOffset 1000 the target 1200 is in range, so 200 is returned.
    final int thumbOffset = (int) (thumbOffsetRange * ((end - start) / length));
    final int targetScrollOffset = scrollOffset + thumbOffset;
    if (targetScrollOffset < thumbOffsetRange && targetScrollOffset >= 0) {
      return thumbOffset;
    } else {
      return 0;
    }
  }

  @Override
  public final void b(Canvas canvas, RecyclerView parent) {
    // A size change only records the new size and resets the state, which invalidates the view;
    // this frame draws no bars.
    if (this.recyclerViewWidth != this.recyclerView.getWidth()
        || this.recyclerViewHeight != this.recyclerView.getHeight()) {
      this.recyclerViewWidth = this.recyclerView.getWidth();
      this.recyclerViewHeight = this.recyclerView.getHeight();
      setState(0);
      return;
    }

    if (this.animationState == 0) {
      return;
    }

    if (this.hasVerticalTrack) {
      final int viewWidth = this.recyclerViewWidth;
      final int verticalThumbOffset = viewWidth - this.verticalThumbWidth;
      final int verticalScrollOffset = this.verticalThumbCenterY - this.verticalThumbHeight / 2;

      // Bounds start at the origin and the canvas is translated instead; every translate is undone
      // afterwards so later drawing is unaffected.
      this.verticalThumbDrawable.setBounds(
          0, 0, this.verticalThumbWidth, this.verticalThumbHeight);
      this.verticalTrackDrawable.setBounds(
          0, 0, this.verticalTrackWidth, this.recyclerViewHeight);

      WeakHashMap tags = ux4.a;
      // Layout direction 1 is right-to-left: the bar sits at the left edge, and the thumb is
      // mirrored by translating by its width and then scaling x by -1, which maps it back onto [0,
      // verticalThumbWidth].
      if (this.recyclerView.getLayoutDirection() == 1) {
        this.verticalTrackDrawable.draw(canvas);
        canvas.translate(this.verticalThumbWidth, verticalScrollOffset);
        canvas.scale(-1, 1);
        this.verticalThumbDrawable.draw(canvas);
        canvas.scale(-1, 1);
        canvas.translate(-this.verticalThumbWidth, -verticalScrollOffset);
      } else {
        canvas.translate(verticalThumbOffset, 0);
        this.verticalTrackDrawable.draw(canvas);
        canvas.translate(0, verticalScrollOffset);
        this.verticalThumbDrawable.draw(canvas);
        canvas.translate(-verticalThumbOffset, -verticalScrollOffset);
      }
    }

    if (this.hasHorizontalTrack) {
      final int viewHeight = this.recyclerViewHeight;
      final int horizontalThumbOffset = viewHeight - this.horizontalThumbHeight;
      final int horizontalScrollOffset =
          this.horizontalThumbCenterX - this.horizontalThumbWidth / 2;

      this.horizontalThumbDrawable.setBounds(
          0, 0, this.horizontalThumbWidth, this.horizontalThumbHeight);
      this.horizontalTrackDrawable.setBounds(
          0, 0, this.recyclerViewWidth, this.horizontalTrackHeight);

      canvas.translate(0, horizontalThumbOffset);
      this.horizontalTrackDrawable.draw(canvas);
      canvas.translate(horizontalScrollOffset, 0);
      this.horizontalThumbDrawable.draw(canvas);
      canvas.translate(-horizontalScrollOffset, -horizontalThumbOffset);
    }
  }

  /**
   * True when the point is in the bottom band as tall as the thumb and within half the thumb width
   * of its center, bounds included; integer halving makes a 25 px thumb span center ± 12.
   */
  public final boolean isPointOnHorizontalThumb(float x, float y) {
    if (y >= this.recyclerViewHeight - this.horizontalThumbHeight) {
      final int thumbCenterXPlusThumbWidth = this.horizontalThumbCenterX + this.horizontalThumbWidth / 2;
      final int thumbCenterXMinusThumbWidth = this.horizontalThumbCenterX - this.horizontalThumbWidth / 2;
      if (x >= thumbCenterXMinusThumbWidth && x <= thumbCenterXPlusThumbWidth) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks the left band in right-to-left layouts and the right band otherwise, using the same
   * inclusive vertical half-height test.
   */
  public final boolean isPointOnVerticalThumb(float x, float y) {
    WeakHashMap tags = ux4.a;
    if (this.recyclerView.getLayoutDirection() == 1) {
      return x <= this.verticalThumbWidth
          && y >= this.verticalThumbCenterY - this.verticalThumbHeight / 2
          && y <= this.verticalThumbCenterY + this.verticalThumbHeight / 2;
    }
    return x >= this.recyclerViewWidth - this.verticalThumbWidth
        && y >= this.verticalThumbCenterY - this.verticalThumbHeight / 2
        && y <= this.verticalThumbCenterY + this.verticalThumbHeight / 2;
  }

  /**
   * Each check compares against the old scrollState, which is only replaced at the end, so
   * entering and leaving state 2 are both detected.
   */
  public final void setState(int state) {
    if (state == 2 && this.scrollState != 2) {
      this.verticalThumbDrawable.setState(STATE_PRESSED_SET);
      this.recyclerView.removeCallbacks(this.hideRunnable);
    }
    if (state == 0) {
      this.recyclerView.invalidate();
    } else {
      startShowAnimation();
    }

    // Leaving state 2 posts the hide after DELAY_HIDE (1200 ms); state 1 posts it after DELAY_NONE
    // (1500 ms).
    if (this.scrollState == 2 && state != 2) {
      this.verticalThumbDrawable.setState(EMPTY_STATE_SET);
      this.recyclerView.removeCallbacks(this.hideRunnable);
      this.recyclerView.postDelayed(this.hideRunnable, DELAY_HIDE);
    } else if (state == 1) {
      this.recyclerView.removeCallbacks(this.hideRunnable);
      this.recyclerView.postDelayed(this.hideRunnable, DELAY_NONE);
    }

    this.scrollState = (byte) state;
  }

  public final void startShowAnimation() {
    // Only a bar in state 0 or 3 starts showing; state 3 first cancels the running animator, and
    // any other state returns unchanged.
    switch (this.animationState) {
      case 0:
        break;
      case 3:
        this.showHideAnimator.cancel();
        break;
      default:
        return;
    }
    this.animationState = 1;
    // Starting from the current animated value lets an interrupted animation continue toward 1
    // without jumping.
    this.showHideAnimator.setFloatValues((Float) this.showHideAnimator.getAnimatedValue(), 1f);
    this.showHideAnimator.setDuration(500L);
    this.showHideAnimator.setStartDelay(0);
    this.showHideAnimator.start();
  }
}
