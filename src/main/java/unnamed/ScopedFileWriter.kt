/*
 * Writes a value to the file through the parser, inside a resumable state machine kept in a
 * WriteState. On a first call (label 0) it rejects a closed scope, opens a FileOutputStream,
 * stores it in the state and sets label 1. Once the parser has written, the descriptor is synced
 * and the stream is handed to qk6.a, with the caught throwable on failure or null on success.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class ScopedFileWriter(
    file: File,
    parser: ContentParser,
) : FileContentLoader(file, parser) {

    fun write(value: Any?, continuation: oq0): Any? {
        // Reuses the continuation when this call is being resumed.
        val cont: WriteState = if (continuation is WriteState && (continuation.label and Int.MIN_VALUE) != 0) {
            // Taking away the marker bit gives back the real label; for example, Int.MIN_VALUE + 1
            // becomes 1.
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            WriteState(this, continuation)
        }
        val result = cont.result
        val startLabel = cont.label
        val unit: Any = Unit
        val stream: FileOutputStream
        val output: FileOutputStream
        if (startLabel == 0) {
            o76.c(result)
            if (closed.get()) {
                Failures.illegalState("This scope has already been closed.")
                return null
            }
            output = FileOutputStream(file)
            stream = output
        } else if (startLabel == 1) {
            output = cont.output as FileOutputStream
            stream = cont.stream as FileOutputStream
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            if (startLabel == 0) {
                val wrapper = WrappedOutputStream(output)
                cont.stream = output
                cont.output = output
                cont.label = 1
                parser.write(value, wrapper)
                if (unit === is0.COROUTINE_SUSPENDED) {
                    return is0.COROUTINE_SUSPENDED
                }
            } else {
                o76.c(result)
            }
            // sync pushes the written bytes to the storage device before the stream is released,
            // so a normal return means the data has been flushed past the system buffers.
            output.fd.sync()
        } catch (e: Throwable) {
            qk6.a(stream, e)
            throw e
        }
        qk6.a(stream, null)
        return unit
    }
}
