package unnamed

import com.beltetec.ioliving.ui.CleanlinessActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * Shows one of the cleanliness screen's messages once, as a toast: kind 0 its message, 1 its
 * error, 2 the word that goes with its step.
 */
class MessageEffect(
    private val activity: CleanlinessActivityCompose,
    private val state: CategoryUiState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = when (kind.toInt()) {
            0 -> state.messageRes
            1 -> state.errorRes
            else -> state.infoRes
        } ?: return
        PreferenceMigrator.showToast(activity, activity.getString(message))
        // Shown once: the message is taken out of the state (the step's word goes with the step).
        val viewModel = activity.getViewModel()
        when (kind.toInt()) {
            0 -> viewModel.uiState.value = viewModel.uiState.value.copy(messageRes = null)
            1 -> viewModel.uiState.value = viewModel.uiState.value.copy(errorRes = null)
        }
    }
}
