package g8;

import com.beltetec.ioliving.ui.LoginActivityCompose;

import kotlin.jvm.functions.Function0;

/** The factory that makes the login screen's view models (kind 0: login, 1: session). */
public final class OwnerFactory implements Function0 {
    public final LoginActivityCompose activity;
    public final int kind;

    public OwnerFactory(LoginActivityCompose activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
