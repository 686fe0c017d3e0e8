package unnamed

import com.beltetec.ioliving.ui.TemperatureActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 9: the temperature screen's launched effect on the app's events (ActivityVM): the expired
 * registration of its own session, a sample kept on the phone for want of network, the device's
 * power-save mode and a faulty reading each open their dialog. Kinds 8 and 10 (a pointer input's
 * and a layout's bounds, library internals) are built only by files that stay out of the build.
 */
class ComputeBoundsAction(
    private val activity: TemperatureActivityCompose,
    private val infoDialogState: MutableState,
    private val sessionDialogState: MutableState,
    private val locationDialogState: MutableState,
    private val deviceDialogState: MutableState,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ActivityVM.instance.events.collect { event ->
            when (event) {
                is UiPayload<*> -> {
                    if (event.content == activity.session) {
                        sessionDialogState.setValue(event)
                        ActivityVM.instance.o(null)
                    }
                }
                is NoNetworkEvent -> {
                    infoDialogState.setValue(true)
                    ActivityVM.instance.o(null)
                }
                PowerSaveAlert -> {
                    activity.powerSaveNoticeVisible.setValue(true)
                    ActivityVM.instance.o(null)
                }
                FaultyAlert -> {
                    deviceDialogState.setValue(true)
                    ActivityVM.instance.o(null)
                }
            }
        }
    }
}
