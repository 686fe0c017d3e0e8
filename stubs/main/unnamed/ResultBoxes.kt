@file:JvmName("ResultBoxes")

package unnamed

/**
 * Stand-in for kotlin.Result's boxing as the decompiled Java files do it (new lm3(value)), which Java
 * can't name: a value, or a failure made by ResultKt.createFailure, becomes a boxed kotlin.Result, as
 * a callback that takes a Result receives it.
 */
fun box(value: Any?): Any = Result.success(value)

/** Whether a boxed kotlin.Result that a callback received holds a failure (what the files read as result.X instanceof Failure). */
fun isFailure(result: Any?): Boolean = (result as Result<*>).isFailure
