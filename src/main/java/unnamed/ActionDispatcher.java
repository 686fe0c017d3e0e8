/*
 * Adapts a stored target and a kind byte into a one-argument function: each invoke casts its
 * argument to a83, passes it with the target and two zeros to one of a83's static methods chosen
 * by kind, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher extends da2 implements Function1 {
    public final byte kind;
    public final b83 target;

    public ActionDispatcher(b83 target, byte kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b2 = this.kind;
        Unit unit = Unit.INSTANCE;
        b83 target = this.target;
        // Kinds 1 and 2 take the same branch, and any kind other than 0, 1 or 2, negative values
        // included, falls to the default call rather than being rejected.
        switch (b2) {
            case 0:
                a83.g((a83) obj, target, 0, 0);
                return unit;
            case 1:
                a83.j((a83) obj, target, 0, 0);
                return unit;
            case 2:
                a83.j((a83) obj, target, 0, 0);
                return unit;
            default:
                a83.k((a83) obj, target, 0, 0);
                return unit;
        }
    }
}
