package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Compose runtime's effects (renamed: hf5.d = EffectHandler.launchedEffect/run =
 * ComposeEffects.launchedEffect = Effects.launched = EffectUtils.runEffect = LaunchedEffects.b;
 * hf5.a = DisposableEffect): each is remembered under its keys, so it starts when it enters the
 * composition, restarts when a key changes and stops when it leaves.
 */
public final class EffectHandler {
    private EffectHandler() {
    }

    /** LaunchedEffect(key1) { block }: the suspend block runs on the main dispatcher. */
    public static void launchedEffect(Object block, Composer composer, Object key1) {
        boolean changed = composer.changed(key1);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyComposerSlot.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(block));
        }
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyComposerSlot.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(block));
        }
    }

    /** DisposableEffect(key1) { effect }: effect returns what onDispose does. */
    public static void disposableEffect(Object key1, Function1 effect, Composer composer) {
        boolean changed = composer.changed(key1);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyComposerSlot.EMPTY) {
            composer.updateRememberedValue(new i51(effect));
        }
    }
}
