package g8;

import com.beltetec.ioliving.ui.LoginActivityCompose;

import kotlin.jvm.functions.Function0;

/**
 * The login screen's view models' store (even kinds) and creation extras (odd kinds), as their
 * lazies ask for them.
 */
public final class StoreOwnerProvider implements Function0 {
    public final LoginActivityCompose activity;
    public final int kind;

    public StoreOwnerProvider(LoginActivityCompose activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind % 2 == 0 ? activity.getViewModelStore() : activity.getDefaultViewModelCreationExtras();
    }
}
