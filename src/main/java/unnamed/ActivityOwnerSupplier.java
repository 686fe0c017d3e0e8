package unnamed;

import com.beltetec.ioliving.ui.SelectionActivityCompose;

import kotlin.jvm.functions.Function0;

/** What the home screen's view models are kept in: kinds 0 and 2 its store, 1 and 3 its creation extras. */
public final class ActivityOwnerSupplier implements Function0 {
    public final SelectionActivityCompose activity;
    public final byte kind;

    public ActivityOwnerSupplier(SelectionActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind % 2 == 0 ? activity.getViewModelStore() : activity.getDefaultViewModelCreationExtras();
    }
}
