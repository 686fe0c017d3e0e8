package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.beltetec.ioliving.ui.BlastChillingActivityCompose;

import kotlin.jvm.functions.Function0;

/**
 * The factory of the blast chilling list's application view models (events, latest temperatures,
 * uploads; kinds 0, 2 and 3), each built with the application.
 */
public final class ViewModelProducer implements Function0 {
    public final BlastChillingActivityCompose activity;
    public final byte kind;

    public ViewModelProducer(BlastChillingActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
    }
}
