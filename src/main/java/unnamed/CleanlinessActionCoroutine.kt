package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The cleanliness screen's dialogs as its view model's state: kind 0 closes the bond dialog (the
 * bond is being asked for), kind 2 opens the save form under path or, without one, closes it, and
 * kind 4 marks the picked Lumitester bonded.
 */
class CleanlinessActionCoroutine(
    private val viewModel: CategoryListViewModel,
    private val state: CategoryUiState,
    completion: Any?,
    private val path: String?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: CategoryListViewModel, state: CategoryUiState, completion: Any?, kind: Byte) :
        this(viewModel, state, completion, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(
            when (kind.toInt()) {
                0 -> state.copy(bondDialogVisible = false)
                2 -> if (path != null) state.copy(saveTitle = path, saveDialogVisible = true) else state.copy(saveDialogVisible = false)
                else -> state.copy(status = LoadTrigger.BT_BONDED, bonded = true, bondDialogVisible = false)
            }
        )
    }
}
