package unnamed;

import com.beltetec.ioliving.ui.CleanlinessActivityCompose;

/**
 * Picks by `kind`: 0 returns the activity's `createFactory()`. Any other value returns
 * `getStore()`.
 */
public final class CleanlinessStringProvider implements ActionSupplier {
    public final byte kind;
    public final CleanlinessActivityCompose activity;

    public CleanlinessStringProvider(CleanlinessActivityCompose activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        HostContext host = this.activity;

        switch (kind) {
            case 0:
                return host.createFactory();
            default:
                return host.getStore();
        }
    }
}
