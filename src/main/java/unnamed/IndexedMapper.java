/*
 * A one-argument function that casts its input to cm1 and calls one of two methods with the stored
 * index, chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexedMapper extends da2 implements Function1 {
    public final byte kind;
    public final int index;

    public IndexedMapper(int index, byte kind) {
        super(1);
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 all call U0(index); any other kind, for example 4, calls N0(index). An
        // argument that is not a cm1 throws ClassCastException.
        int index = this.index;
        switch (kind) {
            case 0:
                cm1 get = (cm1) obj;
                return get.U0(index);
            case 1:
                cm1 get2 = (cm1) obj;
                return get2.U0(index);
            case 2:
                cm1 get3 = (cm1) obj;
                return get3.U0(index);
            case 3:
                cm1 get4 = (cm1) obj;
                return get4.U0(index);
            default:
                cm1 get5 = (cm1) obj;
                return get5.N0(index);
        }
    }
}
