/*
 * Feeds pointer positions into per-axis trackers and hands the resulting velocities to the
 * viewport. isVisible queues sign-flipped positions from a change and its history into an
 * unbounded channel. updateBounds then records its own sample, drains and merges everything queued
 * since the last call, records that too, runs a ComputeBoundsAction on the merged Bounds, and
 * passes the packed x and y velocities to viewport.handle. A position travels as one Long holding
 * two float bit patterns, with x in the high 32 bits and y in the low 32.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class BoundsTracker(
    action: ActionScheduler,
    viewport: Viewport,
    density: DensityScope
) : BaseTracker(action, viewport, density) {

    /**
     * With UNLIMITED capacity, trySend never fails for lack of room, so queued samples pile up
     * until the next updateBounds drains them.
     */
    private val boundsChannel = Channel<Bounds>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    private var bounds: BoundsState? = null



    suspend fun updateBounds(scheduler: ActionScheduler, newBounds: Bounds) {
        val firstTiming = newBounds.time
        val packedPos = newBounds.position
        // Reinterprets each half as float bits; for example 0x3F80000040000000 gives x = 1.0 and y
        // = 2.0.
        val x = Float.fromBits((packedPos shr 32).toInt())
        val y = Float.fromBits((packedPos and 0xFFFFFFFF).toInt())
        axes.x.addPoint(x, firstTiming)
        axes.y.addPoint(y, firstTiming)

        // Null when isVisible queued nothing since the previous call; otherwise one Bounds merged
        // from all pending samples.
        val boundsAdjust = combineBounds(boundsChannel)
        var merged = newBounds


        if (boundsAdjust != null) {
            val adjustTiming = boundsAdjust.time
            val adjustPackedPos = boundsAdjust.position
            axes.x.addPoint(Float.fromBits((adjustPackedPos shr 32).toInt()), adjustTiming)
            axes.y.addPoint(Float.fromBits((adjustPackedPos and 0xFFFFFFFF).toInt()), adjustTiming)

            merged = merged.merge(boundsAdjust)
        }

        runAction(ComputeBoundsAction(this, scheduler, merged, null, 10))

        // Both velocities go into one Long with the same high/low layout used for positions.
        val pos = FloatPacker.pack(
            axes.x.velocity(Float.MAX_VALUE),
            axes.y.velocity(Float.MAX_VALUE)
        )

        viewport.handle(PackedBounds(pos))
    }


    fun isVisible(request: HitRequest): Boolean {
        val change = rh0.D(request.changes)
        var visible = false
        if (change != null) {
            for (point in change.history ?: emptyList<TimeDelta>()) {
                // Flipping the sign bits negates both packed float components
                val l: Long = point.position.xor(0x8000000080000000uL.toLong())
                if (action.axisValue(action.mapOffset(l)) != 0f) {
                    val failed = boundsChannel.trySend(Bounds(l, point.uptime, false)).isFailure
                    // Once any send succeeds, visible stays true; a failed send leaves it
                    // unchanged.
                    visible = !(failed && !visible)
                }
            }
            val l = change.position.xor(0x8000000080000000uL.toLong())
            // Type 12 sends the current position even when its axis value is zero, and marks that
            // Bounds with true.
            val inBoundsExceptOverscroll = request.type == 12
            if (action.axisValue(action.mapOffset(l)) != 0f || inBoundsExceptOverscroll) {
                val failed = boundsChannel.trySend(
                    Bounds(l, change.uptime, inBoundsExceptOverscroll)
                ).isFailure
                visible = !failed || visible
            }
        }
        // handled comes from BaseTracker and can report true even when nothing was queued.
        return visible || handled
    }



    companion object {
        /**
         * Receives without suspending until the channel is empty, folding the items oldest first
         * with merge; returns null if none were pending.
         */
        private fun combineBounds(channel: Channel<Bounds>): Bounds? {
            val next = { channel.tryReceive().getOrNull() }
            var result: Bounds? = null
            val pending = iterator {
                while (true) {
                    val item = next() ?: break
                    yield(item)
                }
            }
            for (pendingBounds in pending) {
                result = if (result == null) pendingBounds else result.merge(pendingBounds)
            }
            return result
        }
    }
}
