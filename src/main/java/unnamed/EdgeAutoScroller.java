/*
 * Touch listener that scrolls a list while the touch sits inside a trigger zone near an edge.
 * onTouch turns the touch position on each axis into a velocity through computeTargetVelocity and
 * computeEdgeValue. It stores both velocities in the shared ScrollState. When canScrollFurther
 * allows, it starts a TaskRunnable, either at once or after the tap timeout. Up and cancel events
 * go to updateScrollState instead. In every per-axis array, index 0 is horizontal and index 1 is
 * vertical.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class EdgeAutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    // ==== VISIBLE MEMBER FIELDS ====
    public final m81 listView;

    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    public final float[] edgeFractions = {0f, 0f};
    public final float[] maxScroll = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] acceleration = {0f, 0f};
    public final float[] minVelocity = {0f, 0f};
    public final float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};

    public final int delayMs;

    public final m81 view;
    public final ScrollState scrollState;

    public boolean isEnabled;
    public boolean isActive;
    public boolean isFirstScroll;
    public boolean isPosted;

    public TaskRunnable scrollRunnable;

    public boolean isAnimatingOut;

    // ==== CONSTRUCTOR ====
    public EdgeAutoScroller(final m81 listView) {

        // startTime and lastUpdate begin at sentinel values, not at real clock readings.
        this.scrollState = new ScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.lastUpdate = -1L;
        scrollState.deltaTime = 0L;
        this.view = listView;

        // System display density converts the dp-based limits below to pixels.
        float density = Resources.getSystem().getDisplayMetrics().density;

        // --- INITIALIZE maxVelocity ---
        int velocityThreshold = (int) (1575.0F * density + 0.5F);
        // Max velocity is in pixels per millisecond. At density 2.0, 1575 * 2 + 0.5 truncates to
        // 3150 px/s, stored as 3.15.
        maxVelocity[0] = ((float) velocityThreshold / 1000.0F);
        maxVelocity[1] = ((float) velocityThreshold / 1000.0F);

        // --- INITIALIZE minVelocity ---
        int baseThreshold = (int) (density * 315.0F + 0.5F);
        // Min velocity is built the same way. At density 2.0, 315 * 2 gives 630 px/s, stored as
        // 0.63.
        minVelocity[0] = ((float) baseThreshold / 1000.0F);
        minVelocity[1] = ((float) baseThreshold / 1000.0F);

        // --- INITIALIZE maxScroll ---
        maxScroll[0] = Float.MAX_VALUE;
        maxScroll[1] = Float.MAX_VALUE;

        // --- INITIALIZE edgeFractions ---
        edgeFractions[0] = 0.2F;
        edgeFractions[1] = 0.2F;

        // --- INITIALIZE acceleration ---
        acceleration[0] = 0.001F;
        acceleration[1] = 0.001F;

        // --- INITIALIZE TAP_TIMEOUT ---
        delayMs = TAP_TIMEOUT;

        // --- INITIALIZE SCROLL RUNTIME CALCULATION ---
        scrollState.rampMs = 500;
        // updateScrollState caps the elapsed time at maxDeltaMs, so a ramp never counts more than
        // 500 ms.
        scrollState.maxDeltaMs = 500;

        this.listView = listView;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // While disabled the listener does nothing. Like every other path, it returns false, so
        // the view still receives the event.
        if (isEnabled) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Lifting or cancelling the touch ends the scroll without computing a new
                    // velocity.
                    updateScrollState();
                    return false;
                }
                case MotionEvent.ACTION_DOWN -> {
                    // A new touch clears isFirstScroll, so the first scroll start of this touch
                    // waits for the tap timeout.
                    isActive = true;
                    isFirstScroll = false;
                }
                case MotionEvent.ACTION_MOVE -> {
                }
                default -> {
                    return false;
                }
            }

            // Each velocity comes from the touch point within v: the trigger zones are sized from
            // v, and the speed is scaled by the scrolled view's size.
            float velX = computeTargetVelocity(0, event.getX(), v.getWidth(), view.getWidth());
            float velY = computeTargetVelocity(1, event.getY(), v.getHeight(), view.getHeight());

            scrollState.velocityX = velX;
            scrollState.velocityY = velY;

            // A start happens only when not already animating and when the list can move in the
            // direction of the vertical velocity.
            boolean isAnimating = !isAnimatingOut && canScrollFurther();
            if (isAnimating) {
                // The runnable is created once and then reused.
                TaskRunnable periodicScroll = scrollRunnable != null ? scrollRunnable : (scrollRunnable = new TaskRunnable(this, (byte) 1));
                isAnimatingOut = true;
                isPosted = true;

                // The first scroll after a touch-down waits for the tap timeout
                if (isFirstScroll || delayMs <= 0) {
                    // Later starts within the same touch, or a zero tap timeout, run the runnable
                    // immediately.
                    periodicScroll.run();
                } else {
                    WeakHashMap tags = ViewTags.tags;
                    // Otherwise the first start is posted to run on an animation frame after
                    // delayMs.
                    view.postOnAnimationDelayed(periodicScroll, (long) delayMs);
                }

                isFirstScroll = true;
            }
        }

        return false;
    }

    public final void updateScrollState() {
        // If a start was posted, only the animating flag is cleared and ScrollState is left
        // unchanged.
        if (isPosted) {
            isAnimatingOut = false;
        } else {
            long scrollX = AnimationUtils.currentAnimationTimeMillis();

            // Elapsed time since startTime is capped at maxDeltaMs and floored at 0. For example,
            // 800 ms gives 500, and -20 gives 0.
            int interval = (int) (scrollX - scrollState.startTime);
            boolean isActive = interval > scrollState.maxDeltaMs;
            scrollState.delta = isActive ? scrollState.maxDeltaMs : Math.max(interval, 0);

            // Stores computeValue's result for the current time, together with that time.
            scrollState.value = scrollState.computeValue(scrollX);
            scrollState.lastUpdate = scrollX;
        }
    }

    public final boolean canScrollFurther() {
        ScrollState state = this.scrollState;

        float velocityY = state.velocityY;
        // Sign of the vertical velocity: 1 for positive, -1 for negative. A zero velocity gives
        // 0/0 = NaN, which casts to 0 and means no scroll.
        int sY = (int) (velocityY / Math.abs(velocityY));

        Math.abs(state.velocityX);
        if (sY != 0) {
            m81 view = this.listView;
            int count = view.getCount();
            // An empty adapter can never scroll.
            if (count != 0) {
                int childCount = view.getChildCount();
                int firstVisiblePosition = view.getFirstVisiblePosition();
                if (sY > 0) {
                    // Moving down is possible while items remain after the last visible child, or
                    // while that child's bottom lies past the list's height.
                    if (firstVisiblePosition + childCount < count || view.getChildAt(childCount - 1).getBottom() > view.getHeight()) {
                        return true;
                    }
                } else if (sY < 0) {
                    // Moving up is possible while the first item is off screen, or while the first
                    // child is cut off above the top.
                    if (firstVisiblePosition > 0 || view.getChildAt(0).getTop() < 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final float computeTargetVelocity(int velocity, float conditionMet, float outScrollFlipX, float outScrollFlip2) {
        // Trigger zone size is the edge fraction times the touch view's size, clamped to the range
        // 0 to maxScroll.
        float edgeSize = clamp(edgeFractions[velocity] * outScrollFlipX, 0f, maxScroll[velocity]);
        float size = computeEdgeValue(conditionMet, edgeSize);
        // Pull toward the far edge minus pull toward the near edge. With a 200 px zone and the
        // touch at 50 in a 1000 px view, near is 1 - 50/200 = 0.75 and far is 0, so the difference
        // is -0.75.
        float distanceToMin = computeEdgeValue(outScrollFlipX - conditionMet, edgeSize) - size;
        float v = 0f;

        if (distanceToMin < 0f) {
            // The accelerate interpolator squares the pull, so 0.75 becomes 0.5625, and the sign
            // is then restored to give -0.5625.
            v = -interpolator.getInterpolation(-distanceToMin);
            v = clamp(v, -1F, 1F);
        } else if (distanceToMin > 0f) {
            v = interpolator.getInterpolation(distanceToMin);
            v = clamp(v, -1F, 1F);
        }

        // Outside both zones, or equally deep in both, the velocity is exactly 0 and the min
        // velocity floor is skipped.
        if (v == 0f) {
            return 0f;
        } else {
            float targetVelocity = acceleration[velocity] * outScrollFlip2;
            float absAddition = minVelocity[velocity];
            float maxValue = maxVelocity[velocity];
            // The magnitude is v times acceleration times the scrolled view's size, kept between
            // min and max velocity, with the sign of v. With a 1000 px view at density 2.0, 0.5625
            // is raised to 0.63, giving -0.63.
            return v > 0f ? clamp(v * targetVelocity, absAddition, maxValue) : -clamp(-v * targetVelocity, absAddition, maxValue);
        }
    }

    public final float computeEdgeValue(float distanceToEdge, float triggerZoneSize) {
        // A zero-size zone gives no pull and also avoids dividing by zero.
        if (triggerZoneSize == 0f) {
            return 0f;
        } else {
            // Pull is 1 at the edge and falls linearly to 0 at the zone's inner boundary. A point
            // beyond the edge, with a negative distance, counts as full pull only while already
            // animating.
            return distanceToEdge >= triggerZoneSize
                    ? 0f : (distanceToEdge >= 0f ? 1.0F - distanceToEdge / triggerZoneSize : (isAnimatingOut ? 1.0f : 0f));
        }
    }

    /**
     * Max is checked before min. With normal bounds, 5 clamped to the range 0 to 3 gives 3, and -1
     * gives 0.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }
}
