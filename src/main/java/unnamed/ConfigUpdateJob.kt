package unnamed

/**
 * Builds the next cleanliness UI state from the given state according to kind, then emits it to
 * the view model. Kind 0 sets the comment, kind 1 sets the title, and any other kind tries to
 * submit.
 */
class ConfigUpdateJob(
    private val viewModel: CleanlinessViewModel,
    private val state: CleanlinessUiState,
    private val value: String?,
    private val kind: Byte,
) {
    suspend fun run() {
        val uiState = viewModel.uiState
        val newState = when (kind.toInt()) {
            0 ->
                state.copy(comment = value)
            1 ->
                state.copy(title = value)
            else -> {
                val report = state.buildReport()
                // If the report is invalid, the unchanged state is still emitted.
                if (report.isValid()) {
                    // Here value is recorded as the submitter.
                    state.copy(isSubmitted = true, submittedBy = value, report = report)
                } else {
                    state
                }
            }
        }
        uiState.emit(newState)
    }
}
