/*
 * Runs one sync step on a snapshot of the controller's measurement state and reports whether a
 * bound was reached. It first sets the controller's vector, target and running flag. runStep then
 * drives controller.onStep with the snapshot and a fresh BoundTracker. finish() runs both on
 * normal completion and on cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * 执行一次步骤并返回结束原因；被取消时同样调用 finish()
 */
suspend fun ProcessRunCoroutine(
    controller: WeightSyncController,
    input: Any?,
    step: SyncStep,
    timeout: Long,
): ProcessResult {

    val finalState = try {
        // 1. 写入初始向量与目标值，并标记为运行中
        controller.state.vector = controller.source.convert(input)
        controller.targetValue.value = step.targetValue
        controller.running.value = true

        // 复制当前状态，作为本次运行的状态
        val runState = MeasurementState(
            controller.state.converter,
            controller.state.valueHolder.value,
            Vectors.copy(controller.state.vector),
            controller.state.frameTime,
            Long.MIN_VALUE,
            controller.state.running
        )

        // 记录运行过程中是否到达边界
        val boundTracker = BoundTracker()

        // 2. 执行步骤
        runStep(runState, step, timeout) { controller.onStep(runState, boundTracker) }

        // 3. 根据是否到达边界确定结束原因
        val finalReason = if (boundTracker.reached) {
            // BoundReached is chosen whenever the tracker reports reached after runStep returns,
            // even if the step otherwise completed.
            MeasurementResult.BoundReached
        } else {
            MeasurementResult.Finished
        }

        controller.finish()
        ProcessResult(runState, finalReason)

    } catch (e: CancellationException) {
        // 4. 被取消时先调用 finish() 再继续抛出
        controller.finish()
        // Rethrowing after cleanup keeps cancellation propagating to the caller instead of
        // returning a result.
        throw e
    }

    return finalState
}
