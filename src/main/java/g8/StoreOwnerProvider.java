package g8;

import com.beltetec.ioliving.ui.LoginActivityCompose;

import kotlin.jvm.functions.Function0;

/** The store of the login screen's view models (kind 0: login, 2: session), as their lazies ask for it. */
public final class StoreOwnerProvider implements Function0 {
    public final LoginActivityCompose activity;
    public final int kind;

    public StoreOwnerProvider(LoginActivityCompose activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return activity.getViewModelStore();
    }
}
