package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A choice on the cleanliness screen: kind 0 the subcategory (its RLU limits come with it, and the
 * result is measured against its maximum), kind 1 the Lumitester in the list, kind 2 the person.
 */
class SelectionCoroutine(
    private val viewModel: CategoryListViewModel,
    private val state: CategoryUiState,
    completion: Any?,
    private val selection: Int,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(
            when (kind.toInt()) {
                0 -> {
                    val entry = state.subCategories.find { it.id == selection }
                    state.copy(
                        subCategoryId = entry?.id,
                        minLimit = entry?.minLimit?.toString() ?: "",
                        maxLimit = entry?.maxLimit?.toString() ?: "",
                        settingsFilter = state.settingsFilter?.let { SettingsFilter(it.limit, entry?.maxLimit) },
                    )
                }
                1 -> state.copy(selectedDeviceIndex = selection)
                else -> state.copy(userId = selection)
            }
        )
    }
}
