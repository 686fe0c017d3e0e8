/*
 * Handles one value emitted into a flow collector, choosing the behaviour by tag and reading two
 * captured objects, primary and secondary, whose types depend on the tag. Tags 3 and 4 react to
 * camera availability and device lifecycle events. Tags 5 to 8 pass values on after skipping the
 * first one, while a predicate holds, until the first match, or after a side action. Tag 9 turns
 * ripple interactions into state-layer alpha animations, tag 11 animates or snaps an offset
 * animatable, and any other tag hands the value to a value-array handler.
 */
package unnamed

// TaggedCoroutineLambda's tags that are library internals nothing in the program builds (camera-pipe's
// availability and device events, kotlinx flow operators: drop, filter, first, onEach, a ripple's
// interactions, an animatable's target, a value-array handler), moved out of the build from
// TaggedCoroutineLambda.
class TaggedCoroutineLambda {
    /**
     * emit runs in the collecting coroutine, so suspending calls here such as predicate,
     * collector.emit and snapTo hold up the upstream until they finish.
     */
    override suspend fun emit(value: Any?) {
        when (tag.toInt()) {
            3 -> {
                val cameraId = (value as CameraId).value
                val result = Unit
                // Only the camera id held in primary triggers notification; each listener in the
                // monitor is completed with Unit, and values for other ids are ignored.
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
                    val device = event.device
                    synchronized(controller.lock) {
                        // The device is adopted and the controller's launch lambda started only
                        // while the controller is neither closing nor closed; holding
                        // controller.lock keeps the state check and the assignment together for
                        // any other code taking the same lock.
                        if (controller.state != ControllerState.CLOSING && controller.state != ControllerState.CLOSED) {
                            controller.device = device
                            controller.scope.launch(block = ControllerLaunchLambda(controller, null, 0))
                        }
                    }
                } else if (event is DeviceStopped) {
                    val controller = (primary as Ref.ObjectRef<*>).element as DeviceController
                    controller.release()
                } else if (event is DeviceClosed) {
                    // Both stopped and closed events release the controller; only a closed event
                    // also updates the status tracker.
                    val controller = (primary as Ref.ObjectRef<*>).element as DeviceController
                    controller.release()

                    val tracker = secondary as CameraStatusTracker

                    synchronized(tracker.lock) {
                        // Once the tracker is finished, a repeated close event changes neither
                        // status, error nor listeners.
                        if (!tracker.isFinished()) {
                            // A close with an error records it as lastError; a close without one
                            // sets CLOSED and leaves lastError as it was.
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

                            // Listeners are notified inside the tracker lock, after the status is
                            // set and before finish marks the tracker done.
                            tracker.listener.notifyChanged()
                            tracker.finish()
                        }
                    }
                }
            }

            5 -> {
                // Skips the first value, forwards all later ones
                val skipped = primary as Ref.IntRef
                // Example: the first value sees element 0, raises it to 1 and is dropped; every
                // later value finds 1 and is emitted. Keeping the count in an IntRef lets it
                // persist across emit calls.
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
                // Values pass through while the predicate holds; the first value that fails is not
                // emitted and the abort exception stops collection, so no later value is seen.
                if (predicate(value)) {
                    val collector = secondary as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            7 -> {
                val predicate = primary as suspend (Any?) -> Boolean
                // A matching value is stored into the ObjectRef before the abort, so it remains
                // there when collection stops; values that do not match are ignored and collection
                // continues.
                if (predicate(value)) {
                    val ref = secondary as Ref.ObjectRef<Any?>
                    ref.element = value
                    throw AbortFlowException(this)
                }
            }

            8 -> {
                val collector = primary as FlowCollector<Any?>
                val action = secondary as suspend (Any?) -> Any?

                action(value)

                // The side action finishes before the value is passed downstream, so each value is
                // emitted only after the action has run for it.
                collector.emit(value)
            }

            9 -> {
                val interaction = value as Interaction
                val node = primary as RippleNode
                // Press interactions go straight to the node, or wait in pendingInteractions until
                // the node has a valid size; every other interaction feeds the state layer below.
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                }
                else {
                    val scope = secondary as CoroutineScope
                    var stateLayer = node.stateLayer

                    // The state layer is created lazily on the first non-press interaction,
                    // copying bounded and rippleAlpha from the node and starting its alpha
                    // animatable at 0 with a visibility threshold of 0.01; the node's draw is
                    // invalidated so the new layer is drawn.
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

                    // Start interactions are added and each end interaction removes the start it
                    // refers to, so the list holds interactions still in progress; any other
                    // interaction type returns at once without touching the layer.
                    when (interaction) {
                        is HoverInteraction.Enter -> {
                            interactions.add(interaction)
                        }

                        is HoverInteraction.Exit -> {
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
                            return
                        }
                    }

                    // The newest still-active interaction decides the layer. Example: hover enter
                    // then focus makes focus current; a later unfocus removes the focus and the
                    // hover becomes current again.
                    val newInteraction = interactions.lastOrNull() as Interaction?

                    if (stateLayer.currentInteraction != newInteraction) {
                        // A non-null newest interaction animates the layer in to an alpha chosen
                        // by its type; null means the list emptied, and the layer animates out
                        // with a spec chosen by the interaction that was current.
                        if (newInteraction != null) {
                            (stateLayer.rippleAlpha as AlphaProvider).currentAlpha()
                            // Hover targets 0.08, focus 0.1 and drag 0.16; the 0 fallback covers
                            // any other type.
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

                            // Focus and drag come in over TweenSpec(45, LINEAR), while hover uses
                            // the default spec.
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

                            // On the way out only an ended drag uses TweenSpec(150, LINEAR);
                            // hover, focus and anything else use the default spec.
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

                            scope.launch(block = MergedSuspendLambda(stateLayer, outgoingSpec, null, 19))
                        }

                        // The launched animations run in scope without being awaited; storing the
                        // new current interaction lets the next change compare against it.
                        stateLayer.currentInteraction = newInteraction
                    }
                }
            }

            11 -> {
                val offset = value as FloatPacking
                val packed = offset.packedValue
                // The animation is launched only when both the current and target offsets are
                // specified, with sign bits masked, and their low-half floats differ; otherwise
                // the value snaps. Example: equal low floats with different high floats snap
                // rather than animate.
                val animatable = primary as Animatable
                // 9205357640488583168L is the unspecified packed value; the low 32 bits hold the second float
                if (((animatable.value as FloatPacking).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animatable.value as FloatPacking).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and packed).toInt())
                ) {
                    (secondary as CoroutineScope).launch(block = AnimateOffsetLambda(animatable, packed, null, 2))
                } else {
                    // Snapping also covers an unspecified current or target offset, where there is
                    // nothing to interpolate between.
                    animatable.snapTo(offset)
                }
            }

            else -> {
                (primary as ValueArrayHandler).handle(secondary as ValueArrayTarget, value as ValueArray)
            }
        }
    }
}
