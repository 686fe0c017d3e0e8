package unnamed

import kotlinx.coroutines.CoroutineScope

/** The RLU typed by hand (digits only): it becomes the result, against the chosen subcategory's maximum. */
class SubmitLocationCoroutine(
    private val viewModel: CategoryListViewModel,
    private val state: CategoryUiState,
    completion: Any?,
    private val digits: String,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val maximum = state.subCategories.find { it.id == state.subCategoryId }?.maxLimit
        viewModel.uiState.emit(state.copy(valueText = digits, settingsFilter = SettingsFilter(digits.toIntOrNull(), maximum)))
    }
}
