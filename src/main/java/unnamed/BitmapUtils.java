/*
 * Holds three static ComposableBlock instances that are built once, when the class initializes.
 * Each one wraps a lambda object chosen by a byte kind and is tagged with a fixed integer key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapUtils {
    public static final ComposableBlock primaryCache;
    public static final ComposableBlock secondaryCache;
    public static final ComposableBlock tertiaryCache;

    static {
        ThemedLambdaDispatcher1 dispatcher = new ThemedLambdaDispatcher1((byte)17);
        // The three blocks differ only in their key and their wrapped lambda. All of them pass
        // false as the second argument.
        primaryCache = new ComposableBlock(-1064999252, false, dispatcher);
        ChartLambda spacer = new ChartLambda((byte)9);
        secondaryCache = new ComposableBlock(-797883406, false, spacer);
        ChartLambda axisRenderer = new ChartLambda((byte)10);
        tertiaryCache = new ComposableBlock(634378075, false, axisRenderer);
    }
}
