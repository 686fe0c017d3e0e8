/*
 * Routes each value a flow emits to one of several screen or update handlers, picked by the tag
 * byte given at construction. The untyped primary and secondary references are cast, per tag, to
 * the objects that branch needs, so a mismatched pairing fails with a ClassCastException at the
 * first emission. Tag 0 runs an update task on the main dispatcher. Tags 1, 2, 13 and 15 store
 * session-matched payloads into a state, and tag 12 fills two states from two event kinds. Tag 10
 * applies selection update info, tag 14 reacts to chart submission results, and any other tag
 * ignores the value.
 */
package unnamed

import android.app.Activity
import android.util.Log

import com.beltetec.ioliving.App
import com.beltetec.ioliving.instant.R
import com.beltetec.ioliving.ui.BlastChillingActivityCompose
import com.beltetec.ioliving.ui.BlastChillingEventDetailsActivityCompose
import com.beltetec.ioliving.ui.SelectionActivityCompose
import com.beltetec.ioliving.ui.SplashScreenActivityCompose
import com.beltetec.ioliving.ui.TaskActivityCompose
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose
import com.beltetec.ioliving.ui.TemperatureSamplesActivityCompose

import java.util.ArrayList

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The meaning of primary and secondary depends entirely on tag, so both must be built together
 * with the tag that expects them.
 */
class TaggedCoroutineLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tag: Byte
) : FlowCollector<Any?> {
    /**
     * For tag 0 the emitted value is never read; every emission starts the same task.
     */
    override suspend fun emit(value: Any?) {
        when (tag.toInt()) {
            0 -> {
                // withContext suspends emit until the task finishes, so the collecting flow cannot
                // deliver its next value before then.
                withContext(
                    Dispatchers.Main,
                    SuspendLambdaTask(
                        primary as App,
                        secondary as UpdatePolicyManager,
                        null,
                        0
                    ) as suspend CoroutineScope.() -> Any?
                )
            }

            1 -> {
                val event = value
                if (event is UiPayload<*>) {
                    // Payloads are matched with equals against the screen's current session, so
                    // events from another session are dropped. The whole payload, not just its
                    // content, is stored into the state.
                    if (event.content == (primary as BlastChillingActivityCompose).activitySession) {
                        val state = secondary as MutableState
                        state.value = event
                        // A UiPayload is consumed only by the screen it applies to. Other events
                        // are left on the bus.
                        ActivityVM.instance.o(null)
                    }
                }
            }

            2 -> {
                val event = value
                if (event is UiPayload<*>) {
                    if (event.content == (primary as BlastChillingEventDetailsActivityCompose).activitySession) {
                        val state = secondary as MutableState
                        state.value = event
                        ActivityVM.instance.o(null)
                    }
                }
            }

            10 -> {
                // The value must be a Pair of UpdateInfo and Boolean, or the casts throw.
                val pair = value as Pair<*, *>
                val info = pair.first as UpdateInfo
                val booleanValue = pair.second as Boolean
                val activity = primary as SelectionActivityCompose
                activity.remindEnabled.setValue(booleanValue)
                // The remind flag is stored first, whatever the session state.
                if (activity.isSessionValid() && booleanValue) {
                    val updatePolicyManager = secondary as UpdatePolicyManager
                    // The enabled check and the triggered update run under one lock, so callers
                    // locking the same manager cannot both see an untriggered state. For example,
                    // with enabled true and triggered false, the first emission yields true and
                    // sets triggered. The next emission on that manager yields false.
                    synchronized(updatePolicyManager) {
                        if (updatePolicyManager.enabled.value as Boolean && !updatePolicyManager.triggered) {
                            updatePolicyManager.triggered = true
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    false
                }.let { justTriggered ->
                    SelectionActivityCompose.applyUpdateInfo(
                        activity,
                        info,
                        justTriggered,
                        booleanValue,
                        2
                    )
                }
            }

            12 -> {
                val event = value
                // PairEvent fills primary as a Kotlin Pair, and FlagEvent sets secondary to true.
                // Other events leave both states unchanged.
                if (event is PairEvent) {
                    val state = primary as MutableState
                    val pair = Pair(event.first, event.second)
                    state.value = pair
                    ActivityVM.instance.o(null)
                }
                else if (event is FlagEvent) {
                    val state = secondary as MutableState
                    state.value = true
                    ActivityVM.instance.o(null)
                }
            }

            13 -> {
                val event = value
                if (event is UiPayload<*>) {
                    if (event.content == (primary as TaskActivityCompose).activitySession) {
                        val state = secondary as MutableState
                        state.value = event
                        ActivityVM.instance.o(null)
                    }
                }
            }

            14 -> {
                val result = value as SubmissionState
                val activity = primary as TemperatureChartActivityCompose
                val status = result.status
                val id = result.operationId
                // Only ordinals 2 to 5 are handled; any other status does nothing.
                when (status.ordinal) {
                    2 -> {
                        // With no chart item nothing happens, and the queued upload is kept.
                        if (activity.getViewModel().chartItem != null) {
                            val msg = activity.getString(R.string.toast_data_send_success)
                            PreferenceMigrator.showToast(activity, msg)

                            // The result is set before finish so the caller receives it.
                            activity.setResult(Activity.RESULT_OK)
                            activity.getViewModel().clearQueuedUpload(id)
                            activity.finish()
                        }
                    }
                    3 -> {
                        // On this status the upload is not cleared, and the secondary state flips
                        // to true.
                        ErrorReporter.logError(activity, 3004, LogSource.NETWORK, null, "logger chart submission code=${result.responseCode}", null, 40)
                        (secondary as MutableState).value = true
                    }
                    4 -> {
                        // The screen closes without setting a result.
                        activity.getViewModel().clearQueuedUpload(id)
                        activity.finish()
                    }
                    5 -> {
                        // The screen stays open after the upload is cleared.
                        val msg = activity.getString(R.string.toast_no_measurements)
                        PreferenceMigrator.showToast(activity, msg)
                        activity.getViewModel().clearQueuedUpload(id)
                    }
                }
            }

            15 -> {
                val event = value
                if (event is UiPayload<*>) {
                    if (event.content == (primary as TemperatureSamplesActivityCompose).activitySession) {
                        val state = secondary as MutableState
                        state.value = event
                        ActivityVM.instance.o(null)
                    }
                }
            }

        }
    }
}
