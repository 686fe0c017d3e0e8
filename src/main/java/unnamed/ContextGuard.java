/*
 * Abstract context wrapper built with no base context, plus a static check on whether a context's
 * resources are WrappedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextGuard extends ContextWrapper {
    public static final Object placeholder = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            int mode = CompatFlags.mode;
        }
    }

    protected ContextGuard() {
        // With a null base, calls that delegate to the base context cannot work until a base is
        // attached.
        super(null);
    }
}
