/*
 * Runs ExclusiveRunner inside coroutineScope with a request handler, an observer block and the
 * shared pending reference. The Nothing return type means collectWhenAttached ends only by
 * throwing, for example on cancellation.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewAttachObserver(
    val view: View,
    val lifecycle: pk4,
    val delegate: CoroutineScope,
) : CoroutineScope by delegate {

    val pending = AtomicReference<Any?>(null)

    suspend fun collectWhenAttached(request: ee2): Nothing {
        val initializer = RequestHandler(request, this, 0)
        val block = ObserverBlock(this, null, 2)
        return coroutineScope(ExclusiveRunner(initializer, pending, block, null, 8))
    }
}
