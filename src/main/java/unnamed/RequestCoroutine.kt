/*
 * Builds a copy of the given CategoryUiState with the trigger, key and flag arguments applied,
 * then emits it to the view model's uiState. All other fields of request are kept as they are. The
 * copy is emitted inside invoke, so it happens only when the coroutine runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RequestCoroutine(
    val source: CategoryListViewModel,
    val request: CategoryUiState,
    val params: LoadTrigger,
    val key: String,
    val forceRefresh: Boolean,
    val allowCache: Boolean,
    val useNetwork: Boolean,
    val ignoreErrors: Boolean,
    val tag: String,
    val verbose: Boolean,
    val strict: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = source.uiState
        val next =
            request.copy(
                status = params,
                key = key,
                forceRefresh = forceRefresh,
                allowCache = allowCache,
                useNetwork = useNetwork,
                ignoreErrors = ignoreErrors,
                tag = tag,
                verbose = verbose,
                strict = strict,
            )
        // The new state is emitted whole, so every field set in the copy above is updated
        // together.
        state.emit(next)
    }
}
