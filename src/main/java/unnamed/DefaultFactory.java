package unnamed;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two no-argument lambdas of the blast chilling list: kind 13 makes the factory of the device
 * details view model, kind 14 is the "session ready" callback of a fetch nothing waits for.
 */
public final class DefaultFactory implements Function0 {
    public final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 13) {
            return new ViewModelProvider.NewInstanceFactory();
        }
        return Unit.INSTANCE;
    }
}
