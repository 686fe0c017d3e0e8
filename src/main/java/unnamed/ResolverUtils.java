/*
 * Coroutine-context helpers plus a TextView line-height setter. combineOr merges two contexts,
 * refolding them first when a fold flags either; resolveLeft adds the default dispatcher when the
 * merge lacks a continuationKey element; dispatchToParent finds the nearest UndispatchedFrame
 * among a continuation's callers and stores a context on it.
 */
package unnamed;

import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public abstract class ResolverUtils {
    public static final CoroutineContext combineOr(CoroutineContext coroutineContextHolder, CoroutineContext coroutineContextHolder2, boolean z) {
        // Each context is folded from FALSE with FoldOperation mode 19; the two Boolean results
        // choose the path below.
        boolean booleanValue = ((Boolean) coroutineContextHolder.fold(new FoldOperation((byte) 19), Boolean.FALSE)).booleanValue();
        boolean booleanValue2 = ((Boolean) coroutineContextHolder2.fold(new FoldOperation((byte) 19), Boolean.FALSE)).booleanValue();
        if (!booleanValue && !booleanValue2) {
            // Plain join, where elements of the second context replace same-key elements of the
            // first.
            return coroutineContextHolder.plus(coroutineContextHolder2);
        }
        FoldOperation foldOperation = new FoldOperation((byte) 20);
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        // The first context is always refolded through mode 20 onto the empty context; the second
        // only through mode 21, and only when its own flag is set.
        CoroutineContext coroutineContextHolder3 = (CoroutineContext) coroutineContextHolder.fold(foldOperation, emptyContext);
        if (booleanValue2) {
            coroutineContextHolder2 = (CoroutineContext) coroutineContextHolder2.fold(new FoldOperation((byte) 21), emptyContext);
        }
        return coroutineContextHolder3.plus(coroutineContextHolder2);
    }

    public static final CoroutineContext resolveLeft(CoroutineScope coroutineScope, CoroutineContext coroutineContextHolder) {
        CoroutineContext combined = combineOr(coroutineScope.getCoroutineContext(), coroutineContextHolder, true);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        // The default dispatcher is added only when the merge is not already that dispatcher and
        // holds nothing under Alignments.continuationKey.
        return (combined == coroutineDispatcher || combined.get(Alignments.continuationKey) != null) ? combined : combined.plus(coroutineDispatcher);
    }

    public static void setLineSpacingCompat(TextView textView, int i) {
        Scaffold.checkNonNegative(i);
        // The extra spacing is the target minus the font's line height: target 20 and metrics 16
        // give extra 4 at multiplier 1; equal values change nothing.
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        if (i != fontMetricsInt) {
            textView.setLineSpacing(i - fontMetricsInt, 1.0f);
        }
    }

    public static final UndispatchedFrame dispatchToParent(Continuation continuation2, CoroutineContext coroutineContextHolder, Object obj) {
        UndispatchedFrame result;
        // Only stack frames are searched, and only when the context holds an element under
        // ContextKeys.undispatchedKey.
        if ((continuation2 instanceof StackFrame) && coroutineContextHolder.get(ContextKeys.undispatchedKey) != null) {
            StackFrame frame = (StackFrame) continuation2;
            while (true) {
                // A FrameBoundary or the end of the chain ends the walk with null; the start frame
                // is checked only as a boundary, never as an UndispatchedFrame.
                if (frame instanceof FrameBoundary) {
                    result = null;
                    break;
                }
                frame = frame.getCallerFrame();
                if (frame == null) {
                    result = null;
                    break;
                }
                if (frame instanceof UndispatchedFrame) {
                    result = (UndispatchedFrame) frame;
                    break;
                }
            }
            if (result != null) {
                result.storeContext(coroutineContextHolder, obj);
            }
            return result;
        }
        return null;
    }
}
