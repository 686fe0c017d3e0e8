/*
 * Returns five fixed unnamed.CompositionLocal objects, each built with null, where Compose UI
 * returns typed ProvidableCompositionLocal values.
 */
package androidx.compose.ui.platform;

import unnamed.CompositionLocal;

/**
 * Stand-in for Compose UI's Android composition locals (renamed members b = LocalContext,
 * c = LocalResources): the host view (unnamed.ComposeHostView) provides their values.
 */
public final class AndroidCompositionLocals_androidKt {
    private static final CompositionLocal LocalContext = new CompositionLocal(null);
    private static final CompositionLocal LocalResources = new CompositionLocal(null);
    private static final CompositionLocal LocalConfiguration = new CompositionLocal(null);
    private static final CompositionLocal LocalLifecycleOwner = new CompositionLocal(null);
    private static final CompositionLocal LocalView = new CompositionLocal(null);

    private AndroidCompositionLocals_androidKt() {
    }

    public static CompositionLocal getLocalContext() {
        return LocalContext;
    }

    public static CompositionLocal getLocalResources() {
        return LocalResources;
    }

    public static CompositionLocal getLocalConfiguration() {
        return LocalConfiguration;
    }

    public static CompositionLocal getLocalLifecycleOwner() {
        return LocalLifecycleOwner;
    }

    public static CompositionLocal getLocalView() {
        return LocalView;
    }
}
