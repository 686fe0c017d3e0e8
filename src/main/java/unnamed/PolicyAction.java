package unnamed;

import android.content.Intent;

import com.beltetec.ioliving.ui.SelectionActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The update policy dialog's second button (kind 0): with a blocking update that can't be
 * downloaded, the network settings; otherwise "remind me later", which hides the dialog for a day.
 */
public final class PolicyAction implements Function0 {
    public final UpdateInfo info;
    public final SelectionActivityCompose activity;
    public final byte kind;

    public PolicyAction(UpdateInfo info, SelectionActivityCompose activity, byte kind) {
        this.info = info;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (info.isBlocking()) {
            activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            return Unit.INSTANCE;
        }
        activity.showUpdateDialog.setValue(Boolean.FALSE);
        UpdatePolicyManager policy = activity.getPolicyManager();
        if (policy != null) {
            // applyUpdateInfo's reminder shows the dialog again only after this moment.
            policy.prefs.edit().putLong("recommended_reminder_until", System.currentTimeMillis() + 24L * 60 * 60 * 1000).apply();
        }
        return Unit.INSTANCE;
    }
}
