package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** Stand-in for activity-compose's ManagedActivityResultLauncher: launches through the holder the effect keeps current. */
public final class ResultLauncherHolder extends ActivityResultLauncher {
    private final LauncherState holder;

    public ResultLauncherHolder(LauncherState holder) {
        this.holder = holder;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        // The options are dropped in this stub, unlike activity-compose, which passes them on to
        // the registered launcher.
        holder.launch(input);
    }

    @Override
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public ActivityResultContract getContract() {
        return holder.launcher.getContract();
    }
}
