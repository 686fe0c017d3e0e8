/*
 * Runs one of seven actions chosen by variant on the single object held in obj, and returns that
 * action's result, null or the shared unit value. Variants 1 and 2 test the current thread's name,
 * variant 4 settles pending focus changes, and variant 6 shuts down a connection host. The other
 * variants each forward to one call on obj.
 */
package unnamed;

// DispatchTask's variants that are library internals nothing in the program builds (content capture,
// Firebase's thread checks, the text context menu's data, focus invalidation and state, a connection
// host's release), moved out of the build from DispatchTask.
public final class DispatchTask {
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 prepares content capture on the view first on API 30 and up, and only
                // then reads the session. A view without a session yields null instead of a
                // holder.
                View view = (View) obj;
                if (Build.VERSION.SDK_INT >= 30) {
                    FeatureCheck.prepareContentCapture(view);
                }
                ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                if (contentCaptureSession == null) {
                    return null;
                }
                return new SessionViewHolder((byte) 23, contentCaptureSession, view, false);
            case 1:
                ((ThreadCheckScope) obj).getClass();
                // getClass throws NullPointerException on null, so these calls act as null checks
                // on obj and on the thread name. The result is a Boolean that is true only for
                // names that begin with the background-thread prefix.
                String name = Thread.currentThread().getName();
                name.getClass();
                return StringsKt.startsWith(name, "Firebase Background Thread #", false);
            case 2:
                ((ThreadCheckScope) obj).getClass();
                // Variant 2 makes the same test with the blocking-thread prefix. The false
                // argument makes the match case-sensitive.
                String name2 = Thread.currentThread().getName();
                name2.getClass();
                return StringsKt.startsWith(name2, "Firebase Blocking Thread #", false);
            case 3:
                return ((ValueProvider) obj).provideValue();
            case 4:
                // Variant 4 works on two sets. nodesToInvalidate holds the nodes whose focus may
                // be recomputed, and invalidatedNodes holds the listeners still owed a focus
                // event. Each listener gets at most one event per run, because the ancestor walk
                // removes every listener it notifies.
                NodeInvalidator nodeInvalidator = (NodeInvalidator) obj;
                NodeSet nodesToInvalidate = nodeInvalidator.nodesToInvalidate;
                NodeSet invalidatedNodes = nodeInvalidator.invalidatedNodes;
                FocusController focusController = nodeInvalidator.node;
                FocusTarget activeTarget = focusController.activeTarget();
                FocusStatus inactive = FocusStatus.Inactive;
                if (activeTarget == null) {
                    // No focused target: every pending node becomes inactive
                    Object[] elements = invalidatedNodes.elements;
                    long[] metadata = invalidatedNodes.metadata;
                    // The set's backing arrays are scanned directly. Each long in metadata holds
                    // one byte per slot for eight slots, which is why an element index is (group
                    // << 3) + slot. A negative lastGroup means the arrays are empty, so nothing is
                    // visited.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // A group that equals the mask has every byte at 128 or more, so it
                            // holds no used slot and is skipped whole. Inside a group, a byte
                            // under 128 marks a used slot, and that slot's listener is told it is
                            // now inactive.
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                // count is 8 for every group except the last. For group <
                                // lastGroup the difference is negative, its complement is
                                // non-negative, and the shift gives 0. At group == lastGroup, ~0
                                // is -1, the shift gives 1, and count is 7. With lastGroup 2,
                                // groups 0 and 1 visit 8 slots and group 2 visits 7, after which
                                // the loop breaks.
                                int count = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((255 & slots) < 128) {
                                        ((FocusListenerNode) elements[(group << 3) + slot]).onFocusChanged(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.attached) {
                    // The active target's focus is recomputed only if the target was queued. Doing
                    // this first means the state read next is current.
                    if (nodesToInvalidate.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }
                    FocusStatus focusState = activeTarget.focusState();
                    if (!activeTarget.node.attached) {
                        Intrinsics.throwIllegalState("visitAncestors called on an unattached node");
                    }
                    ChainNode current = activeTarget.node;
                    LayoutTreeNode layoutNode = NodeLookup.layoutNodeOf(activeTarget);
                    // focusTargetCount counts the focus-target nodes met while walking up from the
                    // active target, and the target itself makes it 1. A listener seen at count 1
                    // gets the target's real state. A listener above a second target, at count 2
                    // or more, is told ActiveParent.
                    int focusTargetCount = 0;
                    // Walk up the ancestors; only the nearest focus target gets the real state
                    while (layoutNode != null) {
                        // The nodes of a layout node are walked only when the head's aggregate
                        // kinds share a bit with 5120. The walk follows parent links. After the
                        // first layout node it starts from the tail of the parent layout node's
                        // chain.
                        if ((((ChainNode) layoutNode.chain.head).aggregateKinds & 5120) != 0) {
                            while (current != null) {
                                int kinds = current.kinds;
                                if ((kinds & 5120) != 0) {
                                    if ((kinds & 1024) != 0) {
                                        focusTargetCount++;
                                    }
                                    if ((current instanceof FocusListenerNode) && invalidatedNodes.contains(current)) {
                                        if (focusTargetCount <= 1) {
                                            ((FocusListenerNode) current).onFocusChanged(focusState);
                                        } else {
                                            ((FocusListenerNode) current).onFocusChanged(FocusStatus.ActiveParent);
                                        }
                                        // Removing the notified listener keeps the final sweep
                                        // from sending it a second, inactive event.
                                        invalidatedNodes.remove(current);
                                    }
                                }
                                current = current.parent;
                            }
                        }
                        layoutNode = layoutNode.parentNode();
                        ModifierChain chain;
                        current = (layoutNode == null || (chain = layoutNode.chain) == null) ? null : (TailNode) chain.tail;
                    }
                    // Any listener still in the set was not met on the walk up from the active
                    // target. The same group scan as above tells each of them it is inactive.
                    Object[] elements2 = invalidatedNodes.elements;
                    long[] metadata2 = invalidatedNodes.metadata;
                    int lastGroup2 = metadata2.length - 2;
                    if (lastGroup2 >= 0) {
                        int group2 = 0;
                        while (true) {
                            long slots2 = metadata2[group2];
                            if ((((~slots2) << 7) & slots2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int count2 = 8 - ((~(group2 - lastGroup2)) >>> 31);
                                for (int slot2 = 0; slot2 < count2; slot2++) {
                                    if ((255 & slots2) < 128) {
                                        ((FocusListenerNode) elements2[(group2 << 3) + slot2]).onFocusChanged(inactive);
                                    }
                                    slots2 >>= 8;
                                }
                                if (count2 != 8) {
                                    break;
                                }
                            }
                            if (group2 == lastGroup2) {
                                break;
                            }
                            group2++;
                        }
                    }
                }
                // Focus is reset when no active target remains after the updates, or when the root
                // target reports inactive.
                if (focusController.activeTarget() == null || focusController.rootTarget.focusState() == inactive) {
                    focusController.resetFocus();
                }
                // Both sets are emptied and isScheduled is cleared, so the next run starts from
                // empty sets.
                nodesToInvalidate.clear();
                invalidatedNodes.clear();
                nodeInvalidator.isScheduled = false;
                return unit;
            case 5:
                // Variant 5 returns the focus state computed for the holder's focus node.
                return FocusTarget.computeFocusState(((FocusHolder) obj).focusNode);
            case 6:
                // Variant 6 tears down in a fixed order: it cancels the coroutine scope, releases
                // the host, closes the manager's connection, and then closes the resource if one
                // is set. An unset scope or manager throws an uninitialized-property exception
                // before any later step runs.
                ConnectionHost host = (ConnectionHost) obj;
                CoroutineScope scope = host.coroutineScope;
                if (scope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    throw null;
                }
                CoroutineScopeKt.cancel(scope, null);
                host.release();
                ConnectionManager connectionManager = host.connectionManager;
                if (connectionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                    throw null;
                }
                ((ConnectionChannel) connectionManager.connection).close();
                ConnectionResource resource = (ConnectionResource) connectionManager.resource;
                if (resource == null) {
                    return unit;
                }
                resource.close();
                return unit;
        }
    }
}
