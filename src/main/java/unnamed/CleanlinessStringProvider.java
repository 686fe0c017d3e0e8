/*
 * Supplies ViewModel plumbing from a CleanlinessActivityCompose as a Kotlin Function0, so one
 * class serves two lookups chosen by a stored selector byte.
 */
package unnamed;

import com.beltetec.ioliving.ui.CleanlinessActivityCompose;
import kotlin.jvm.functions.Function0;

/**
 * Picks by `kind`: 0 returns the activity's `getDefaultViewModelProviderFactory()`. Any other value returns
 * `getViewModelStore()`.
 */
public final class CleanlinessStringProvider implements Function0 {
    public final byte kind;
    public final CleanlinessActivityCompose activity;

    public CleanlinessStringProvider(CleanlinessActivityCompose activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // The activity is used through HostContext, which the language requires it to be
        // assignable to.
        HostContext host = this.activity;

        switch (kind) {
            case 0:
                return host.getDefaultViewModelProviderFactory();
            default:
                return host.getViewModelStore();
        }
    }
}
