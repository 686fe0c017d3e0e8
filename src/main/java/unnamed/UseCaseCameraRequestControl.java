/*
 * Fronts a CameraControl that the provider creates lazily, caching it in a volatile field once
 * getCameraControl succeeds. Each request method forwards straight to the cached control when
 * there is one. Otherwise it wraps the call in a coroutine object started with async on target's
 * scope and returns that as the pending result; awaitReady instead switches to target's dispatcher
 * and suspends. The closed flag makes close act once and makes getCameraControl refuse to create
 * or hand out a control afterwards.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class UseCaseCameraRequestControl implements CameraRequestControl {
    /**
     * Null until getCameraControl first succeeds; volatile so a control cached on one thread is
     * seen by request methods on others.
     */
    public volatile CameraControl cachedControl;
    public final CameraProvider cameraProvider;
    public final ControlConfig target;
    /**
     * Flips from false to true once, in close, and never back.
     */
    public final AtomicBoolean closed;

    public UseCaseCameraRequestControl(CameraProvider cameraProvider, ControlConfig controlConfig) {
        cameraProvider.getClass();
        controlConfig.getClass();
        this.cameraProvider = cameraProvider;
        this.target = controlConfig;
        this.closed = new AtomicBoolean(false);
    }

    public final CameraControl getCameraControl() {
        // Checked before the cache, so a closed instance throws CancellationException even when a
        // control is cached.
        if (this.closed.get()) {
            throw new CancellationException("UseCaseCameraRequestControl is closed");
        }
        CameraControl cameraControl = this.cachedControl;
        if (cameraControl != null) {
            return cameraControl;
        }
        CameraControl t = (CameraControl) this.cameraProvider.get();
        // Checked again after provider.get because close may have run meanwhile; the fresh control
        // is then closed and never cached, so it is not left open.
        if (this.closed.get()) {
            t.close();
            throw new CancellationException("UseCaseCameraRequestControl closed during initialization");
        }
        this.cachedControl = t;
        t.getClass();
        return t;
    }

    @Override
    public final PendingResult submitRequests(List list) {
        CameraControl cameraControl = this.cachedControl;
        return cameraControl != null ? cameraControl.submitRequests(list) : CoroutineBuilders.async(this.target.scope, null, new SubmitRequests(this, null, list), 3);
    }

    @Override
    public final PendingResult setRepeatingRequests(LinkedHashSet set, boolean isContinuous) {
        CameraControl cameraControl = this.cachedControl;
        return cameraControl != null ? cameraControl.setRepeatingRequests(set, isContinuous) : CoroutineBuilders.async(this.target.scope, null, new SetRepeating(this, null, isContinuous, set), 3);
    }

    @Override
    public final PendingResult submitWithParams(Map map, SubmitParams submitParams, RequestCallback requestCallback) {
        // Arguments are null-checked up front, so a null fails at the call rather than later
        // inside the coroutine.
        submitParams.getClass();
        requestCallback.getClass();
        CameraControl cameraControl = this.cachedControl;
        return cameraControl != null ? cameraControl.submitWithParams(map, submitParams, requestCallback) : CoroutineBuilders.async(this.target.scope, null, new SubmitWithParams(this, null, map, submitParams, requestCallback), 3);
    }

    @Override
    public final void close() {
        // getAndSet returns the previous value, so only the first close launches the SuspendTask
        // and a second call returns at once.
        if (this.closed.getAndSet(true)) {
            return;
        }
        // launch does not wait, so close returns before the task runs.
        CoroutineLauncher.launch(this.target.scope, null, null, new SuspendTask(null, this, (byte) 2), 3);
    }

    @Override
    public final PendingResult submitSingle(Map map, RequestCallback requestCallback) {
        requestCallback.getClass();
        CameraControl cameraControl = this.cachedControl;
        return cameraControl != null ? cameraControl.submitSingle(map, requestCallback) : CoroutineBuilders.async(this.target.scope, null, new FlowRunnable(this, null, map, requestCallback, (byte) 11), 3);
    }

    @Override
    public final PendingResult stopRepeating() {
        CameraControl cameraControl = this.cachedControl;
        return cameraControl != null ? cameraControl.stopRepeating() : CoroutineBuilders.async(this.target.scope, null, new ControlCoroutine(this, null, (byte) 2), 3);
    }

    @Override
    public final Object awaitReady(Continuation continuation) {
        CameraControl cameraControl = this.cachedControl;
        // Unlike the other methods it suspends the caller: without a cached control it runs the
        // body on target's dispatcher through withContext and returns that result.
        return cameraControl != null ? cameraControl.awaitReady(continuation) : BuildersKt.withContext(DispatcherUtils.asContext(this.target.dispatcher), new ControlCoroutine(this, null, (byte) 0), continuation);
    }

    @Override
    public final PendingResult abortCapture() {
        CameraControl cameraControl = this.cachedControl;
        return cameraControl != null ? cameraControl.abortCapture() : CoroutineBuilders.async(this.target.scope, null, new ControlCoroutine(this, null, (byte) 1), 3);
    }

    @Override
    public final PendingResult submitTemplate(RequestTemplate template, Map parameters) {
        CameraControl cameraControl = this.cachedControl;
        return cameraControl != null ? cameraControl.submitTemplate(template, parameters) : CoroutineBuilders.async(this.target.scope, null, new FlowRunnable(this, null, template, parameters, (byte) 12), 3);
    }

    @Override
    public final PendingResult submitCaptureById(int captureId) {
        CameraControl cameraControl = this.cachedControl;
        return cameraControl != null ? cameraControl.submitCaptureById(captureId) : CoroutineBuilders.async(this.target.scope, null, new CaptureById(this, null, captureId), 3);
    }
}
