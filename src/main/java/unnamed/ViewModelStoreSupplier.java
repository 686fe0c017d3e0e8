package unnamed;


import kotlin.jvm.functions.Function0;

/** The store a blast chilling screen keeps its view models in. */
public final class ViewModelStoreSupplier implements Function0 {
    public final HostContext activity;
    public final byte kind;

    public ViewModelStoreSupplier(HostContext activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return activity.getViewModelStore();
    }
}
