/*
 * View model that keeps a submission's status, operation id and response code in a state flow and
 * mirrors each change into the saved state handle, so the state outlives process recreation. The
 * constructor restores that state and moves a status with a queued upload id and an active status
 * to UPLOADING. It then either relaunches the upload coroutine in the view-model scope or marks an
 * UPLOADING state that cannot resume as INTERRUPTED. updateState writes both stores together,
 * clearQueuedUpload cancels the job and resets to IDLE, and saveChartItem stores a copy of the
 * current chart item.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SubmissionViewModel extends AndroidViewModel {
    public final UploadRepository repository;
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;
    public final char confirmationTimeout;
    /**
     * Holds the running upload coroutine so that a relaunch or clear can cancel it first.
     */
    public Job uploadJob;

    public LoggerItem chartItem;

    public SubmissionViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);

        this.savedStateHandle = savedStateHandle;
        this.repository = new UploadRepository(application);
        this.confirmationTimeout = '\uea60';

        SubmissionStatus submissionStatus = SubmissionStatus.IDLE;
        String status = (String) savedStateHandle.get("submissionStatus");

        if (status != null) {
            // valueOf throws IllegalArgumentException if the saved name matches no constant.
            SubmissionStatus value = SubmissionStatus.valueOf(status);
            SubmissionStatus[] activeStates = {SubmissionStatus.UPLOADING, SubmissionStatus.QUEUED,
                    SubmissionStatus.INTERRUPTED, SubmissionStatus.SUCCESS};

            // Example: a saved QUEUED with a queuedUploadId becomes UPLOADING, and so does
            // SUCCESS; without the id any status is kept as saved.
            if (savedStateHandle.get("queuedUploadId") != null && CollectionsKt.listOf(activeStates).contains(value)) {
                value = SubmissionStatus.UPLOADING;
            }

            if (value != null) {
                submissionStatus = value;
            }
        }

        String operationId = (String) savedStateHandle.get("operationId");
        Integer responseCode = (Integer) savedStateHandle.get("responseCode");
        // A missing response code defaults to 0.
        int code = (responseCode != null) ? responseCode.intValue() : 0;

        this.uiState = StateFlowKt.MutableStateFlow(new SubmissionState(submissionStatus, operationId, code));
        // Read-only view for observers; all writes go through uiState.
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);

        // Restore chart item from saved state
        this.chartItem = (LoggerItem) savedStateHandle.get("chartItem");

        // Resume upload if needed
        SubmissionStatus[] pendingStates = {SubmissionStatus.UPLOADING, SubmissionStatus.QUEUED,
                SubmissionStatus.INTERRUPTED};

        // Only UPLOADING, QUEUED or INTERRUPTED may resume; any other status skips this block.
        if (CollectionsKt.listOf(pendingStates).contains(((SubmissionState) this.uiState.getValue()).status)) {
            String queuedUploadId = (String) savedStateHandle.get("queuedUploadId");
            String operation = ((SubmissionState) this.uiState.getValue()).operationId;

            if (queuedUploadId != null && operation != null) {
                // Any earlier job is cancelled before the new one replaces it.
                Job job = this.uploadJob;

                if (job != null) {
                    job.cancel(null);
                }

                // Runs in the view-model scope, so the job is cancelled when the view model is
                // cleared.
                this.uploadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null,
                        new SuspendBlock(this, operation, queuedUploadId, null, (byte) 2), 3);
            } else if (((SubmissionState) this.uiState.getValue()).status == SubmissionStatus.UPLOADING) {
                updateState(SubmissionStatus.INTERRUPTED, operation, 0);
            }
        }
    }

    /**
     * Saves the status by its enum name, which the constructor turns back into a status with
     * valueOf, then publishes the new state to the flow.
     */
    public final void updateState(SubmissionStatus status, String operationId, int responseCode) {
        // Convert enum to string for saved state
        String statusName = status.name();
        this.savedStateHandle.set("submissionStatus", statusName);
        this.savedStateHandle.set("operationId", operationId);
        this.savedStateHandle.set("responseCode", responseCode);

        SubmissionState newState = new SubmissionState(status, operationId, responseCode);
        MutableStateFlow flow = this.uiState;
        flow.setValue(newState);
    }

    /**
     * Stores a copy with duplicated measurement byte arrays, so later edits to the live item's
     * measurements do not reach the saved entry; a null item leaves the saved entry unchanged.
     */
    public final void saveChartItem() {
        LoggerItem item = this.chartItem;
        if (item != null) {
            LoggerItem copy = copyChartItem(item);
            this.savedStateHandle.set("chartItem", copy);
        }
    }

    public final void clearQueuedUpload(String operationId) {
        StateFlow flow = this.uiStateFlow;

        // Acts only when the id matches the current operation and the status is not UPLOADING;
        // areEqual treats two nulls as a match, so clearQueuedUpload(null) also resets a state
        // that has no operation id.
        if (Intrinsics.areEqual(operationId, ((SubmissionState) flow.getValue()).operationId)
                && ((SubmissionState) flow.getValue()).status != SubmissionStatus.UPLOADING) {

            Job job = this.uploadJob;
            if (job != null) {
                job.cancel(null);
            }

            // Dropping the saved upload id keeps a recreated view model from relaunching the
            // upload.
            stopPolling();
            this.updateState(SubmissionStatus.IDLE, null, 0);
        }
    }

    /** A restarted screen no longer follows the queued upload. */
    public final void stopPolling() {
        this.savedStateHandle.remove("queuedUploadId");
        this.savedStateHandle.remove("confirmationDeadline");
    }

    public static LoggerItem copyChartItem(LoggerItem item) {
        // Deep copy of the measurement list
        Iterable tempMeasurements = item.temperatureMeasurements;
        // Presized to the source's size, or to 10 when the source is not a collection.
        ArrayList copiedMeasurements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tempMeasurements, 10));

        for (ManufacturerRecord measurement : (Iterable<ManufacturerRecord>) tempMeasurements) {
            byte[] barray = measurement.data;
            // Each byte array is duplicated, so the copy shares no measurement data with the
            // original.
            byte[] copiedArray = Arrays.copyOf(barray, barray.length);
            ManufacturerRecord copiedMeasurement = new ManufacturerRecord(measurement.type, copiedArray);
            copiedMeasurements.add(copiedMeasurement);
        }

        return LoggerItem.copy(
                item,
                0,
                0.0f,
                0,
                0,
                0L,
                0,
                new ArrayList<>(copiedMeasurements),
                0,
                0,
                false,
                0L,
                0L,
                0L,
                false,
                0,
                0L,
                0L,
                false,
                false,
                null,
                -257,
                3
        );
    }
}
