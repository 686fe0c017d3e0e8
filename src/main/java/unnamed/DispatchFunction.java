/*
 * A Function1 whose kind byte picks one of three callbacks over a payload and flag fixed at
 * construction: kind 0 applies the flag to both parts of an hl0 and wraps the argument, kind 1
 * toggles a Boolean MutableState, and any other kind forwards a String to a wrapped Function1.
 * Only kind 0 returns something other than Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {

    public final Object payload;

    public final boolean flag;

    public final byte kind;

    public DispatchFunction(hl0 pair, boolean flag) {
        this.kind = 0;
        this.payload = pair;
        this.flag = flag;
    }

    /**
     * Callers choose the kind here; any value other than 0 and 1 selects the forwarding branch.
     */
    public DispatchFunction(boolean flag, Object payload, byte zero) {
        this.kind = zero;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final Function1 function1 = (Function1) this.payload;
                final String s = (String) o;
                String tag = s;
                final String value = tag;
                // A null argument throws NullPointerException here even when flag is false.
                value.getClass();
                final boolean flag = this.flag;
                boolean valuesToTag = flag;
                if (valuesToTag) {
                    function1.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 1 : {
                final MutableState atomicRef = (MutableState) this.payload;
                // The Boolean argument is cast but its value is not used; the toggle depends only
                // on flag, so with flag true a stored false becomes true on one call and false
                // again on the next.
                final Boolean b = (Boolean) o;
                Boolean valueToFlip = b;
                final boolean equals = valueToFlip;
                final boolean ignored = equals;
                final boolean flipAlone = this.flag;
                boolean valuesToTag = flipAlone;
                if (valuesToTag) {
                    atomicRef.setValue(Boolean.valueOf(((Boolean) atomicRef.getValue()).booleanValue() ^ true));
                }
                return Unit.INSTANCE;
            }
            case 0 : {
                final hl0 config = (hl0) this.payload;
                final lf2 product = (lf2) o;
                // The byte round trip leaves the flag unchanged, so both calls below receive
                // this.flag.
                byte valuesToTag = (byte) (this.flag ? 1 : 0);
                final byte resolvedFlag = (byte) (valuesToTag != 0 ? 1 : 0);

                boolean selectedDevice = (resolvedFlag == 1);
                config.primary.h(selectedDevice);

                config.secondary.f(resolvedFlag == 1);

                return new dt(product, config);
            }
        }
    }
}
