package unnamed;

import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import kotlin.jvm.functions.Function0;

/**
 * Where the chart screen's view model comes from: kind 1 the screen's view model store, kind 0 its
 * default factory (which hands the view model its SavedStateHandle), kind 2 its creation extras.
 */
public final class ViewModelSource implements Function0 {
    public final TemperatureChartActivityCompose activity;
    public final byte kind;

    public ViewModelSource(TemperatureChartActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
