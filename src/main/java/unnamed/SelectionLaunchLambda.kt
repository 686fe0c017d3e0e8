package unnamed

import com.beltetec.ioliving.ui.SelectionActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's launched effect, with the states of its dialogs: A the expired session, F and G
 * the answers and flag of a download stalled on mobile data, H a download stalled otherwise, I the
 * refused permission.
 */
class SelectionLaunchLambda(
    private val activity: SelectionActivityCompose,
    private val selectionStateA: MutableState,
    private val selectionStateB: MutableState,
    private val selectionStateC: MutableState,
    private val selectionStateD: MutableState,
    private val selectionStateE: MutableState,
    private val selectionStateF: MutableState,
    private val selectionStateG: MutableState,
    private val selectionStateH: MutableState,
    private val selectionStateI: MutableState,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Shows the app's events that are meant for this screen: the expiry of its session, a refused
     * permission, and a stalled update download (on mobile data with its two answers, or else).
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityVM.instance.events.collect { event ->
            when (event) {
                is UiPayload<*> -> {
                    if (event.content == activity.activitySession) {
                        selectionStateA.setValue(event)
                        ActivityVM.instance.o(null)
                    }
                }
                is PermissionDeniedEvent -> {
                    activity.permissionDialogActive = true
                    selectionStateI.setValue(true)
                    ActivityVM.instance.o(null)
                }
                is PairEvent -> {
                    // The yes answer waits in F for the dialog's first button (DispatchTask3 21).
                    selectionStateF.setValue(event.first)
                    selectionStateG.setValue(true)
                    ActivityVM.instance.o(null)
                }
                is FlagEvent -> {
                    selectionStateH.setValue(true)
                    ActivityVM.instance.o(null)
                }
            }
        }
    }
}
