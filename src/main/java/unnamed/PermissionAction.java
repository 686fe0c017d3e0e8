/*
 * Function0 action with two modes, set by which constructor is used. Type 0 opens the app's system
 * details settings, may finish the task, and then invokes the given callback. Type 1 drives the
 * update prompt of a SelectionActivityCompose: it starts a download or launches an update job.
 * Both modes return Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.beltetec.ioliving.ui.SelectionActivityCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionAction implements Function0 {

  public final byte type;
  public final Activity activity;
  public final boolean finishAfter;
  public final Object callback;

  public PermissionAction(Activity activity, boolean b, Function0 callback) {
    this.type = 0;
    this.activity = activity;
    this.finishAfter = b;
    this.callback = callback;
  }

  public PermissionAction(boolean b, SelectionActivityCompose activity, UpdateInfo callback) {
    this.type = 1;
    this.finishAfter = b;
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    switch (this.type) {
      case 0:
        {
          Function0 action = (Function0) this.callback;
          Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
          // The package URI is built from the activity's own package name, so the settings screen
          // shows this app.
          Uri uri = Uri.fromParts("package", this.activity.getPackageName(), null);
          intent.setData(uri);
          this.activity.startActivity(intent);
          // finishAffinity runs only after startActivity, so the settings screen is already
          // requested before the task closes.
          if (this.finishAfter) {
            this.activity.finishAffinity();
          }
          // The callback runs last in this mode, whether or not the task was finished.
          action.invoke();
          break;
        }
      default:
        {
          SelectionActivityCompose activity = (SelectionActivityCompose) this.activity;
          UpdateInfo info = (UpdateInfo) this.callback;
          int i = SelectionActivityCompose.DEFAULT_INT;
          // In mode 1, finishAfter picks the path: true hides the dialog and downloads the apk
          // URL, using an empty string when it is null; false launches an update job on the policy
          // manager's scope, and that step is skipped when there is no manager.
          if (this.finishAfter) {
            activity.showUpdateDialog.setValue(Boolean.FALSE);
            String str = info.apk.url;
            activity.startUpdateDownload(str == null ? "" : str);
          } else {
            UpdatePolicyManager updatePolicyManager = activity.getPolicyManager();
            if (updatePolicyManager != null) {
              SelectionEventHandler handler = new SelectionEventHandler(activity, (byte) 1);
              CoroutineLauncher.launch(
                  updatePolicyManager.scope,
                  null,
                  null,
                  new UpdateLaunchBlock(updatePolicyManager, true, handler, null),
                  3);
            }
          }
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
