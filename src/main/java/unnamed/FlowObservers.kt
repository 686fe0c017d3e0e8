package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A screen's watch on a view model's fetch results while the screen lives. */
object FlowObservers {
    /** Each result whose session the screen accepts goes to its handler; one for another session is dropped. */
    @JvmStatic
    fun observe(owner: LifecycleOwner, flow: Flow<*>, accepts: Function1<Any?, Any?>, handler: Function1<Any?, Any?>) {
        owner.lifecycleScope.launch {
            flow.collect { result ->
                if (accepts.invoke((result as DeviceFetchResult).session) == true) {
                    handler.invoke(result)
                }
            }
        }
    }
}
