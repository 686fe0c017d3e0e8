/*
 * Composes the login form from state held on the activity, and runs the login when the button is
 * clicked. Until readyState is true, only an empty group is composed. Remembered lambdas write
 * each keystroke back into usernameState and passwordState, so the next recomposition shows it.
 * The button's click checks both fields, clears errorState, sets loadingState and starts the
 * request on the LoginViewModel. The SessionCallback given to that request later clears
 * loadingState, and either sets errorState or opens the selection screen. So this composition and
 * that callback share errorState and loadingState.
 */
package g2;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.LoginActivityCompose;

import f8.LoginViewModel;
import g8.SessionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.EmptyComposerSlot;
import unnamed.ModifierCompanion;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.TextFields;
import unnamed.rh6;

/**
 * The login screen's content (kind 3): once the stored account is loaded, the e-mail and password
 * fields, the error of the last try and the login button, which is off while a login runs.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final LoginActivityCompose activity;

    public ContentLambda(int kind, LoginActivityCompose activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int changed = (Integer) b;
        // A changed value whose low two bits are 2, such as 2, passes false, which lets the
        // composer skip this body; 0, 1 or 3 pass true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            LoginActivityCompose activity = this.activity;
            if ((Boolean) activity.readyState.getValue()) {
                // Each branch uses its own group key, so Compose replaces the content when
                // readyState flips instead of matching slots across branches.
                composer.startReplaceGroup(-204361552);
                Object empty = EmptyComposerSlot.EMPTY;
                // Remembered values come back in slot order: on first composition the slot holds
                // EMPTY and the lambda is made and stored, and later compositions reuse that one
                // instance, so these calls must keep their order.
                Object usernameChange = composer.rememberedValue();
                if (usernameChange == empty) {
                    usernameChange = (Function1) value -> {
                        activity.usernameState.setValue(value);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(usernameChange);
                }
                TextFields.outlinedTextField((String) activity.usernameState.getValue(), (Function1) usernameChange, ModifierCompanion.INSTANCE,
                        StringResources.stringResource(R.string.login_email, composer), composer, 0);
                Object passwordChange = composer.rememberedValue();
                if (passwordChange == empty) {
                    passwordChange = (Function1) value -> {
                        activity.passwordState.setValue(value);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(passwordChange);
                }
                TextFields.outlinedTextField((String) activity.passwordState.getValue(), (Function1) passwordChange, ModifierCompanion.INSTANCE,
                        StringResources.stringResource(R.string.login_password, composer), composer, 0);
                // errorState is null when there is nothing to show; login() sets it for an empty
                // field and SessionCallback sets it for a failed request.
                String error = (String) activity.errorState.getValue();
                if (error != null) {
                    composer.startReplaceGroup(-204128011);
                    TextComposables.text(error, ModifierCompanion.INSTANCE, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142);
                    composer.endGroup(false);
                } else {
                    // An empty group in the no-error case keeps the slot layout the same in both
                    // branches.
                    composer.startReplaceGroup(-204076460);
                    composer.endGroup(false);
                }
                // While a login runs, loading is true and the button is passed enabled = false, so
                // a second request cannot start until SessionCallback resets it.
                boolean loading = (Boolean) activity.loadingState.getValue();
                Object login = composer.rememberedValue();
                if (login == empty) {
                    // The click reads the states only when it is called, not during composition,
                    // so a single remembered instance stays current.
                    login = (kotlin.jvm.functions.Function0) () -> {
                        login(activity);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(login);
                }
                rh6.a((kotlin.jvm.functions.Function0) login, ModifierCompanion.INSTANCE, !loading, null, null, null, null, null,
                        ComposableLambdas.rememberLambda(-1063140338, (kotlin.jvm.functions.Function3) (scope, c, ch) -> {
                            TextComposables.text(StringResources.stringResource(R.string.text_login, (Composer) c), ModifierCompanion.INSTANCE, 0L,
                                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 262142);
                            return Unit.INSTANCE;
                        }, composer), composer, 805306368, 504);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-203797196);
                composer.endGroup(false);
            }
        } else {
            // Nothing relevant changed, so the previously composed output is kept as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Both fields are needed; the login then runs and its answer comes to the screen. */
    private static void login(LoginActivityCompose activity) {
        String username = ((String) activity.usernameState.getValue()).trim();
        String password = (String) activity.passwordState.getValue();
        if (username.isEmpty() || password.isEmpty()) {
            // An empty field returns before loadingState is touched, so the button stays enabled
            // for another try.
            activity.errorState.setValue(activity.getString(R.string.error_field_required));
            return;
        }
        // The old error is cleared and loading is set before the request starts, so the form shows
        // neither a stale error nor an enabled button while the request runs.
        activity.errorState.setValue(null);
        activity.loadingState.setValue(true);
        ((LoginViewModel) activity.loginViewModel.getValue()).login(activity, username, password, new SessionCallback(activity, 0));
    }
}
