package unnamed;

import com.beltetec.ioliving.ui.BlastChillingActivityCompose;

import kotlin.jvm.functions.Function0;

/** The store the blast chilling list keeps its view models in. */
public final class ViewModelStoreSupplier implements Function0 {
    public final BlastChillingActivityCompose activity;
    public final byte kind;

    public ViewModelStoreSupplier(BlastChillingActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return activity.getViewModelStore();
    }
}
