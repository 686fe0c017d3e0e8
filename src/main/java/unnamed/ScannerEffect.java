/*
 * Binds the QR camera as a suspend effect. Each run builds a fresh copy of the lambda tied to its
 * completion. That copy hangs a CameraBindingTask on the camera provider future and does not wait
 * for it. The effect returns at once. Binding and the code callback come later, on the main
 * executor, and the callback turns cameraActive off before passing the code on.
 */
package unnamed;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * The QR screens' camera effect. It runs each time the camera is switched on or the lens changes
 * (counterState holds the lens facing, back 1 or front 0): preview and analysis are bound to the
 * lifecycle anew once the camera provider is ready, and the first code read switches the camera off
 * and goes to onResult.
 */
public final class ScannerEffect extends SuspendLambda implements Function1<Object, Object> {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final Function1 onResult;
    public final MutableState cameraActive;
    /**
     * Its value is read once per run in invokeSuspend, so the binding uses the lens held at that
     * moment, not when the listener fires.
     */
    public final i53 counterState;
    public final ListenableFuture providerFuture;

    public ScannerEffect(Context context, LifecycleOwner lifecycleOwner, PreviewView previewView, Function1 onResult,
            MutableState cameraActive, i53 counterState, ListenableFuture providerFuture) {
        this(context, lifecycleOwner, previewView, onResult, cameraActive, counterState, providerFuture, null);
    }

    public ScannerEffect(Context context, LifecycleOwner lifecycleOwner, PreviewView previewView, Function1 onResult,
            MutableState cameraActive, i53 counterState, ListenableFuture providerFuture, Continuation completion) {
        // Arity 1: the completion is the lambda's only parameter. The shorter constructor passes
        // null, which gives a template instance that create copies.
        super(1, completion);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.onResult = onResult;
        this.cameraActive = cameraActive;
        this.counterState = counterState;
        this.providerFuture = providerFuture;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ScannerEffect(context, lifecycleOwner, previewView, onResult, cameraActive, counterState, providerFuture,
                completion);
    }

    /**
     * Each call builds a new instance for the given completion and runs its body, so repeated runs
     * never share continuation state.
     */
    @Override
    public final Object invoke(Object completion) {
        return ((ScannerEffect) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the input value is
        // unused.
        ResultKt.throwOnFailure(result);
        MutableState cameraActive = this.cameraActive;
        Function1 onResult = this.onResult;
        ListenableFuture providerFuture = this.providerFuture;
        // The listener runs once the provider future completes, or straight away if it already
        // has. It runs on the main executor, so nothing here blocks.
        providerFuture.addListener(new CameraBindingTask(providerFuture, context, counterState.g(), lifecycleOwner, previewView,
                code -> {
                    // The camera goes off first, so the state change is already in place when
                    // onResult reacts to the code.
                    cameraActive.setValue(Boolean.FALSE);
                    onResult.invoke(code);
                    return Unit.INSTANCE;
                }), context.getMainExecutor());
        return Unit.INSTANCE;
    }
}
