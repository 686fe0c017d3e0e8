package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose UI's AndroidView: makes the view once from its factory and keeps it; the node
 * records the view's kind as its description (nothing is drawn).
 */
public final class gz {
    private gz() {
    }

    public static void b(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ComposeNode node = composer.emitNode(modifier);
        Object view = composer.rememberedValue();
        if (view == EmptyComposerSlot.EMPTY) {
            view = factory.invoke(context);
            composer.updateRememberedValue(view);
        }
        if ((defaults & 4) == 0 && update != null) {
            update.invoke(view);
        }
        node.description = ((View) view).getClass().getSimpleName();
        composer.endGroup(true);
    }
}
