/*
 * Reads a file through a ContentParser, returns the parser's default when the file does not exist,
 * and refuses new reads after close.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileContentLoader(
    private val file: File,
    private val parser: ContentParser
) : CloseableSource {

    private val closed = AtomicBoolean(false)

    /**
     * The closed flag is checked only on entry, so a read already past this point finishes even if
     * close is called meanwhile.
     */
    open suspend fun readFileContent(): Any? {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        try {
            return FileInputStream(file).use { inputStream ->
                parser.parse(inputStream)
            }
        } catch (e: FileNotFoundException) {
            // Opening or parsing reported the file as missing; read it again only if it exists now
        }

        // If the file appeared after the first attempt, it is parsed again, and a second
        // FileNotFoundException propagates.
        return if (file.exists()) {
            FileInputStream(file).use { inputStream ->
                parser.parse(inputStream)
            }
        } else {
            parser.defaultValue()
        }
    }


    final override fun close() {
        closed.set(true)
    }
}
