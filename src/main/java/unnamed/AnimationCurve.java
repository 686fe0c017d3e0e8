/*
 * Describes a curve through a duration, a value and a velocity at a given time. interpolate
 * evaluates computeValue at the time computeDuration returns, passing the same three floats. a
 * wraps this curve in a ModelProvider, whatever the units.
 */
package unnamed;

public interface AnimationCurve extends oe {
    default float interpolate(float initialValue, float strengthFactor,
                              float stiffnessFactor) {
        long animationDuration = this.computeDuration(initialValue, strengthFactor,
                stiffnessFactor);
        return computeValue(animationDuration, initialValue, strengthFactor, stiffnessFactor);
    }

    @Override
    default jw4 a(TargetPair units) {
        return new ModelProvider(this);
    }

    long computeDuration(float val, float val4, float val2);
    float computeValue(long animationTime, float startValue, float endValue,
                       float animationDuration);
    float computeVelocity(long time, float startValue, float endValue, float animationDuration);
}
