/*
 * Creates MutableState values with the default policy and keeps one per composition slot.
 */
package unnamed;

import sun.misc.Unsafe;

import kotlin.coroutines.Continuation;

public abstract class StateUtils {

    public static MutableState createCompleted(Object obj) {
        StatePolicy policy = StatePolicy.DEFAULT;
        return new MutableState(obj, policy);
    }

    public static final MutableState rememberMutableState(Object obj, Composer composer) {
        Object remembered = composer.rememberedValue();
        // The first call stores a new state; every call then sets its value to obj, so one object
        // tracks the latest argument.
        if (remembered == EmptyComposerSlot.EMPTY) {
            remembered = createCompleted(obj);
            composer.updateRememberedValue(remembered);
        }
        MutableState av = (MutableState) remembered;
        av.setValue(obj);
        return av;
    }
}
