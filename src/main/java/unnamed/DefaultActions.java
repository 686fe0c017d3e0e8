package unnamed;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fixed actions of the home screen: kinds 2 and 3 are the no-internet dialog's own part of going on
 * offline, kinds 0 and 1 the stalled download's no answer and notice (nothing beyond what the dialogs
 * do), kind 4 makes the delivery devices' view model factory.
 */
public final class DefaultActions implements Function0 {
    public final byte kind;

    public DefaultActions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            return new ViewModelProvider.NewInstanceFactory();
        }
        return Unit.INSTANCE;
    }
}
