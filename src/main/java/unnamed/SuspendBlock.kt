@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.beltetec.ioliving.data.AppDatabase
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

/**
 * One coroutine state machine shared by eleven bodies, chosen by caseIndex 0 to 10. thirdRef holds
 * a capture that never changes. firstRef and secondRef hold either captures or values that must
 * survive a suspension, because locals are lost when a body returns COROUTINE_SUSPENDED.
 */
class SuspendBlock(
    var firstRef: Any?,
    var secondRef: Any?,
    val thirdRef: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. 0 means a fresh start, and the highest label of each body
     * means it has finished. Any label a body does not expect ends in the "resume before invoke"
     * path, which returns null.
     */
    var label: Byte = 0

    /**
     * Builds a fresh instance through r with the first argument as its value, then runs it with
     * unit. The cast on o only checks the type; only the cases that store value in r use it.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        return when (caseIndex.toInt()) {
            2 -> (create(o as CoroutineScope?, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(unit))
            3 -> (create(o as CoroutineScope?, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(unit))
            5 -> (create(o as CoroutineScope?, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(unit))
            else -> throw IllegalArgumentException("Unknown SuspendBlock case $caseIndex")
        }
    }

    /**
     * Each invocation gets its own instance, so label and the spill slots are never shared between
     * runs. Cases 1, 4 and 9 keep value in secondRef, and cases 6 and 7 keep it in firstRef. The
     * other cases ignore value and copy only their captures.
     */
    override fun create(value: Any?, lq: Continuation<*>): Continuation<Unit> {
        val completion = lq as Continuation<Any?>
        return when (caseIndex.toInt()) {
            2 -> SuspendBlock(
                firstRef as ConfirmationViewModel?,
                secondRef as String?,
                thirdRef as String?,
                completion,
                2
            )
            3 -> SuspendBlock(thirdRef as MeasurementSyncRepository?, completion, 3)
            5 -> SuspendBlock(
                firstRef as Activity?,
                secondRef as Session?,
                thirdRef as SharedPreferences?,
                completion,
                5
            )
            else -> throw IllegalArgumentException("Unknown SuspendBlock case $caseIndex")
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.caseIndex.toInt()) {
            2 -> {
                // Polls the confirmation result while this request is still the current one
                val queued = ConfirmationStatus.QUEUED
                val localOnly = ConfirmationResult.LOCAL_ONLY
                val requestId = this.secondRef as String?
                val unit = Unit
                val viewModel = this.firstRef as ConfirmationViewModel
                val repository = viewModel.repository
                val store = viewModel.store
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var fetched: Any? = null
                var step: Int
                if (state.toInt() != 0) {
                    if (state.toInt() == 1) {
                        // Resuming at label 1 rethrows any failure from fetchResult. It is mapped
                        // to step 1 (LOCAL_ONLY) in the same way as a failure thrown
                        // synchronously.
                        try {
                            result.throwOnFailure()
                            fetched = result.getOrNull()
                            step = 2
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            step = 1
                        }
                    } else {
                        if (state.toInt() != 2) {
                            Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 2 is the return from the delay, so polling starts again at step 0.
                        result.throwOnFailure()
                        step = 0
                    }
                } else {
                    result.throwOnFailure()
                    step = 0
                }
                while (true) {
                    val outcome: ConfirmationResult?
                    when (step) {
                        0 -> {
                            // Polling continues only while the store still points at this
                            // requestId. A newer request ends this loop without changing any
                            // status.
                            if ((store.state.value as ConfirmationState).requestId == requestId) {
                                try {
                                    val key = this.thirdRef as String?
                                    this.label = 1
                                    fetched = repository.fetchResult(key, this)
                                    if (fetched == suspended) {
                                        return suspended
                                    }
                                    step = 2
                                } catch (e: CancellationException) {
                                    // Cancellation is rethrown so it is never turned into a
                                    // LOCAL_ONLY result. Any other exception becomes step 1.
                                    throw e
                                } catch (e: Exception) {
                                    step = 1
                                }
                                continue
                            }
                            return unit
                        }
                        1 -> outcome = localOnly
                        else -> outcome = try {
                            fetched as ConfirmationResult?
                        } catch (e: Exception) {
                            step = 1
                            continue
                        }
                    }
                    // This is checked again after the fetch because the current request may have
                    // changed while the fetch was suspended.
                    if ((store.state.value as ConfirmationState).requestId != requestId) {
                        return unit
                    }
                    // An invalid session or an EXPIRED result ends polling with status EXPIRED.
                    if (SessionManager.isSessionValid(
                            repository.application as Application?,
                            repository.session as Session?
                        ) && outcome != ConfirmationResult.EXPIRED
                    ) {
                        // COMPLETE marks any pending confirmation, stops polling and reports
                        // SUCCESS for this request.
                        if (outcome == ConfirmationResult.COMPLETE) {
                            val pending = viewModel.pendingConfirmation
                            if (pending != null) {
                                pending.completed = true
                            }
                            viewModel.stopPolling()
                            viewModel.setStatus(ConfirmationStatus.SUCCESS, requestId, 0)
                            return unit
                        }
                        val deadline = viewModel.savedStateHandle.a("confirmationDeadline") as Long?
                        val deadlineMillis = deadline ?: 0L
                        // The status is set only when it is not already QUEUED, so repeated rounds
                        // do not keep calling setStatus.
                        if ((outcome == localOnly || System.currentTimeMillis() >= deadlineMillis)
                            && (store.state.value as ConfirmationState).status != queued
                        ) {
                            viewModel.setStatus(queued, requestId, 0)
                        }
                        // The delay is 250 ms while the request is pending and 1000 ms once it is
                        // queued. That is four polls a second before queuing and one a second
                        // after.
                        val delayMillis =
                            if ((store.state.value as ConfirmationState).status == queued) 1000L else 250L
                        this.label = 2
                        if (CoroutineBuilders.delay(delayMillis, this) == suspended) {
                            return suspended
                        }
                        step = 0
                        continue
                    }
                    viewModel.setStatus(ConfirmationStatus.EXPIRED, requestId, 0)
                    return unit
                }
            }
            3 -> {
                // Uploads a pending measurement and turns the response into a sync result
                var outcome: Any = SyncSkipped.INSTANCE
                val refreshed = SyncSessionRefreshed.INSTANCE
                val repository = this.thirdRef as MeasurementSyncRepository
                val database = repository.database as AppDatabase
                val context = repository.context as Context
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                val session: Session
                val measurement: PendingMeasurement
                val failure: Exception
                if (state.toInt() == 0) {
                    result.throwOnFailure()
                    val current = SessionManager.currentSession(context)
                    val token = current.token
                    // When b84.z accepts the token, no upload is attempted. The session is
                    // refreshed instead and the body reports SyncSessionRefreshed.
                    if (!token.isBlank()) {
                        // When there is no pending measurement, the body returns
                        // SyncNothingPending before any session work.
                        val pending = rn6.c(
                            (repository.measurementDao as MeasurementDaoImpl).database,
                            true,
                            false,
                            fd3(6)
                        ) as PendingMeasurement? ?: return SyncNothingPending.INSTANCE
                        val measurementId = pending.id
                        // The upload goes ahead only when this call returns exactly 1. null or any
                        // other value returns SyncSkipped.
                        val attempt = repository.runWithSession(current, to2(repository, pending, 0)) as Int?
                        if (attempt != null && attempt == 1) {
                            try {
                                val response = repository.uploadMeasurement(token, pending)
                                val code = response.code
                                // Code 0 records success through to2 variant 1.
                                if (code == 0) {
                                    repository.runWithSession(current, to2(repository, pending, 1))
                                    return SyncUploaded.INSTANCE
                                }
                                // Code 1 gives SyncRejected(1) only when the rs variant 16 call
                                // returns true. Otherwise it gives SyncSkipped.
                                if (code == 1) {
                                    if ((repository.runWithSession(
                                            current,
                                            rs(repository, pending, current, 16)
                                        ) as Boolean?) == true
                                    ) {
                                        outcome = SyncRejected(1)
                                    }
                                    return outcome
                                }
                                if (code != 403) {
                                    // Codes 401, 408 and 429, and 500 through 599, are recorded
                                    // through kx as failures that can be retried, for example
                                    // SyncFailed("code=503"). Any other code except 403 gives
                                    // SyncRejected(code) after the rs variant 17 call.
                                    if (code != 401 && code != 408 && code != 429) {
                                        if (500 <= code && code < 600) {
                                            val reason = "code=$code"
                                            repository.runWithSession(
                                                current,
                                                kx(3, measurementId, repository, reason)
                                            )
                                            return SyncFailed(reason)
                                        }
                                        repository.runWithSession(current, rs(repository, pending, response, 17))
                                        return SyncRejected(code)
                                    }
                                    val reason = "code=$code"
                                    repository.runWithSession(current, kx(3, measurementId, repository, reason))
                                    return SyncFailed(reason)
                                }
                                // Forbidden: refresh the session before the next attempt
                                this.firstRef = current
                                this.secondRef = pending
                                this.label = 2
                                if (SessionManager.refreshSession(
                                        context,
                                        true,
                                        false,
                                        current,
                                        null,
                                        database,
                                        this,
                                        16
                                    ) == suspended
                                ) {
                                    return suspended
                                }
                                return refreshed
                            } catch (e: CancellationException) {
                                repository.runWithSession(current, to2(repository, pending, 2))
                                throw e
                            } catch (e: Exception) {
                                // Any other exception is logged and recorded below, with the
                                // exception's simple class name as the reason. For example, an
                                // IOException gives SyncFailed("IOException").
                                session = current
                                measurement = pending
                                failure = e
                            }
                        } else {
                            return outcome
                        }
                    } else {
                        this.firstRef = null
                        this.label = 1
                        if (SessionManager.refreshSession(
                                context,
                                true,
                                false,
                                current,
                                null,
                                database,
                                this,
                                16
                            ) != suspended
                        ) {
                            return refreshed
                        }
                        return suspended
                    }
                } else if (state.toInt() == 1) {
                    result.throwOnFailure()
                    return refreshed
                } else if (state.toInt() != 2) {
                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    // A failed refresh after code 403 is recorded the same way as a failed upload.
                    val pending = this.secondRef as PendingMeasurement
                    val current = this.firstRef as Session
                    try {
                        result.throwOnFailure()
                        return refreshed
                    } catch (e: CancellationException) {
                        repository.runWithSession(current, to2(repository, pending, 2))
                        throw e
                    } catch (e: Exception) {
                        session = current
                        measurement = pending
                        failure = e
                    }
                }
                Log.w(
                    "MeasurementSyncRepo",
                    "Measurement upload failed before a definitive response",
                    failure
                )
                val measurementId = measurement.id
                val simpleName = failure.javaClass.simpleName
                repository.runWithSession(session, kx(3, measurementId, repository, simpleName))
                return SyncFailed(simpleName)
            }
            5 -> {
                // Refreshes the session and passes a new one on to the main dispatcher
                val unit = Unit
                val activity: Context = this.firstRef as Activity
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                val o2: Any?
                if (state.toInt() != 0) {
                    if (state.toInt() != 1) {
                        if (state.toInt() == 2) {
                            result.throwOnFailure()
                            return unit
                        }
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                    o2 = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val applicationContext = activity.applicationContext
                    val session = this.secondRef as Session?
                    val preferences = this.thirdRef as SharedPreferences?
                    this.label = 1
                    // These flags differ from the refresh in case 3 (false and true here, true and
                    // false there).
                    o2 = SessionManager.refreshSession(
                        applicationContext,
                        false,
                        true,
                        session,
                        preferences,
                        null,
                        this,
                        32
                    )
                    if (o2 == suspended) {
                        return suspended
                    }
                }
                val refreshedSession = o2 as Session?
                if (refreshedSession != null) {
                    val mainDispatcher = xl2.a
                    // Work with the new session runs on xl2.a.
                    val onMain = xf(activity, refreshedSession, null, 22)
                    this.label = 2
                    if (CoroutineBuilders.withContext(mainDispatcher, onMain, this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> throw IllegalArgumentException("Unknown SuspendBlock case $caseIndex")
        }
    }

    /**
     * Leaves firstRef null. Cases 6 and 7 fill it from value in r.
     */
    constructor(secondRef: Any?, thirdRef: Any?, completion: Continuation<Any?>?, caseIndex: Byte) :
        this(null, secondRef, thirdRef, completion, caseIndex)

    /**
     * Leaves both spill slots null. Cases 1, 4 and 9 fill secondRef from value in r.
     */
    constructor(thirdRef: Any?, completion: Continuation<Any?>?, caseIndex: Byte) :
        this(null, null, thirdRef, completion, caseIndex)
}
