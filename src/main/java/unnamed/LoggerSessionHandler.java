/*
 * Handles one callback for the activity, with the branch chosen by kind: 0 tests a session, 1
 * handles a device-list fetch result, 2 turns auto-sync on or off, and any other kind sets the
 * auto-sync interval. Each branch reads late-initialized activity fields and throws
 * UninitializedPropertyAccessException if one is still unset. Sync settings are written to the
 * activity's preferences before sync is started or cancelled.
 */
package unnamed;

import android.content.SharedPreferences;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class LoggerSessionHandler implements Function1 {
    public final byte kind;
    public final LoggerDeviceActivityCompose activity;

    public LoggerSessionHandler(LoggerDeviceActivityCompose activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        int i=0;
        boolean matches = false;
        switch (this.kind) {
            case 0: {
                final ActivitySession accountRef = (ActivitySession) o;
                final int no_FLAGS = LoggerDeviceActivityCompose.NO_FLAGS;
                accountRef.getClass();
                final ActivitySession activitySession = this.activity.activitySession;
                if (activitySession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activitySession");
                    throw null;
                }
                // Yields true only when the given session equals the activity's own and
                // SessionStore still reports it as current.
                if (accountRef.equals(activitySession) && SessionStore.INSTANCE.isCurrentSession(this.activity, accountRef)) {
                    matches = true;
                }
                return matches;
            }
            case 1: {
                final FetchResult apiResult = (FetchResult) o;
                final int no_FLAGS2 = LoggerDeviceActivityCompose.NO_FLAGS;
                apiResult.getClass();
                // Any result, success or failure, is acted on only while the activity's session is
                // still current, so a reply for an older session is dropped.
                if (apiResult.success) {
                    final DeviceList2 list = (DeviceList2) apiResult.data;
                    final ActivitySession activitySession = this.activity.activitySession;
                    if (activitySession == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activitySession");
                        throw null;
                    }
                    if (SessionStore.INSTANCE.isCurrentSession(this.activity, activitySession)) {
                        final List devices = list.devices;
                        // Only the first device is read. Its conversion type id is registered with
                        // its dataset id, and its conversion function is saved only when none is
                        // stored yet for that type, so a stored one is never overwritten.
                        if (!devices.isEmpty()) {
                            final long datasetId = ((DeviceDataset) devices.get(0)).id;
                            final int placeType = ((DeviceDataset) devices.get(0)).conversion.typeId;
                            final ConversionFunction conversionFunction = ((DeviceDataset) devices.get(0)).conversion.function;
                            final DataHandler mDataHandler = this.activity.dataHandler;
                            if (mDataHandler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                                throw null;
                            }
                            mDataHandler.addPlaceType(placeType, datasetId);
                            final DataHandler mDataHandler2 = this.activity.dataHandler;
                            if (mDataHandler2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                                throw null;
                            }
                            if (mDataHandler2.getConversionFunction(this.activity, placeType) == null) {
                                final DataHandler mDataHandler3 = this.activity.dataHandler;
                                if (mDataHandler3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                                    throw null;
                                }
                                mDataHandler3.saveConversionFunction(this.activity, placeType, conversionFunction);
                            }
                        }
                    }
                }
                else {
                    final int code = apiResult.code;
                    final ErrorType error = apiResult.error;
                    final ActivitySession activitySession = this.activity.activitySession;
                    if (activitySession == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activitySession");
                        throw null;
                    }
                    // On a failure for the current session, scanning stops, the code and error
                    // type are logged under 3003, and a UI update is posted to the main thread.
                    if (SessionStore.INSTANCE.isCurrentSession(this.activity, activitySession)) {
                        final BleScanner bleScanner = this.activity.bleScanner;
                        if (bleScanner == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bleScanner");
                            throw null;
                        }
                        bleScanner.stopScan();
                        ErrorReporter.logError(this.activity, 3003, LogSource.NETWORK, null, "Failed to fetch device details: " + code + " (" + error + ")", null, 40);
                        this.activity.runOnUiThread(new UiUpdateRunnable((byte) 4, code, this.activity, error));
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The flag is stored on the activity first, so the saved preference and the branch
                // below use the same value; apply writes the preference asynchronously.
                this.activity.isCollecting = (Boolean) o;
                final SharedPreferences.Editor edit = this.activity.getPrefs().edit();
                edit.putBoolean("auto_sync_enabled", this.activity.isCollecting);
                edit.apply();
                if (this.activity.isCollecting) {
                    // Turning sync on cancels any pending scan timeout before starting.
                    this.activity.cancelScanTimeout();
                    this.activity.startAutoSync();
                }
                else {
                    this.activity.cancelAutoSync();
                    // With sync off and no devices listed, a scan timeout is scheduled.
                    if (((List)this.activity.deviceListState.getValue()).isEmpty()) {
                        this.activity.scheduleScanTimeout();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final int intValue = (Integer) o;
                final int no_FLAGS3 = LoggerDeviceActivityCompose.NO_FLAGS;
                final SharedPreferences.Editor edit2 = this.activity.getPrefs().edit();
                // Intervals below one minute are raised to 1, e.g. 0 or -5 store 1, while 15 stays
                // 15.
                i = ((intValue < 1) ? 1 : intValue);
                edit2.putInt("auto_sync_interval_minutes", i);
                edit2.apply();
                // startAutoSync is called again only while collecting, so saving an interval with
                // sync off starts nothing.
                if (this.activity.isCollecting) {
                    this.activity.startAutoSync();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
