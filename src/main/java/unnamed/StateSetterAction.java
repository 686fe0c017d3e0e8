package unnamed;

import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;
import com.beltetec.ioliving.ui.WeightActivityCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that sets a boolean state to various fixed values.
 */
public final class StateSetterAction implements Function0 {
    public final byte mode;
    public final MutableState state;

    public StateSetterAction(MutableState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * Most modes set a fixed value; mode 0 stores null and unknown modes store false.
     */
    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                int chartFlags = TemperatureChartActivityCompose.NO_FLAGS;
                this.state.setValue((Object) null);
                break;
            case 1:
                chartFlags = TemperatureChartActivityCompose.NO_FLAGS;
                this.state.setValue(true);
                break;
            case 2:
                chartFlags = TemperatureChartActivityCompose.NO_FLAGS;
                this.state.setValue(false);
                break;
            case 3:
                this.state.setValue(true);
                break;
            case 4:
                this.state.setValue(false);
                break;
            case 5:
                // Toggling assumes the current value is a non-null Boolean; a null left by mode 0
                // makes the unboxing throw.
                this.state.setValue(!(Boolean) this.state.getValue());
                break;
            case 6:
                int weightFlags = WeightActivityCompose.NONE;
                this.state.setValue(false);
                break;
            case 7:
                weightFlags = WeightActivityCompose.NONE;
                this.state.setValue(false);
                break;
            case 8:
                this.state.setValue(true);
                break;
            case 9:
                this.state.setValue(false);
                break;
            case 10:
                this.state.setValue(false);
                break;
            case 11:
            default:
                this.state.setValue(false);
        }

        return Unit.INSTANCE;
    }
}
