/*
 * Serves as a one-argument function whose action depends on the fixed kind byte: kind 0 shows the
 * owner and returns a DisposeAction of kind 1 for it, while other kinds close the owner's
 * closeable if its flags mark it active and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler extends da2 implements Function1 {
    public final byte kind;
    public final ChannelOwner owner;

    public ActionHandler(ChannelOwner owner, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object argument) {
        byte kind = this.kind;
        ChannelOwner owner = this.owner;
        switch (kind) {
            case 0: {
                // A wrong argument type fails here with ClassCastException, before show() runs.
                ShowEvent showEvent = (ShowEvent) argument;
                owner.show();
                return new DisposeAction(owner, (byte) 1);
            }
            default: {
                ResourceHolder2 resourceHolder2 = (ResourceHolder2) argument;
                if (owner.flags.active) {
                    owner.closeable.close();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
