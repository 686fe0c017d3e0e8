package unnamed

import android.os.Build
import com.beltetec.ioliving.ui.CleanlinessActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * The cleanliness screen's launched effect: before Android 12 it asks for location when it is off
 * (scans find nothing without it), then shows the app's events meant for this screen in its
 * dialogs, each event taken off the bus once shown.
 */
class ActivityEffectLambda(
    private val activity: CleanlinessActivityCompose,
    private val locationShown: MutableState,
    private val payloadState: MutableState,
    private val permissionShown: MutableState,
    private val offlineShown: MutableState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT < 31 && !PreferenceMigrator.isLocationEnabled(activity)) {
            locationShown.setValue(true)
        }
        ActivityVM.instance.events.collect { event ->
            when (event) {
                // Another screen's session is left to that screen.
                is UiPayload<*> -> if (event.content == activity.activitySession) payloadState.setValue(event) else return@collect
                is PermissionDeniedEvent -> permissionShown.setValue(true)
                is NoOpTask -> offlineShown.setValue(true)
                else -> return@collect
            }
            ActivityVM.instance.o(null)
        }
    }
}
