/*
 * Runs one deferred call on the owner's MeasurementService, chosen by kind. Kind 0 sets a
 * conditional user property from a Bundle, and kind 1 asks for batches to be uploaded with a
 * BatchCallback built from this task and its batch. Kind 2 logs a lost-data error carrying the
 * exception, and any other value registers a measurement listener. Each branch casts the payload,
 * so its type must match the kind.
 */
package unnamed;

import android.os.Bundle;

public final class MeasurementTask extends BaseTask {
    public final byte kind;
    public final Object payload;
    public final TaskOwner owner;

    public MeasurementTask(TaskOwner taskOwner, Object payload, byte kind) {
        super(taskOwner, true);
        this.kind = kind;
        this.payload = payload;
        this.owner = taskOwner;
    }

    /**
     * The kind is fixed at 2, so execute logs this exception. This constructor passes false to the
     * base, whereas the general constructor passes true.
     */
    public MeasurementTask(TaskOwner taskOwner, Exception exception) {
        super(taskOwner, false);
        this.kind = (byte) 2;
        this.payload = exception;
        this.owner = taskOwner;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                MeasurementService service = this.owner.service;
                PermissionHelper.requireNonNull(service);
                // origin comes from BaseTask and is passed along with the property bundle.
                service.setConditionalUserProperty((Bundle) this.payload, this.origin);
                break;
            }
            case 1: {
                MeasurementService service = this.owner.service;
                PermissionHelper.requireNonNull(service);
                Object batch = this.payload;
                service.retrieveAndUploadBatches(new BatchCallback(this, (DataBatch) batch));
                break;
            }
            case 2: {
                MeasurementService service = this.owner.service;
                PermissionHelper.requireNonNull(service);
                service.logHealthData(5, "Error with data collection. Data lost.", new LogParam((Exception) this.payload), new LogParam(null), new LogParam(null));
                break;
            }
            default: {
                MeasurementService service = this.owner.service;
                PermissionHelper.requireNonNull(service);
                service.registerOnMeasurementEventListener((MeasurementListener) this.payload);
                break;
            }
        }
    }
}
