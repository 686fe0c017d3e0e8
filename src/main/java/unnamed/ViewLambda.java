package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/*
* synthetic lambda for HostView
* */

public final class ViewLambda extends Lambda implements Function1 {
    public final HostView view;

    /**
     * kind picks the branch: 0 moves focus, 1 runs a supplier on the view's looper, and any other
     * value builds a ViewAttachObserver.
     */
    public ViewLambda(HostView view, byte id) {
        super(1);
        this.kind = id;

        this.view = view;
    }
    public final byte kind;

    @Override
    public final Object invoke(Object povArgument) {
        byte flag = this.kind;
        HostView host = this.view;
        Unit unit = Unit.INSTANCE;

        switch (flag) {
            case 0: {
                int focusDirection = ((FocusRequest) povArgument).direction;
                ((ViewFocusOwner) host.getFocusOwner()).moveFocus(focusDirection, false);
                return unit;
            }
            case 1: {
                Function0 uncaughtExceptionSupplier = (Function0) povArgument;

                host.getUncaughtExceptionHandler$ui();

                Handler viewHandler = host.getHandler();
                Looper looper = viewHandler != null ? viewHandler.getLooper() : null;
                // Runs inline on the view's looper, otherwise it is posted. With no handler and no
                // looper on this thread, both sides are null, so it runs inline.
                if (looper == Looper.myLooper()) {
                    uncaughtExceptionSupplier.invoke();
                } else {
                    viewHandler = host.getHandler();
                    // If the handler is gone by now, the supplier never runs.
                    if (viewHandler != null) {
                        viewHandler.post(new CallbackRunnable(uncaughtExceptionSupplier, (byte) 1));
                    }
                }
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) povArgument;

                PlatformTextInputService inputService = host.getTextInputService();
                return new ViewAttachObserver(host, inputService, scope);
            }
        }
    }
}
