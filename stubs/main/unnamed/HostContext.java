package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for androidx.activity's ComponentActivity under the name the Compose screens extend
 * (renamed: HostContext). The served ComponentActivity (1.2.4) does the work; this adds the members
 * the screens call under other forms: registerForResult(callback, contract) (= registerLauncher =
 * v) and getDefaultViewModelCreationExtras.
 */
public class HostContext extends ComponentActivity {
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.EMPTY;
    }
}
