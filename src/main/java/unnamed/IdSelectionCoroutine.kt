package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A place (kind 1) or a category (kind 0) chosen on the cleanliness screen: the choices below it
 * are loaded again, with nothing picked among them.
 */
class IdSelectionCoroutine(
    private val viewModel: CategoryListViewModel,
    private val id: Int,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState.value
        val filter = state.settingsFilter?.let { SettingsFilter(it.limit, null) }
        if (kind.toInt() == 1) {
            viewModel.uiState.emit(state.copy(samplePlaceId = id, settingsFilter = filter))
            viewModel.loadCategories(id, null, null, false)
        } else {
            viewModel.uiState.emit(state.copy(categoryId = id, settingsFilter = filter))
            viewModel.loadSubcategories(id, null, false)
        }
    }
}
