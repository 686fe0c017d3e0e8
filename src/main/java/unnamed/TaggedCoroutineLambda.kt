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
 * One FlowCollector whose behaviour is chosen by tag. The types of primary, secondary and each
 * emitted value depend on the tag, so a tag paired with the wrong arguments fails with
 * ClassCastException on the first emit.
 */
class TaggedCoroutineLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tag: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (tag.toInt()) {
            0 -> {
                // The emitted value is ignored. Each emission suspends until the update lambda
                // finishes on Main.
                withContext(
                    Dispatchers.Main,
                    AppUpdateLambda(
                        primary as App,
                        secondary as UpdatePolicyManager,
                        null,
                        0
                    )
                )
            }

            1 -> {
                val event = value as SideEvent
                if (event is UiPayload<*>) {
                    if (event.appliesTo(primary as BlastChillingActivityCompose)) {
                        val state = secondary as MutableState<Any?>
                        state.value = event
                    }
                    // A UiPayload is consumed even when it does not apply to this screen. Other
                    // events are left on the bus.
                    SideEventBus.consume()
                }
            }

            2 -> {
                val event = value as SideEvent
                if (event is UiPayload<*>) {
                    if (event.appliesTo(primary as BlastChillingEventDetailsActivityCompose)) {
                        val state = secondary as MutableState<Any?>
                        state.value = event
                    }
                    SideEventBus.consume()
                }
            }

            3 -> {
                val cameraId = (value as CameraId).value
                val result = Unit
                // Emissions for other camera ids are ignored. Every listener is completed with
                // Unit on each matching emission.
                if (cameraId == primary as String) {
                    Log.d("CXCP", CameraId.format(cameraId) + " has become available! Notifying listeners...")
                    for (listener in (secondary as CameraAvailabilityMonitor).listeners) {
                        listener.complete(result)
                    }
                }
            }

            4 -> {
                val event = value as CameraEvent
                if (event is DeviceOpened) {
                    val controller = (primary as Ref.ObjectRef<*>).element as DeviceController
                    // The device is read before taking the lock, but it is stored only after the
                    // state check.
                    val device = event.device
                    synchronized(controller.lock) {
                        // The state check and the device assignment share controller.lock, so they
                        // act as one step for any other holder of that lock. A closing or closed
                        // controller never gets a device or a new launch.
                        if (controller.state != ControllerState.CLOSING && controller.state != ControllerState.CLOSED) {
                            controller.device = device
                            controller.scope.launch(block = ControllerLaunchLambda(controller, null, 0))
                        }
                    }
                } else if (event is DeviceStopped) {
                    val controller = (primary as Ref.ObjectRef<*>).element as DeviceController
                    controller.release()
                } else if (event is DeviceClosed) {
                    val controller = (primary as Ref.ObjectRef<*>).element as DeviceController
                    // Stopped and closed both release the controller. Only closed also updates the
                    // tracker.
                    controller.release()

                    val tracker = secondary as CameraStatusTracker

                    synchronized(tracker.lock) {
                        // Only an unfinished tracker is changed. A close without an error counts
                        // as CLOSED, not as an error.
                        if (!tracker.isFinished()) {
                            event.error?.let {
                                tracker.lastError = it
                                // Codes 1, 2 and 6 count as a disconnect rather than an error
                                if (it.code == 6 || it.code == 1 || it.code == 2) {
                                    tracker.status = CameraStatus.DISCONNECTED
                                    Log.d("CXCP", "$tracker is disconnected")
                                }
                                else {
                                    tracker.status = CameraStatus.ERROR
                                    Log.d("CXCP", "$tracker encountered error: ${CameraErrorCode.describe(it.code)}")
                                }
                            } ?: run {
                                tracker.status = CameraStatus.CLOSED
                            }

                            // The listener is notified while tracker.lock is still held, after the
                            // status and lastError are set, and before finish().
                            tracker.listener.notifyChanged()
                            tracker.finish()
                        }
                    }
                }
            }

            5 -> {
                // Skips the first value, forwards all later ones
                val skipped = primary as Ref.IntRef
                // With emissions a, b, c, only b and c reach the collector. The counter stays at 1
                // afterwards.
                if (skipped.element < 1) {
                    skipped.element++
                }
                else {
                    val collector = secondary as FlowCollector<Any?>
                    collector.emit(value)
                }
            }

            6 -> {
                val predicate = primary as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    val collector = secondary as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    // The first value failing the predicate ends collection and is not forwarded.
                    // Earlier values were already passed on. The exception carries this collector.
                    throw AbortFlowException(this)
                }
            }

            7 -> {
                val predicate = primary as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    val ref = secondary as Ref.ObjectRef<Any?>
                    ref.element = value
                    // The first matching value is stored and collection stops at once, so ref
                    // holds the first match. If nothing matches, ref keeps whatever it held
                    // before.
                    throw AbortFlowException(this)
                }
            }

            8 -> {
                val collector = primary as FlowCollector<Any?>
                val action = secondary as suspend (Any?) -> Any?

                action(value)

                // The action finishes before the value goes downstream. If the action throws, the
                // value is never emitted.
                collector.emit(value)
            }

            9 -> {
                val interaction = value as Interaction
                val node = primary as RippleNode
                if (interaction is PressInteraction) {
                    // Presses that arrive before the node has a valid size are queued rather than
                    // dropped.
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                }
                else {
                    val scope = secondary as CoroutineScope
                    var stateLayer = node.stateLayer

                    // The state layer is created on the first non-press interaction. Its alpha
                    // starts at 0 with a 0.01 visibility threshold.
                    if (stateLayer == null) {
                        val bounded = node.bounded

                        val rippleAlpha = node.rippleAlpha

                        val created = StateLayer()
                        created.bounded = bounded
                        created.rippleAlpha = rippleAlpha
                        created.animatedAlpha = Animatable(0F, VectorConverters.FLOAT, 0.01F)
                        created.interactions = ArrayList<Any?>()
                        NodeInvalidation.invalidateDraw(node)

                        node.stateLayer = created
                        stateLayer = created
                    }

                    val interactions = stateLayer.interactions as ArrayList<Any?>

                    when (interaction) {
                        is HoverInteraction.Enter -> {
                            interactions.add(interaction)
                        }

                        is HoverInteraction.Exit -> {
                            // An exit whose enter is not in the list removes nothing.
                            interactions.remove(interaction.enter)
                        }

                        is FocusInteraction.Focus -> {
                            interactions.add(interaction)
                        }

                        is FocusInteraction.Unfocus -> {
                            interactions.remove(interaction.focus)
                        }

                        is DragInteraction.Start -> {
                            interactions.add(interaction)
                        }

                        is DragInteraction.Stop -> {
                            interactions.remove(interaction.start)
                        }

                        is DragInteraction.Cancel -> {
                            interactions.remove(interaction.start)
                        }

                        else -> {
                            // Other interaction types leave the list and the animation untouched.
                            return
                        }
                    }

                    // The most recent still-active interaction decides the layer. For example,
                    // hover enter and then focus shows focus at 0.1. An unfocus then falls back to
                    // hover at 0.08.
                    val newInteraction = interactions.lastOrNull() as Interaction?

                    if (stateLayer.currentInteraction != newInteraction) {
                        if (newInteraction != null) {
                            (stateLayer.rippleAlpha as AlphaProvider).currentAlpha()
                            val targetAlpha: Float = when (newInteraction) {
                                is HoverInteraction.Enter -> {
                                    0.08f
                                }

                                is FocusInteraction.Focus -> {
                                    0.1f
                                }

                                is DragInteraction.Start -> {
                                    0.16f
                                }

                                else -> {
                                    0.0f
                                }
                            }

                            val incomingSpec: TweenSpec = when (newInteraction) {
                                is HoverInteraction.Enter -> {
                                    StateLayerAnimation.DEFAULT_SPEC
                                }

                                is FocusInteraction.Focus -> {
                                    TweenSpec(45, EasingFunctions.LINEAR)
                                }

                                is DragInteraction.Start -> {
                                    TweenSpec(45, EasingFunctions.LINEAR)
                                }

                                else -> {
                                    StateLayerAnimation.DEFAULT_SPEC
                                }
                            }

                            scope.launch(block = AnimateStateLayerInLambda(stateLayer, targetAlpha, incomingSpec, null))
                        } else {
                            val previousInteraction = stateLayer.currentInteraction

                            val outgoingSpec = when (previousInteraction) {
                                is HoverInteraction.Enter -> {
                                    StateLayerAnimation.DEFAULT_SPEC
                                }

                                is FocusInteraction.Focus -> {
                                    StateLayerAnimation.DEFAULT_SPEC
                                }

                                is DragInteraction.Start -> {
                                    TweenSpec(150, EasingFunctions.LINEAR)
                                }

                                else -> {
                                    StateLayerAnimation.DEFAULT_SPEC
                                }
                            }

                            // When the list empties, the fade-out spec follows the interaction
                            // that was showing. Only a drag uses the 150 linear tween.
                            scope.launch(block = MergedSuspendLambda(stateLayer, outgoingSpec, null, 19))
                        }

                        // The layer is updated only when the top interaction changes, so a
                        // repeated identical top does not relaunch an animation.
                        stateLayer.currentInteraction = newInteraction
                    }
                }
            }

            10 -> {
                val pair = value as Pair<*, *>
                val info = pair.first as UpdateInfo
                val booleanValue = pair.second as Boolean
                val activity = primary as SelectionActivityCompose
                // Availability is published before the permission checks, so the UI reflects it
                // even when no update is triggered.
                activity.updateAvailable.setValue(booleanValue)
                if (activity.isUpdateCheckAllowed() && booleanValue) {
                    val updatePolicyManager = secondary as UpdatePolicyManager
                    synchronized(updatePolicyManager) {
                        // The test and set of triggered share the manager's monitor, so among
                        // callers locking the same object only one emission gets justTriggered
                        // true.
                        if (updatePolicyManager.enabled.getValue() as Boolean && !updatePolicyManager.triggered) {
                            updatePolicyManager.triggered = true
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    false
                }.let { justTriggered ->
                    SelectionActivityCompose.showUpdateState(
                        activity,
                        info,
                        justTriggered,
                        booleanValue,
                        2
                    )
                }
            }

            11 -> {
                val offset = value as FloatPacking
                val packed = offset.packedValue
                val animatable = primary as Animatable
                // 9205357640488583168L is the unspecified packed value; the low 32 bits hold the second float
                if (((animatable.value as FloatPacking).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animatable.value as FloatPacking).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and packed).toInt())
                ) {
                    (secondary as CoroutineScope).launch(block = AnimateOffsetLambda(animatable, packed, null, 2))
                } else {
                    animatable.snapTo(offset)
                }
            }

            12 -> {
                val event = value as SideEvent
                if (event is PairEvent) {
                    val state = primary as MutableState<Any?>
                    val pair = Pair(event.first, event.second)
                    state.value = pair
                    // Only PairEvent and FlagEvent are consumed. Any other event stays on the bus.
                    SideEventBus.consume()
                }
                else if (event is FlagEvent) {
                    val state = secondary as MutableState<Any?>
                    state.value = true
                    SideEventBus.consume()
                }
            }

            13 -> {
                val event = value as SideEvent
                if (event is UiPayload<*>) {
                    if (event.appliesTo(primary as TaskActivityCompose)) {
                        val state = secondary as MutableState<Any?>
                        state.value = event
                    }
                    SideEventBus.consume()
                }
            }

            14 -> {
                val result = value as SubmissionResult
                val activity = primary as TemperatureChartActivityCompose
                val status = result.status
                val id = result.id
                // This branches on ordinal position, so reordering the status constants changes
                // which branch runs. Ordinals not listed are ignored.
                when (status.ordinal) {
                    2 -> {
                        // A success with no pending data does nothing: no toast, no result, no
                        // finish.
                        if (activity.viewModel.pending != null) {
                            val msg = activity.getString(R.string.toast_data_send_success)
                            Toasts.show(activity, msg)

                            activity.setResult(Activity.RESULT_OK)
                            activity.viewModel.endSession(id)
                            activity.finish()
                        }
                    }
                    3 -> {
                        // The submission code goes into the report text. The dialog state is
                        // raised without ending the session.
                        ErrorReporter.report(activity, 3004, DataSource.NETWORK, null, "logger chart submission code=${result.code}", null, 40)
                        (secondary as MutableState<Any?>).value = true
                    }
                    4 -> {
                        activity.viewModel.endSession(id)
                        activity.finish()
                    }
                    5 -> {
                        val msg = activity.getString(R.string.toast_no_measurements)
                        Toasts.show(activity, msg)
                        activity.viewModel.endSession(id)
                    }
                }
            }

            15 -> {
                val event = value as SideEvent
                if (event is UiPayload<*>) {
                    if (event.appliesTo(primary as TemperatureSamplesActivityCompose)) {
                        val state = secondary as MutableState<Any?>
                        state.value = event
                    }
                    SideEventBus.consume()
                }
            }

            else -> {
                (primary as ValueArrayHandler).handle(secondary as ValueArrayTarget, value as ValueArray)
            }
        }
    }
}
