/*
 * Collects ActivityVM's event flow for as long as the launched effect runs, and turns each
 * recognised event into a write to the compose state that opens the matching dialog or fills the
 * matching field. Events of any other type, and payloads for another session, only leave the
 * lambda early.
 */
package unnamed

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * The logger screen's launched effect: shows the app's events meant for it in its dialogs, each
 * event taken off the bus once shown.
 */
class LoggerEffect(
    private val activity: LoggerDeviceActivityCompose,
    private val pickerShown: MutableState,
    private val payloadState: MutableState,
    private val itemState: MutableState,
    private val serverErrorShown: MutableState,
    private val noInternetShown: MutableState,
    private val bleUnsupportedShown: MutableState,
    private val bleExtUnsupportedShown: MutableState,
    private val progressShown: MutableState,
    private val namesShown: MutableState,
    private val firstText: MutableState,
    private val secondText: MutableState,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing here uses the scope argument; invoke suspends inside collect, handling each
        // event in turn.
        ActivityVM.instance.events.collect { event ->
            when (event) {
                // Another screen's session is left to that screen.
                is UiPayload<*> -> if (event.content == activity.activitySession) payloadState.setValue(event) else return@collect
                is AutoSyncInfo -> itemState.setValue(event.item)
                is DialogRunnable -> pickerShown.setValue(true)
                is PowerSave -> progressShown.setValue(true)
                is NamedDevice -> {
                    // The name and address are written before the flag that shows the names
                    // dialog.
                    firstText.setValue(event.name)
                    secondText.setValue(event.address)
                    namesShown.setValue(true)
                }
                is NoOpTask -> noInternetShown.setValue(true)
                is UiUpdateRunnable -> serverErrorShown.setValue(true)
                is ScanFailure -> bleUnsupportedShown.setValue(true)
                is ScanFailureAlt -> bleExtUnsupportedShown.setValue(true)
                else -> return@collect
            }
            // Only the branches that set a state get here; the else branch and a foreign session's
            // payload return earlier and skip this call.
            ActivityVM.instance.o(null)
        }
    }
}
