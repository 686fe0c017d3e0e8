package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The cleanliness screen's buttons that only close something: kind 0 the bond dialog, kind 1 the
 * bonded step (the screen connects next), kind 2 the save form.
 */
class CategoryStateAction(
    private val viewModel: CategoryListViewModel,
    private val state: CategoryUiState,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(
            when (kind.toInt()) {
                0 -> state.copy(bondDialogVisible = false)
                1 -> state.copy(bonded = false, bondDialogVisible = false)
                else -> state.copy(saveDialogVisible = false)
            }
        )
    }
}
