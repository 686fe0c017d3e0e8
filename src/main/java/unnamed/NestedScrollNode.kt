/*
 * Links a nested scroll connection to the nearest ancestor node of the same exact type, passing
 * scroll and fling amounts along that chain. Attaching registers this node and its coroutine scope
 * on the shared delegate; detaching records the nearest ancestor as cachedParent and as the
 * delegate's lastParent. Pre-scroll and post-fling give the parent the first share and offer the
 * rest to the connection. Post-scroll and pre-fling let the connection act first and pass the
 * remainder up. Amounts travel as packed Long values and are combined through the FloatPacking and
 * Velocity helpers.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class NestedScrollNode(
    var connection: NestedScrollConnection,
    var delegate: NestedScrollDelegate
) : BaseComponent(), NestedScrollOwner, NestedScrollConnection {
    /**
     * findNearestAncestor compares this key, together with the exact class, to recognise matching
     * nodes.
     */
    override val key: Any
        get() = nodeClassName
    val nodeClassName: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"
    /**
     * Read only by preFling, as the parent to use once this node is detached.
     */
    var cachedParent: NestedScrollNode? = null

    /**
     * Clears any parent kept from an earlier detach before the node registers itself again.
     */
    override fun onAttach() {
        delegate.attachedNode = this
        delegate.lastParent = null
        this.cachedParent = null
        delegate.scopeProvider = NodeLambda(this, 14.toByte())
        delegate.scope = this.requireCoroutineScope()
    }

    override fun onDetach() {
        val ancestorRef = Ref.ObjectRef<Any?>()
        // The visitor stores the ancestor it finds in ancestorRef, which is read back on the next
        // line.
        TraversalUtils.traverseAncestors(this, AncestorVisitor(ancestorRef, 2.toByte()))
        this.cachedParent = ancestorRef.element as NestedScrollNode?
        delegate.lastParent = this.cachedParent
        // Clears the delegate only if another node has not taken it over in the meantime.
        if (delegate.attachedNode == this) delegate.attachedNode = null
    }

    /**
     * For example, with 10 available and 4 taken by the parent, the connection is offered 6 and
     * the result is 4 plus what the connection consumed.
     */
    override fun preScrollFling(source: Int, available: Long): Long {
        val parent = if (this.isAttached) this.findNearestAncestor() else null
        val consumedByParent = parent?.preScrollFling(source, available) ?: 0L
        val remaining = FloatPacking.sub(available, consumedByParent)
        val consumedBySelf = connection.preScrollFling(source, remaining)
        val consumedByParent2 = FloatPacking.add(consumedByParent, consumedBySelf)
        return consumedByParent2
    }

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        val consumedBySelf = connection.onPostScroll(source = source, consumed = consumed, available = available)
        val consumedByParent = if (this.isAttached) this.findNearestAncestor() else null
        // The parent sees what is still available after the connection and the total consumed so
        // far, including this connection's share.
        val consumedByParent2 = consumedByParent?.onPostScroll(
            source = source,
            available = FloatPacking.sub(available, consumedBySelf),
            consumed = FloatPacking.add(consumed, consumedBySelf)
        ) ?: 0L
        return FloatPacking.add(consumedBySelf, consumedByParent2)
    }

    override suspend fun postFling(available: Long): Velocity {
        val parent = if (this.isAttached) findNearestAncestor() else null
        // The parent is asked only while this node is attached; with no parent, nothing counts as
        // consumed by it.
        val consumedByParent = parent?.postFling(available)?.packedValue ?: 0L
        val consumedBySelf = connection.postFling(Velocity.minus(available, consumedByParent)).packedValue
        return Velocity(Velocity.plus(consumedByParent, consumedBySelf))
    }

    override suspend fun preFling(available: Long, velocity: Long): Velocity {
        val consumedBySelf = connection.preFling(available, velocity).packedValue
        // Unlike the other calls, this one falls back to cachedParent after detach, so a fling can
        // still reach the former parent.
        val parent = if (this.isAttached) this.findNearestAncestor() else cachedParent
        val consumedByParent = parent?.preFling(
            Velocity.plus(available, consumedBySelf),
            Velocity.minus(velocity, consumedBySelf)
        )?.packedValue ?: 0L
        return Velocity(Velocity.plus(consumedBySelf, consumedByParent))
    }

    // Walks up the node chains of the ancestor layout nodes looking for the nearest node of this exact type.
    fun findNearestAncestor(): NestedScrollNode? {
        // Returns null instead of failing when this node is detached.
        if (!this.isAttached) return null
        if (!this.node.isAttached) NodeChecks.illegalState("visitAncestors called on an unattached node")
        var node: BaseComponent? = this.node.parent
        var layoutNode: TreeNode? = NodeUtils.requireLayoutNode(this)
        while (layoutNode != null) {
            // Skips a whole layout node when none of its nodes carries the 0x40000 kind bit.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (node != null) {
                    if ((node.kindSet and 0x40000) != 0) {
                        var currentNode: BaseComponent? = node
                        var stack: NodeVector? = null
                        while (currentNode != null) {
                            if (currentNode is NestedScrollOwner) {
                                // Requires the same key and exactly this class, so subclasses and
                                // other owners are passed over.
                                if (nodeClassName == currentNode.key) {
                                    val nodeClass: Class<*> = currentNode.javaClass
                                    if (NestedScrollNode::class.java == nodeClass) {
                                        return currentNode as NestedScrollNode
                                    }
                                }
                            }
                            // The first matching delegate becomes the next node to visit. When a
                            // second one is found, the current node and each later match go onto
                            // the stack: with matches d1, d2 and d3, the stack receives d1, d2 and
                            // d3.
                            if ((currentNode.kindSet and 0x40000) != 0 && currentNode is DelegatingComponent) {
                                var delegateNode = currentNode.firstDelegate
                                var count = 0
                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            currentNode = delegateNode
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<BaseComponent>(16))
                                            }
                                            if (currentNode != null) {
                                                stack.add(currentNode)
                                                currentNode = null
                                            }
                                            stack.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.child
                                }
                                // With exactly one matching delegate, the walk continues into it
                                // without using the stack.
                                if (count == 1) continue
                            }
                            currentNode = NodeUtils.pop(stack)
                        }
                    }
                    node = node.parent
                }
            }
            // Moves up to the parent layout node and starts again from the tail of its node chain.
            layoutNode = layoutNode.parentLayoutNode()
            node = layoutNode?.nodes?.tail
        }
        return null
    }

    /**
     * Recurses up the chain and returns the outermost ancestor scope that is still active. It uses
     * this delegate's scope only when no such scope exists, and throws if that scope is unset.
     */
    fun findCoroutineScope(): CoroutineScope {
        val ancestor = this.findNearestAncestor()
        val parentScope = ancestor?.findCoroutineScope()
        if (parentScope != null && parentScope.isActive) {
            return parentScope
        }
        return delegate.scope
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
