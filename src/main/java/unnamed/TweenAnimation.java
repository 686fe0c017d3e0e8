/*
 * Animates a float from an initial to a target value over mode milliseconds, shaped by an easing
 * function, and estimates velocity from that value curve.
 */
package unnamed;

public final class TweenAnimation implements FloatAnimation {
    public final int mode;
    public final EasingFunction easing;
    public final long durationNanos;
    public final long startNanos;

    public TweenAnimation(final int mode, final EasingFunction easing) {
        this.mode = mode;
        this.easing = easing;
        // mode is read as milliseconds, e.g. 300 gives 300,000,000 ns.
        this.durationNanos = mode * 1000000L;
        this.startNanos = 0L;
    }

    @Override
    public final float valueAt(long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
        playTimeNanos -= this.startNanos;
        if (playTimeNanos < 0L) {
            playTimeNanos = 0L;
        }
        final long durationNanos = this.durationNanos;
        long clampedTime;
        if ((clampedTime = playTimeNanos) >= durationNanos) {
            clampedTime = durationNanos;
        }
        float fraction;
        // A zero duration jumps straight to the target and avoids dividing 0 by 0.
        if (this.mode == 0) {
            fraction = 1.0f;
        }
        else {
            // Fraction of the clamped time, e.g. 150 ms of 300 ms gives 0.5; the result blends the
            // two values by the eased fraction.
            fraction = clampedTime / (float)durationNanos;
        }
        final float eased = this.easing.transform(fraction);
        return targetValue * eased + initialValue * (1.0f - eased);
    }

    @Override
    public final float velocityAt(long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
        playTimeNanos -= this.startNanos;
        if (playTimeNanos < 0L) {
            playTimeNanos = 0L;
        }
        final long durationNanos = this.durationNanos;
        long clampedTime = playTimeNanos;
        if (playTimeNanos > durationNanos) {
            clampedTime = durationNanos;
        }
        // At time zero there is no earlier sample, so the initial velocity is returned.
        if (clampedTime == 0L) {
            return initialVelocity;
        }
        // Backward difference over the last millisecond, scaled to units per second. For example,
        // a linear move from 0 to 100 over 100 ms changes by 1 per ms, giving 1000. An earlier
        // sample time below 0 is clamped by valueAt.
        return (this.valueAt(clampedTime, initialValue, targetValue, initialVelocity) - this.valueAt(clampedTime - 1000000L, initialValue, targetValue, initialVelocity)) * 1000.0f;
    }

    @Override
    public final long getDurationNanos(final float initialValue, final float targetValue, final float initialVelocity) {
        // The duration does not depend on the values or the velocity.
        return this.startNanos + this.durationNanos;
    }
}
