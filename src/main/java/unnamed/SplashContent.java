/*
 * Builds the splash screen from the activity's observable state and supplies the callbacks that
 * the screen hands to its buttons and scanner. Each instance does one job, picked by kind, and
 * must be called through the interface that fits that kind. Composing reads
 * installPermissionMissing, loading, errorMessage, showRetry, showActions and appVersion, so a
 * change to any of them redraws the column. The retry and scan callbacks both end in attemptLogin
 * on the same activity; retry reuses lastStatusCode.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The launcher's content and its callbacks, chosen by kind. 0 composes the screen: the install
 * permission request while it is missing, else the wait, the error, the retry button and the
 * registration QR scanner, and the app version. 1 closes the screen, 2 retries the last code, 3
 * takes a scanned code, 4 and 5 are the labels of the settings and retry buttons.
 */
public final class SplashContent implements Function0, Function1, Function2, Function3 {
    /**
     * The activity whose state is read and whose methods are called; every SplashContent made
     * inside the screen shares it.
     */
    public final SplashScreenActivityCompose activity;
    /**
     * Selects the behaviour; the no-argument invoke accepts only 1 and 2, so an instance of
     * another kind must not be called without arguments.
     */
    public final byte kind;

    public SplashContent(SplashScreenActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 1 or 2 throws here; for example, kind 3 called with no argument is
        // an error, because it expects the scanned text.
        switch (this.kind) {
            case 1:
                this.activity.finish();
                break;
            case 2: {
                Integer code = this.activity.lastStatusCode;
                // Without a code there is nothing to retry: the scanner is still there.
                if (code != null) {
                    this.activity.attemptLogin(code);
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown splash callback " + this.kind);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scanned) {
        // A registration code is a number; anything else is refused like an unknown code.
        Integer code = StringsKt.toIntOrNull(((String) scanned).trim());
        // The text is trimmed before parsing, so " 1234 " becomes 1234 and goes to attemptLogin,
        // while "abc" or a blank scan gives null and passes status 2 instead.
        if (code == null) {
            this.activity.showTokenError(2);
        } else {
            this.activity.attemptLogin(code);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a button label; kind 5 gives the retry text and any other kind, 4 here, gives the
     * install-settings text. The row scope and flags are not used.
     */
    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        TextComposables.text(StringResources.stringResource(this.kind == 5 ? R.string.action_retry : R.string.splash_install_permission_action, (Composer) composer),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }

    /**
     * Composes the screen whatever the kind, because this form does not check it.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedFlags;
        SplashScreenActivityCompose activity = this.activity;
        // Skips the whole body when the low flag bits show nothing changed and the composer allows
        // skipping; skipToGroupEnd keeps its position in step.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The column holds everything, one item under the other.
        composer.startReusableNode();
        // The column node is created only while inserting; on later passes the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(ComposeNodeFactory.constructor);
        } else {
            composer.useNode();
        }
        // The modifier is set on every pass, whether the node is new or reused.
        Updater.set(ComposeNodeFactory.setModifier, composer, ModifierCompanion.INSTANCE);
        // While the permission is missing, this branch replaces all the registration UI; the
        // version line below appears in both branches.
        if ((Boolean) activity.installPermissionMissing.getValue()) {
            composer.startReplaceGroup(-1183950271);
            TextComposables.text(StringResources.stringResource(R.string.splash_install_permission, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
            // The settings button calls the activity's openInstallSettings through a DispatchTask
            // that names that method, and kind 4 gives its label.
            rh6.a(new DispatchTask(0, activity, SplashScreenActivityCompose.class, "openInstallSettings", "openInstallSettings()V", 0, (byte) 9), null, true, null, null, null, null, null,
                    ComposableLambdas.rememberLambda(-1183950272, new SplashContent(activity, (byte) 4), composer), composer, 0, 506);
            composer.endGroup(false);
        } else {
            // Every branch opens and closes its own replace group with a distinct key, even an
            // empty one, so the composer can tell which branch was drawn before.
            composer.startReplaceGroup(-1183950273);
            if ((Boolean) activity.loading.getValue()) {
                composer.startReplaceGroup(-1183950274);
                TextComposables.text(StringResources.stringResource(R.string.splash_loading, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262142);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1183950275);
                composer.endGroup(false);
            }
            // The value is cast to String and checked with isEmpty, so this state must hold a
            // non-null string; an empty string hides the error line.
            String errorMessage = (String) activity.errorMessage.getValue();
            if (!errorMessage.isEmpty()) {
                composer.startReplaceGroup(-1183950276);
                TextComposables.text(errorMessage, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1183950277);
                composer.endGroup(false);
            }
            if ((Boolean) activity.showRetry.getValue()) {
                composer.startReplaceGroup(-1183950278);
                // On click the retry button runs kind 2, which does nothing while lastStatusCode
                // is null; kind 5 gives its label.
                rh6.a(new SplashContent(activity, (byte) 2), null, true, null, null, null, null, null,
                        ComposableLambdas.rememberLambda(-1183950279, new SplashContent(activity, (byte) 5), composer), composer, 0, 506);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1183950280);
                composer.endGroup(false);
            }
            // The scanner is the registration's action: its own buttons close or start the camera.
            if ((Boolean) activity.showActions.getValue()) {
                composer.startReplaceGroup(-1183950281);
                // The scanner gets kind 1 to close the screen and kind 3 to receive the scanned
                // text.
                LoginQrScreenKt.LoginQrScreen(new SplashContent(activity, (byte) 1), new SplashContent(activity, (byte) 3), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1183950282);
                composer.endGroup(false);
            }
            // Closes the outer group opened for the registration branch.
            composer.endGroup(false);
        }
        TextComposables.text((String) activity.appVersion.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        // Pairs with startReusableNode above and ends the column.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
