/*
 * Holds a restartable composable that places a Spacer with a modifier built from modifier and
 * block, plus a helper that always throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ComposableUtilsKt {
    public static final void Content(final Modifier modifier,
                                     final Function1 block,
                                     Composer composer,
                                     final int changed) {
        composer.startRestartGroup(-932836462);
        int dirty = composer.changed(modifier) ? 4 : 2;
        dirty |= changed;
        if (composer.changedInstance(block)) {
            dirty |= 32;
        } else {
            dirty |= 16;
        }

        // dirty gets 2 and 16 when neither argument changed. If the caller's changed bits add
        // nothing to bits 1, 2 and 16, dirty & 19 is 18 and the composer may skip. The restart
        // scope then gets a LambdaDispatcher holding the same arguments.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Spacer.spacer(composer, df5.a(modifier, block));
        } else {
            composer.skipToGroupEnd();
        }

        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new LambdaDispatcher(modifier, block, changed, (byte) 6);
        }
    }

    public static final void unsupported() {
        throw new UnsupportedOperationException();
    }
}
