package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the Compose runtime's rememberSaveable (renamed: SaveableUtils.c): the value made by
 * init, remembered while the inputs stay the same. No saved instance state is restored here.
 */
public final class SaveableUtils {
    private SaveableUtils() {
    }

    public static Object c(Object[] inputs, Function0 init, Composer composer, int changed) {
        boolean inputsChanged = composer.changed(Arrays.asList(inputs));
        Object value = composer.rememberedValue();
        if (inputsChanged || value == EmptyComposerSlot.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
