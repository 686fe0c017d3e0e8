/*
 * A deferred factory that captures six construction values. Nothing is built until invoke runs.
 * Each call then creates a new NodeBuilder from those values and returns its layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutNodeFactory extends Lambda implements Function0 {
    public final Context context;
    public final FactoryFunction scope;
    public final DelegatingSession listener;
    public final LayoutConfig config;
    public final int index;
    public final View anchorView;

    public LayoutNodeFactory(Context context, FactoryFunction scope, DelegatingSession listener, LayoutConfig config, int index, View anchorView) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.context = context;
        this.scope = scope;
        this.listener = listener;
        this.config = config;
        this.index = index;
        this.anchorView = anchorView;
    }

    @Override
    public final Object invoke() {
        View host = this.anchorView;
        // anchorView is cast to LayoutHost, so a View that does not implement it throws
        // ClassCastException here.
        NodeBuilder builder = new NodeBuilder(this.context, this.scope, this.listener, this.config, this.index, (LayoutHost)host);
        return builder.getLayoutNode();
    }
}
