package unnamed;

import com.beltetec.ioliving.ui.TemperatureSamplesActivityCompose;

import kotlin.jvm.functions.Function0;

/**
 * Where the history screen's view model comes from: kind 1 the screen's view model store, kind 0
 * its default factory (which makes an AndroidViewModel from the application).
 */
public final class SamplesViewModelSource implements Function0 {
    public final TemperatureSamplesActivityCompose activity;
    public final byte kind;

    public SamplesViewModelSource(TemperatureSamplesActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 1 ? activity.getViewModelStore() : activity.getDefaultViewModelProviderFactory();
    }
}
