/*
 * The fields are set once in the constructor and never reassigned, so every invocation passes the
 * same values. Only the composer, taken from the first argument, varies between calls, and the
 * second argument is unused.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes eg.b with the captured arguments when the composition restarts.
 */
public final class ThemedBox implements Function2 {
    public final uk0 theme;
    public final Modifier modifier;
    public final Function2 content;
    public final Function3 header;
    public final float weight;
    public final h15 alignment;
    public final vn4 shape;
    public final int padding;
    public final int spacing;

    public ThemedBox(
            uk0 theme,
            Modifier modifier,
            Function2 content,
            Function3 header,
            float weight,
            h15 alignment,
            vn4 shape,
            int padding,
            int spacing) {
        this.theme = theme;
        this.modifier = modifier;
        this.content = content;
        this.header = header;
        this.weight = weight;
        this.alignment = alignment;
        this.shape = shape;
        this.padding = padding;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer localComposer = (Composer) composer;
        // The padding field, with bit 1 forced on, goes through z56.b to form the flags argument,
        // and spacing is passed in the last position.
        int changed = z56.b(this.padding | 1);
        eg.b(
                this.theme,
                this.modifier,
                this.content,
                this.header,
                this.weight,
                this.alignment,
                this.shape,
                localComposer,
                changed,
                this.spacing);
        return Unit.INSTANCE;
    }
}
