/*
 * Runs one of three suspendable bodies as a two-argument coroutine lambda, chosen by label. Body 0
 * tracks a drag on a selection handle, body 1 claims ids on a tracker, fetches them and publishes
 * the outcome, and body 2 looks up a text span and maps it into the editor's selection. invoke
 * calls create to copy the captured values into a fresh instance and then runs invokeSuspend on
 * that copy. Each body suspends at most once; the fields keep whatever that body needs after it
 * resumes.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class EventUpdateTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Set once the single suspension point of the selected body has been reached.
    var started: Boolean = false

    // Selects which of the merged coroutine bodies this instance runs.
    val label: Byte
    /**
     * Body 0 reads this as the InputScope that create supplies, body 1 saves the claimed id list
     * here before suspending, and body 2 reads its TextProcessor from it.
     */
    var receiver: Any? = null
    /**
     * Holds the DragSession for body 0, the succeeded set saved across the suspension in body 1,
     * and the text to search in body 2.
     */
    var state: Any? = null
    /**
     * The handle position for body 0, the request id saved before suspending in body 1, and the
     * packed search position for body 2.
     */
    var timestamp: Long = 0L
    /**
     * owner, key and payload are the captured values each constructor assigns for its own body;
     * create reads them back by label.
     */
    val owner: Any?
    val key: Any?
    val payload: Any?

    constructor(
        receiver: TextProcessor,
        state: String,
        timestamp: Long,
        owner: TextSpan,
        key: TextEditorState,
        payload: OffsetMapping,
        completion: Continuation<Any?>
    ) : super(2, completion) {
        label = 2
        this.receiver = receiver
        this.state = state
        this.timestamp = timestamp
        this.owner = owner
        this.key = key
        this.payload = payload
    }

    /**
     * Leaves receiver, state and timestamp at their defaults; body 1 fills them only after it has
     * claimed a non-empty batch.
     */
    constructor(
        coordinator: SyncCoordinator,
        kind: FetchKind,
        requested: List<*>,
        completion: Continuation<Any?>
    ) : super(2, completion) {
        label = 1
        owner = coordinator
        key = kind
        payload = requested
    }

    constructor(
        session: DragSession,
        controller: SelectionController,
        handle: SelectionHandle,
        position: Long,
        listener: DragListener,
        completion: Continuation<Any?>
    ) : super(2, completion) {
        // receiver stays null here; create sets it to the value passed to invoke.
        label = 0
        state = session
        owner = controller
        key = handle
        timestamp = position
        payload = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be the continuation and p1 the receiver value; the result may be
        // COROUTINE_SUSPENDED.
        return (create(p2 as Continuation<Any?>, p1) as EventUpdateTask).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Each call gets a new instance with started false, so one lambda can run more than once.
        // Only label 0 keeps value as the receiver; label 1 drops it and label 2 copies its own
        // receiver.
        return when (label.toInt()) {
            0 -> {
                val task = EventUpdateTask(
                    state as DragSession,
                    owner as SelectionController,
                    key as SelectionHandle,
                    timestamp,
                    payload as DragListener,
                    completion
                )
                task.receiver = value
                task
            }
            1 -> EventUpdateTask(owner as SyncCoordinator, key as FetchKind, payload as List<*>, completion)
            else -> EventUpdateTask(
                receiver as TextProcessor,
                state as String,
                timestamp,
                owner as TextSpan,
                key as TextEditorState,
                payload as OffsetMapping,
                completion
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (label.toInt()) {
            0 -> {
                val handle = key as SelectionHandle
                val controller = owner as SelectionController
                val session = state as DragSession
                // On resume, a failed result is rethrown; otherwise the drag has ended and the
                // body returns Unit.
                if (started) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as InputScope
                    session.anchor = controller.anchorOf(handle, timestamp)
                    val listener = payload as DragListener
                    val onDrag = DragEventCallback(controller, session, listener, scope)
                    val onEnd = DragEndCallback(controller, session, handle, 5.toByte())
                    // Set before track so that a resume after suspension takes the branch above
                    // instead of starting a second drag.
                    started = true
                    if (session.track(onDrag, onEnd, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                val coordinator = owner as SyncCoordinator
                val kind = key as FetchKind
                val ids: ArrayList<Any?>
                var succeeded: Set<*>
                val requestId: Long
                val fetched: Any?
                if (started) {
                    // Restores the values saved before withContext, because no locals survive the
                    // suspension.
                    requestId = timestamp
                    succeeded = state as Set<*>
                    ids = receiver as ArrayList<Any?>
                    fetched = try {
                        ResultSupport.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // If the resumed result is a failure, the claimed ids are released with an
                        // empty succeeded set before the error propagates.
                        coordinator.tracker.finish(kind, ids, succeeded, (coordinator.clock.invoke() as Number).toLong())
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val tracker = coordinator.tracker
                    val requested = payload as List<*>
                    val now = (coordinator.clock.invoke() as Number).toLong()
                    ids = ArrayList()
                    // Claims the requested ids that are neither running nor done and whose retry time has come.
                    synchronized(tracker) {
                        // Removes duplicates and sorts, so requested [5, 3, 5] gives candidates
                        // [3, 5].
                        val candidates = CollectionOps.toList(CollectionOps.sorted(CollectionOps.distinct(requested)))
                        for (candidate in candidates) {
                            val requestKey = RequestKey((candidate as Number).toLong(), kind)
                            if (!(tracker.inFlight as LinkedHashSet<Any?>).contains(requestKey) &&
                                !(tracker.completed as LinkedHashSet<Any?>).contains(requestKey)
                            ) {
                                val notBefore = (tracker.nextAttemptAt as LinkedHashMap<Any?, Any?>)[requestKey] as Long?
                                if (now >= (notBefore ?: Long.MIN_VALUE)) {
                                    ids.add(candidate)
                                }
                            }
                        }
                        // Ids are marked in flight inside the same lock as the check, so a
                        // concurrent run cannot claim the same ids.
                        for (id in ids) {
                            (tracker.inFlight as LinkedHashSet<Any?>).add(RequestKey((id as Number).toLong(), kind))
                        }
                    }
                    // With nothing claimed, the body returns without taking a request id,
                    // publishing or calling finish.
                    if (ids.isEmpty()) {
                        return Unit
                    }
                    // Each non-empty batch takes the next value of the publisher's shared counter.
                    requestId = (coordinator.publisher.requestCounter as AtomicLong).incrementAndGet()
                    succeeded = emptySet<Any?>()
                    fetched = try {
                        val dispatcher = DispatcherHolder.dispatcher
                        val block = FetchBlock(coordinator, kind, ids, null, 0.toByte())
                        // Saved before withContext because the call may suspend, and the resume
                        // path reads these fields.
                        receiver = ids
                        state = succeeded
                        timestamp = requestId
                        started = true
                        CoroutineHelpers.withContext(BackgroundContext.INSTANCE, block, this)
                    } catch (e: Throwable) {
                        // Releases the claim if withContext throws before it suspends.
                        coordinator.tracker.finish(kind, ids, succeeded, (coordinator.clock.invoke() as Number).toLong())
                        throw e
                    }
                    if (fetched === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                try {
                    val fetchResult = fetched as FetchResult
                    if (fetchResult.success) {
                        // On success only items whose stats count is above zero count as
                        // succeeded; on failure the set stays empty.
                        succeeded = CollectionOps.toSet(
                            fetchResult.payload.items
                                .filter { (it as FetchItem).stats.count > 0 }
                                .map { (it as FetchItem).id }
                        )
                    }
                    coordinator.publisher.publish(
                        ids,
                        FetchOutcome(
                            requestId,
                            kind,
                            fetchResult.success,
                            fetchResult.payload,
                            fetchResult.count,
                            fetchResult.failure
                        )
                    )
                } finally {
                    // Runs whether publish returns or throws, so claimed ids always leave the
                    // in-flight state with the final succeeded set.
                    coordinator.tracker.finish(kind, ids, succeeded, (coordinator.clock.invoke() as Number).toLong())
                }
                return Unit
            }
            else -> {
                val mapping = payload as OffsetMapping
                val text = state as String
                val editor = key as TextEditorState
                val found: Any?
                if (started) {
                    ResultSupport.throwOnFailure(result)
                    found = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val processor = receiver as TextProcessor
                    val position = timestamp
                    started = true
                    // Empty text or a collapsed position gives null at once, without suspending.
                    found = if (text.length == 0 || TextSpan.isCollapsed(position)) {
                        null
                    } else {
                        val query = SelectionQuery(position, null, processor, text)
                        CoroutineHelpers.withContext(processor.context, ContextTask(processor, query, null, 5.toByte()), this)
                    }
                    if (found === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val span = found as TextSpan?
                if (span != null) {
                    // The high 32 bits hold the start offset and the low 32 bits the end. A span
                    // from 3 to 7 packs as (3 shl 32) or 7.
                    val packed = span.packedValue
                    // Maps both ends of the found range through the offset mapping.
                    val mapped = TextRanges.of(
                        mapping.mapOffset((packed shr 32).toInt()),
                        mapping.mapOffset((packed and 0xffffffffL).toInt())
                    )
                    // The mapped range is applied only when it differs from the captured span and
                    // the editor still shows the same text with the same mapping instance. This
                    // ignores a result that went stale while the body was suspended.
                    if (!TextSpan.equalsPacked(mapped, owner as TextSpan) &&
                        editor.value().annotated.text == text &&
                        mapping === editor.offsetMapping
                    ) {
                        editor.valueState.setValue(TextEditorState.withSelection(editor.value().annotated, mapped))
                        editor.lastSelection = TextSpan(mapped)
                    }
                }
                return Unit
            }
        }
    }
}
