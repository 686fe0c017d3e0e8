/*
 * A Function0 bound to one activity, where actionId picks the action run on invoke: opening Wi-Fi
 * settings, retrying or reapplying an update, building a view model factory, resetting
 * registration, starting an update check, or checking that the activity is alive. Most branches
 * return Unit; id 3 returns the factory and any id outside 0 to 8 returns a Boolean.
 */
package unnamed;

import android.content.Intent;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.SelectionActivityCompose;

import java.util.Objects;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function0;

public final class SelectionActionSupplier implements Function0 {

    public final SelectionActivityCompose activity;
    public final byte actionId;

    public SelectionActionSupplier(SelectionActivityCompose selectionActivity, byte actionId) {
        this.activity = selectionActivity;
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {

        byte actionId = this.actionId;
        final Unit unit = Unit.INSTANCE;
        // Ids 0 and 4 both open Wi-Fi settings through the activity's result launcher, so the
        // outcome comes back to the activity; id 7 uses startActivity and gets no result.
        if (actionId == 0) {
            final SelectionActivityCompose activity = this.activity;
            final ActivityResultLauncher vpnSettingsLauncher = activity.resultLauncher;
            final Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
            vpnSettingsLauncher.launch((Intent)wifiSettingsIntent);

        } else if (actionId == 1) {
            final SelectionActivityCompose activity = this.activity;
            // The install prompt is hidden before either path, so it closes whether the retry
            // starts or fails.
            activity.installPrompt.setValue(Boolean.FALSE);

            if (activity.pendingApkUrl != null) {
                final String apkUrl = activity.pendingApkUrl;
                activity.startUpdateDownload(apkUrl);

            } else {
                // Without a stored URL the download cannot restart, so the download id is reported
                // with the error and a toast tells the user.
                ErrorReporter.logError(activity, 7003, LogSource.SYSTEM, null, "retry_without_url downloadID=" + activity.downloadId, null, 40);
                PreferenceMigrator.showToast(activity, activity.getString(R.string.toast_error_checking_updates));
            }

        } else if ((actionId == 2)) {

            final SelectionActivityCompose activity3 = this.activity;
            activity3.installPrompt.setValue(Boolean.FALSE);
            activity3.reapplyUpdateInfo();

        } else if (actionId == 3) {

            final SelectionActivityCompose activity4 = this.activity;

            // requireNonNull fails fast with NullPointerException if the activity has no
            // Application.
            return new AppViewModelFactory(Objects.requireNonNull(activity4.getApplication()), (byte)1);

        } else if (actionId == 4) {

            final SelectionActivityCompose activity5 = this.activity;
            final ActivityResultLauncher vpnSettingsLauncher5 = activity5.resultLauncher;

            final Intent vpnSettingsIntent5 = new Intent("android.settings.WIFI_SETTINGS");
            vpnSettingsLauncher5.launch((Intent)vpnSettingsIntent5);

        } else if (actionId == 5) {

            final SelectionActivityCompose activity6 = this.activity;

            activity6.clearRegistrationFlag();
            activity6.setOfflineMode(false);
            // refreshHome runs last, after the registration flag is cleared and offline mode is
            // turned off.
            activity6.refreshHome();

        } else if (actionId == 6) {

            final SelectionActivityCompose activity0 = this.activity;
            // The update check starts only when the session is both current and valid and a policy
            // manager exists; otherwise this action does nothing.
            if (activity0.isSessionCurrent() && activity0.isSessionValid()) {

                final UpdatePolicyManager policyManager = activity0.getPolicyManager();

                if (policyManager != null) {
                    final boolean flag = true;

                    final SelectionEventHandler eventCallback = new SelectionEventHandler(activity0, (byte)2);
                    CoroutineLauncher.launch(policyManager.scope, null, null, new UpdateLaunchBlock(policyManager, flag, eventCallback, null), 3);
                }
            }

        } else if (actionId == 7) {

            final SelectionActivityCompose activity7 = this.activity;
            final String wifiSettingsAction7 = "android.settings.WIFI_SETTINGS";
            final Intent wifiSettingsIntent7 = new Intent(wifiSettingsAction7);
            activity7.startActivity((Intent)wifiSettingsIntent7);

        } else if (actionId == 8) {
            final MetricsSink context = en4.b;
            // en4.b is acted on only while its Z field holds this same activity.
            if (context.Z == this.activity) {
                context.c();
            }

        } else {
            final SelectionActivityCompose activity9 = this.activity;
            // True only while the activity is neither finishing nor destroyed.
            return !activity9.isFinishing() && !activity9.isDestroyed();
        }
        return unit;
    }
}
