package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose UI's AndroidView (renamed: ErrorViews.errorView): the factory makes the view
 * once, on the first composition, and the update runs on every one; the node records the view's
 * class as its description. The view isn't attached to a window.
 */
public final class ErrorViews {
    private ErrorViews() {
    }

    public static void errorView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        Object view = composer.rememberedValue();
        if (view == EmptyComposerSlot.EMPTY) {
            view = factory.invoke((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            composer.updateRememberedValue(view);
        }
        if (update != null) {
            update.invoke(view);
        }
        ComposeNode node = composer.emitNode(modifier);
        node.description = ((View) view).getClass().getSimpleName();
        composer.endGroup(true);
    }
}
