package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's ComposeView: the view an activity's content composes in. It provides
 * the Android composition locals from its context, composes at once, and disposes the composition
 * when its lifecycle owner is destroyed. Nothing is drawn; `composition` dumps and clicks.
 */
public final class ComposeHostView extends FrameLayout {
    public final Composition composition;

    public ComposeHostView(Context context) {
        super(context);
        composition = new Composition(context);
        composition.hostLocals.put(AndroidCompositionLocals_androidKt.getLocalContext(), context);
        composition.hostLocals.put(AndroidCompositionLocals_androidKt.getLocalResources(), context.getResources());
        composition.hostLocals.put(AndroidCompositionLocals_androidKt.getLocalConfiguration(), context.getResources().getConfiguration());
        composition.hostLocals.put(AndroidCompositionLocals_androidKt.getLocalView(), this);
        android.content.res.Configuration configuration = context.getResources().getConfiguration();
        float density = context.getResources().getDisplayMetrics().density;
        composition.hostLocals.put(CompositionLocals.LOCALE, new LocaleHolder(configuration.getLocales().get(0)));
        composition.hostLocals.put(CompositionLocals.LOCAL_DENSITY, (DensityScope) () -> density);
        composition.hostLocals.put(CompositionLocals.LAYOUT_DIRECTION,
                configuration.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr);
        if (context instanceof LifecycleOwner) {
            composition.hostLocals.put(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner(), context);
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                // Disposes on destroy; ComposeView by default disposes when detached from its
                // window.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    composition.dispose();
                }
            });
        }
    }

    /**
     * Ignores the parent, unlike ComposeView, which composes under the given parent composition
     * context.
     */
    public void setParentCompositionContext(Object parent) {
    }

    /**
     * Composes at once; ComposeView waits until it is attached to a window.
     */
    public void setContent(Function2 content) {
        composition.setContent(content);
    }
}
