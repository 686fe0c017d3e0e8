/*
 * Runs one controller action chosen by kind, using the stored Long value. Kind 0 submits a
 * user-input request through mutate. Kinds 1 and 2 dispatch the value with the flag false and true
 * respectively. Any other kind hands off to ActionDelay.perform. Kinds 0 to 2 return Unit.
 */
package unnamed

class TimedActionJob(
    private val owner: ActionOwner,
    private var value: Long,
    private val kind: Byte,
) {
    suspend fun run(): Any? {
        return when (kind.toInt()) {
            0 -> {
                val controller = owner.controller
                controller.mutate(
                    ActionSource.UserInput,
                    ActionRequest(value, null),
                )
                Unit
            }
            1 -> {
                val controller = owner.controller
                controller.dispatch(value, false)
                Unit
            }
            2 -> {
                val controller = owner.controller
                controller.dispatch(value, true)
                Unit
            }
            else -> {
                val controller = owner.controller
                // The result of perform is returned unchanged, so only this branch can return
                // something other than Unit.
                ActionDelay.perform(controller, value)
            }
        }
    }

    // The value is taken from the argument rather than from this instance
    suspend fun run(argument: PackedValue): Any? =
        TimedActionJob(owner, argument.packedValue, kind).run()
}
