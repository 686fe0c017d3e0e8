package unnamed;

import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * OK on the chart screen's queued-upload dialog (kind 5): the upload worker sends the stored row,
 * so the screen stops following it and closes.
 */
public final class fu3 implements Function0 {
    public final TemperatureChartActivityCompose activity;
    public final MutableState uploadStatus;
    public final byte kind;

    public fu3(TemperatureChartActivityCompose activity, MutableState uploadStatus, byte kind) {
        this.activity = activity;
        this.uploadStatus = uploadStatus;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        activity.getViewModel().clearQueuedUpload(((SubmissionState) uploadStatus.getValue()).operationId);
        activity.finish();
        return Unit.INSTANCE;
    }
}
