/*
 * A single suspend body whose kind picks the job. Kind 0 threads a value through preference
 * migrations. Kinds 2 and 3 install a mutator that displaces the previous one and then run a block
 * under a mutex. Kind 4 submits one still-capture request or queues it, and kind 5 or any other
 * unmatched kind drains that queue. Each kind casts firstArg, secondArg and thirdArg back to the
 * types it expects, so a wrong argument for a kind fails with a ClassCastException at invoke time.
 */
package unnamed

/*
 * The rest of class RefreshSuspendLambda, kept out of the build: its kinds other than 1 (prefs
 * migrations, mutexes, a camera capture queue), which nothing in the tree builds.
 */

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.net.URL
import java.util.Scanner
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Suspend body shared by several call sites; [kind] selects which one runs. */
class RefreshSuspendLambda private constructor(
    private val kind: Byte,
    private var appContext: Any?,
    private var secondArg: Any?,
    private var firstArg: Any?,
) {
    private var thirdArg: Any? = null

    constructor(control: CaptureRequestControl) : this(5.toByte(), null, control, null)

    /**
     * Kind 4: the control goes to firstArg, the camera to secondArg and the request, which may be
     * null, to thirdArg.
     */
    constructor(
        control: CaptureRequestControl,
        camera: StillCamera,
        request: StillCaptureRequest?,
    ) : this(4.toByte(), null, camera, control) {
        thirdArg = request
    }

    constructor(first: Any?, second: Any?, kind: Byte) : this(kind, null, second, first)

    suspend operator fun invoke(input: Any?): Any? =
        when (kind.toInt()) {
            0 -> runMigrations(input)
            1 -> fetchTemperature()
            2 -> mutateWithPriority(input as CoroutineScope)
            3 -> mutate(input as CoroutineScope)
            4 -> submitOrQueueRequest()
            else -> drainPendingRequests()
        }

    // Applies every migration that wants to run and records a cleanup step for each.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runMigrations(input: Any?): Any? {
        val migrations = firstArg as List<PrefsMigration>
        val cleanups = secondArg as ArrayList<suspend () -> Unit>
        // With an empty list, or with no migration that wants to run, the input comes back
        // unchanged. Otherwise each migration sees the output of the one before, and the caller's
        // cleanups list gains one entry per applied migration, in the same order.
        var data = input
        for (migration in migrations) {
            if (migration.shouldRun(data)) {
                cleanups.add { migration.cleanUp() }
                data = migration.migrateAction(PrefsView(migration.sharedPrefs.value, migration.keys), data)
            }
        }
        return data
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mutateWithPriority(scope: CoroutineScope): Any? {
        val guard = firstArg as PriorityMutex
        val block = secondArg as suspend () -> Any?
        val mutator = PriorityMutator(MutationPriority.Default, scope.coroutineContext[Job]!!)
        guard.interruptOrCancel(mutator)
        return guard.mutex.withLock {
            try {
                block()
            } finally {
                // Clears the slot only if it still holds this mutator, so a newer mutator that
                // took over in the meantime stays installed.
                guard.currentMutator.compareAndSet(mutator, null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val guard = firstArg as DefaultPriorityMutex
        val block = secondArg as suspend () -> Any?
        val mutator = DefaultMutator(scope.coroutineContext[Job]!!)
        val current = guard.currentMutator
        // Installs this mutator, cancelling the one it replaces.
        while (true) {
            // The compare-and-set loop retries whenever another caller swapped the slot between
            // the read and the write. The displaced mutator's job is cancelled only after this one
            // is in place.
            val before = current.get()
            if (before != null && MutationRank.Default < MutationRank.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(before, mutator)) {
                before?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
                break
            }
        }
        return guard.mutex.withLock {
            try {
                block()
            } finally {
                guard.currentMutator.compareAndSet(mutator, null)
            }
        }
    }

    // Submits to the current camera when it differs from the given one, otherwise queues for a later retry.
    private suspend fun submitOrQueueRequest(): Any? {
        val control = firstArg as CaptureRequestControl
        val newCamera = secondArg as StillCamera
        val request = thirdArg as StillCaptureRequest?
        var retry = true
        // The request is queued instead when there is no current camera, or when it is the same
        // camera that was passed in.
        val camera = control.currentCamera
        if (camera != null && newCamera != camera) {
            val deferred = control.submitRequest(request, camera)
            // The completion callback gets the same deferred, request and camera whether the
            // submission succeeds, fails or is cancelled.
            deferred.invokeOnCompletion {
                control.onRequestCompleted(deferred, request, camera)
            }
            retry = false
        }
        if (!retry) {
            return Unit
        }
        // Adding under control.mutex keeps the request from slipping in while drainPendingRequests
        // is emptying the queue.
        control.mutex.withLock {
            control.pendingRequests.add(request)
        }
        if (CameraLog.isLoggable(Log.DEBUG, "CXCP")) {
            Log.d(
                "CXCP",
                "StillCaptureRequestControl: failed to submit $request, will be retried with a future UseCaseCamera"
            )
        }
        return Unit
    }

    private suspend fun drainPendingRequests(): Any? {
        val control = secondArg as CaptureRequestControl
        // Nothing is drained while there is no camera or it is not ready; the queue keeps its
        // requests for a later call.
        val camera = control.currentCamera ?: return Unit
        if (!camera.isReady()) {
            return Unit
        }
        control.mutex.withLock {
            // The whole queue goes to the one camera while the lock is held, each request with its
            // own completion callback.
            while (!control.pendingRequests.isEmpty()) {
                val request = control.pendingRequests.poll()
                val deferred = control.submitRequest(request, camera)
                deferred.invokeOnCompletion {
                    control.onRequestCompleted(deferred, request, camera)
                }
            }
        }
        return Unit
    }
}
