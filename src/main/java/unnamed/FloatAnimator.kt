package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs a decay animation starting with [startValue] when its magnitude exceeds 1 and
 * returns the value left in the shared holder afterwards; otherwise returns [startValue].
 * If the animation is cancelled, the holder takes the animation's current velocity.
 */
class FloatAnimator(
    private val startValue: Float,
    private val owner: FloatOwner,
    private val scope: FloatScope
) {
    suspend operator fun invoke(): Float {
        // NaN also fails this test, so NaN and magnitudes up to 1 return unchanged.
        if (!(Math.abs(startValue) > 1f)) return startValue

        val result = FloatHolder()
        result.value = startValue
        val previous = FloatHolder()
        val anim = MeasurementFactory.createState(28, startValue)

        try {
            val mutatePriority = owner.mutatePriority
            val fr = FloatUpdater(previous, scope, result, owner, 1)
            val request = AnimationRequest(
                mutatePriority,
                TargetDefaults.converter,
                anim.valueState.value,
                anim.velocityVector
            )
            CollectionSizes.animate(anim, request, Long.MIN_VALUE, fr)
        } catch (e: CancellationException) {
            // Cancellation does not propagate; the holder takes the velocity instead of the
            // animated value.
            result.value = (anim.converter.fromVector.convert(anim.velocityVector) as Number).toFloat()
        }

        return result.value
    }
}
