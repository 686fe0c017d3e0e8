package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Hands a screen the answers it asked for, but only those for a session it still accepts. */
object LiveDataObserver {
    @JvmStatic
    fun observe(
        owner: LifecycleOwner,
        data: LiveData<Pair<ActivitySession, FetchResult>>,
        accepts: (ActivitySession) -> Any?,
        onResult: (FetchResult) -> Any?
    ) {
        data.observe(owner) { (session, result) ->
            if (accepts(session) == true) {
                onResult(result)
            }
        }
    }
}
