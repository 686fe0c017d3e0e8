package unnamed;

import com.beltetec.ioliving.ui.TemperatureSamplesActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The temperature history's actions, by kind: 0 leaves the screen, 1 fetches the history again, 2 goes back to the list of places. */
public final class SamplesCallback implements Function0 {
    public final TemperatureSamplesActivityCompose activity;
    public final byte kind;

    public SamplesCallback(TemperatureSamplesActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        HistoryViewModel viewModel = (HistoryViewModel) activity.viewModel.getValue();
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                viewModel.reload();
                break;
            default:
                viewModel.select(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
