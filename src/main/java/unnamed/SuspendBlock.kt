/*
 * Polls a repository for a submission's confirmation result and moves the view model's UI state to
 * SUCCESS, QUEUED or EXPIRED, but only while the state's operationId still equals the request id.
 * The class is a two-argument suspend lambda whose work happens in invokeSuspend: label records
 * where it last suspended (1 inside fetchResult, 2 inside delay), and a local step picks the next
 * action after each resumption. invoke builds a fresh instance through create and starts it with a
 * Unit result. Only case index 2 has a body; any other index throws IllegalArgumentException.
 */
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
 * firstRef carries the SubmissionViewModel, secondRef the request id compared with operationId,
 * and thirdRef the key passed to fetchResult; caseIndex selects the body that runs.
 */
class SuspendBlock(
    var firstRef: Any?,
    var secondRef: Any?,
    val thirdRef: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not yet started, 1 means resumed from fetchResult, 2 means resumed from delay; any
     * other value raises an illegal-state error.
     */
    var label: Byte = 0

    /**
     * Runs on a new instance from create, so the receiver's label stays 0 and the receiver can be
     * invoked again.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        return when (caseIndex.toInt()) {
            2 -> (create(o as CoroutineScope?, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(unit))
            else -> throw IllegalArgumentException("Unknown SuspendBlock case $caseIndex")
        }
    }

    /**
     * Copies the three refs into a new instance bound to the given completion; the scope argument
     * is not stored.
     */
    override fun create(value: Any?, lq: Continuation<*>): Continuation<Unit> {
        val completion = lq as Continuation<Any?>
        return when (caseIndex.toInt()) {
            2 -> SuspendBlock(
                firstRef as SubmissionViewModel?,
                secondRef as String?,
                thirdRef as String?,
                completion,
                2
            )
            else -> throw IllegalArgumentException("Unknown SuspendBlock case $caseIndex")
        }
    }

    /**
     * Inside the loop, step 0 checks the request and fetches, step 1 treats the outcome as
     * LOCAL_ONLY, and step 2 uses the fetched value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.caseIndex.toInt()) {
            2 -> {
                // Polls the confirmation result while this request is still the current one
                val queued = SubmissionStatus.QUEUED
                val localOnly = ConfirmationState.LOCAL_ONLY
                val requestId = this.secondRef as String?
                val unit = Unit
                val viewModel = this.firstRef as SubmissionViewModel
                val repository = viewModel.repository
                val store = viewModel.uiStateFlow
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var fetched: Any? = null
                var step: Int
                // A failed fetch other than cancellation becomes step 1, so polling continues with
                // LOCAL_ONLY instead of failing the coroutine; a resumption after delay restarts
                // at step 0.
                if (state.toInt() != 0) {
                    if (state.toInt() == 1) {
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
                        result.throwOnFailure()
                        step = 0
                    }
                } else {
                    result.throwOnFailure()
                    step = 0
                }
                while (true) {
                    val outcome: ConfirmationState?
                    when (step) {
                        0 -> {
                            // If another operation has replaced this one, the loop returns Unit
                            // without touching the state.
                            if ((store.value as SubmissionState).operationId == requestId) {
                                try {
                                    val key = this.thirdRef as String?
                                    this.label = 1
                                    @Suppress("UNCHECKED_CAST")
                                    fetched = (repository::fetchResult as (String?, kotlin.coroutines.Continuation<Any?>) -> Any?)(key, this)
                                    // Returning the suspension marker hands control back; the
                                    // resumption re-enters with label 1.
                                    if (fetched == suspended) {
                                        return suspended
                                    }
                                    step = 2
                                } catch (e: CancellationException) {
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
                            fetched as ConfirmationState?
                        } catch (e: Exception) {
                            step = 1
                            continue
                        }
                    }
                    // Checked again because the state may have changed while fetchResult was
                    // suspended.
                    if ((store.value as SubmissionState).operationId != requestId) {
                        return unit
                    }
                    // The loop continues only while the repository session is still current and
                    // the result is not EXPIRED; otherwise the state becomes EXPIRED.
                    if (SessionStore.isCurrentSession(
                            repository.application as Application,
                            repository.session as ActivitySession
                        ) && outcome != ConfirmationState.EXPIRED
                    ) {
                        // On COMPLETE, marks any pending chart item as sent, stops polling and
                        // publishes SUCCESS.
                        if (outcome == ConfirmationState.COMPLETE) {
                            val pending = viewModel.chartItem
                            if (pending != null) {
                                pending.dataSend = true
                            }
                            viewModel.stopPolling()
                            viewModel.updateState(SubmissionStatus.SUCCESS, requestId, 0)
                            return unit
                        }
                        val deadline = viewModel.savedStateHandle.get<Long>("confirmationDeadline")
                        // A missing deadline becomes 0, so the time check below is always true and
                        // the state turns QUEUED on the first pass.
                        val deadlineMillis = deadline ?: 0L
                        // For example, with a deadline of 10000 and a current time of 12000, the
                        // state switches to QUEUED; the status guard keeps it from being set again
                        // on later passes.
                        if ((outcome == localOnly || System.currentTimeMillis() >= deadlineMillis)
                            && (store.value as SubmissionState).status != queued
                        ) {
                            viewModel.updateState(queued, requestId, 0)
                        }
                        // Polls every 1000 ms once QUEUED, otherwise every 250 ms.
                        val delayMillis =
                            if ((store.value as SubmissionState).status == queued) 1000L else 250L
                        // Set before the delay so that the resumption goes back to step 0.
                        this.label = 2
                        if (CoroutineBuilders.delay(delayMillis, this) == suspended) {
                            return suspended
                        }
                        step = 0
                        continue
                    }
                    viewModel.updateState(SubmissionStatus.EXPIRED, requestId, 0)
                    return unit
                }
            }
            else -> throw IllegalArgumentException("Unknown SuspendBlock case $caseIndex")
        }
    }

    /**
     * Leaves firstRef null.
     */
    constructor(secondRef: Any?, thirdRef: Any?, completion: Continuation<Any?>?, caseIndex: Byte) :
        this(null, secondRef, thirdRef, completion, caseIndex)

    /**
     * Leaves firstRef and secondRef null.
     */
    constructor(thirdRef: Any?, completion: Continuation<Any?>?, caseIndex: Byte) :
        this(null, null, thirdRef, completion, caseIndex)
}
