/*
 * A queued measurement task whose mOperation byte selects what execute does. Operation 0 clears a
 * conditional user property using the stored name, origin and bundle. Any other value logs an
 * event with those same fields plus the task's inherited mTimestamp. Both constructor branches
 * store the same fields; only operation 1 adds a null check on the SDK.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class AppMeasurementTask extends MeasurementTask {
    public final byte mOperation;
    public final String mOrigin;
    public final String mName;
    public final MeasurementSdk mMeasurement;
    public final Bundle mParams;

    public AppMeasurementTask(MeasurementSdk measurementSdk, String str, String str2, Bundle bundle, byte b) {
        super(measurementSdk, true);
        this.mOperation = b;
        switch (b) {
            case 1:
                this.mName = str;
                this.mOrigin = str2;
                this.mParams = bundle;
                // Fails at construction rather than later, when execute reads the SDK's service.
                Objects.requireNonNull(measurementSdk);
                this.mMeasurement = measurementSdk;
                return;
            default:
                this.mName = str;
                this.mOrigin = str2;
                this.mParams = bundle;
                this.mMeasurement = measurementSdk;
                return;
        }
    }

    @Override
    public final void execute() {
        switch (this.mOperation) {
            case 0:
                MeasurementService service = this.mMeasurement.service;
                PermissionHelper.checkNotNull(service);
                service.clearConditionalUserProperty(this.mName, this.mOrigin, this.mParams);
                return;
            default:
                long j = this.mTimestamp;
                MeasurementService loggingService = this.mMeasurement.service;
                PermissionHelper.checkNotNull(loggingService);
                // The two true flags and the inherited timestamp go straight to logEvent along
                // with the stored fields.
                loggingService.logEvent(this.mName, this.mOrigin, this.mParams, true, true, j);
                return;
        }
    }
}
