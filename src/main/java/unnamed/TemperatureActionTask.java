/*
 * Runs one of many UI actions on a temperature activity, chosen by the action id fixed at
 * construction, and is used as a no-argument callback. Most ids change dialog visibility or
 * activity fields, then start or stop a scan, open a system settings screen, pick a device or
 * finish the activity. Resetting the selection clears the stored category settings in the
 * "settings" preferences file, along with the matching activity fields and UI state. Id 12 differs
 * from the rest: it returns a scan request or null instead of Unit.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;
import com.beltetec.ioliving.ui.TemperatureSamplesActivityCompose;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class TemperatureActionTask implements Function0 {
    /**
     * Picks the switch branch in invoke; any value outside 0 to 22 finishes the activity as
     * disconnected.
     */
    public final byte actionId;
    public final TemperatureActivityCompose activity;

    public TemperatureActionTask(TemperatureActivityCompose activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        TemperatureActivityCompose compose = this.activity;
        switch (actionId) {
            case 0:
                // Scanning stops before the permission prompt is shown.
                compose.stopScan();
                compose.setPermissionRequired(true);
                break;
            case 1:
                DataHandler dataHandler = compose.dataHandler;
                if (dataHandler != null) {
                    // Stores the data handler's getScanTime result for the selected device in
                    // pendingDeviceId, clears the pending-result flag and the power-save notice,
                    // then retries the scan. An unset handler raises an uninitialized-property
                    // error instead.
                    compose.pendingDeviceId = dataHandler.getScanTime(compose.selectedDeviceId);
                    compose.resultPending = false;
                    compose.powerSaveNoticeVisible.setValue(Boolean.FALSE);
                    compose.scanIfReady();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                    throw null;
                }
            case 2:
                // Ids 2 and 3 run the same steps: hide the low-battery notice and retry the scan.
                compose.setLowBatteryVisible(false);
                compose.scanIfReady();
                break;
            case 3:
                compose.setLowBatteryVisible(false);
                compose.scanIfReady();
                break;
            case 4:
                // Both flags are set before the location settings screen opens, so they are
                // already in place when the activity resumes.
                compose.awaitingLocationEnable = true;
                compose.scanAfterLocation = true;
                compose.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
            case 5:
                compose.setPermissionRequired(false);
                compose.awaitingPermissionReturn = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Targets this app's own details page through a package URI built from the
                // activity's package name.
                intent.setData(Uri.parse("package:" + compose.getPackageName()));
                intent.addFlags(268435456);
                compose.startActivity(intent);
                break;
            case 6:
                compose.setPermissionRequired(false);
                compose.selectDevice(0L);
                break;
            case 7:
                SharedPreferences sharedPreferences = compose.getSharedPreferences("settings", 0);
                SelectionType selectionType = (SelectionType) compose.selectionType.getValue();
                // Maps the selection type to its ordinal plus 1, or to -1 when none is set; the
                // first enum constant gives 1 and the second gives 2.
                int branch = selectionType == null ? -1 : selectionType.ordinal() + 1;
                // With no selection type, the stored settings are left alone and only the dialog
                // state below is reset.
                if (branch != -1) {
                    EmptyList noSelection = EmptyList.INSTANCE;
                    // Branch 1 zeros the sample place as well as the category, subcategory and
                    // min/max range, both in preferences and in the activity fields, then copies
                    // the UI state with empty lists.
                    if (branch == 1) {
                        sharedPreferences.getClass();
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("samplePlaceId", 0);
                        edit.putInt("temperatureCategoryId", 0);
                        edit.putInt("temperatureSubCategoryId", 0);
                        edit.putFloat("categoryMin", 0.0f);
                        edit.putFloat("categoryMax", 0.0f);
                        // apply writes asynchronously, and the fields below are updated without
                        // waiting for it.
                        edit.apply();
                        compose.samplePlaceId = 0;
                        compose.temperatureCategoryId = 0;
                        compose.temperatureSubCategoryId = 0;
                        compose.categoryMin = 0.0d;
                        compose.categoryMax = 0.0d;
                        compose.setUiState(TemperatureUiState.copy(compose.getUiState(), 0.0d, 0.0d, null, false, 0, false, false, false, false, null, null, null, null, null, null, null, null, noSelection, noSelection, null, 0L, null, false, 15961980));
                    } else if (branch != 2) {
                        // A type past the second is logged as invalid and returns null before the
                        // dialog state is reset.
                        AppLog.invalidState("selection type " + selectionType);
                        return null;
                    } else {
                        // Branch 2 keeps the sample place and zeros only the category fields and
                        // the range.
                        sharedPreferences.getClass();
                        SharedPreferences.Editor edit2 = sharedPreferences.edit();
                        edit2.putInt("temperatureCategoryId", 0);
                        edit2.putInt("temperatureSubCategoryId", 0);
                        edit2.putFloat("categoryMin", 0.0f);
                        edit2.putFloat("categoryMax", 0.0f);
                        edit2.apply();
                        compose.temperatureCategoryId = 0;
                        compose.temperatureSubCategoryId = 0;
                        compose.categoryMin = 0.0d;
                        compose.categoryMax = 0.0d;
                        compose.setUiState(TemperatureUiState.copy(compose.getUiState(), 0.0d, 0.0d, null, false, 0, false, false, false, false, null, null, null, null, null, null, null, null, null, noSelection, null, 0L, null, false, 16228220));
                    }
                }
                // The selection dialog is closed after either reset branch, and also when no type
                // was set.
                compose.selectionType.setValue(null);
                compose.placeSelectionRequired.setValue(Boolean.FALSE);
                break;
            case 8:
                compose.selectionType.setValue(null);
                compose.placeSelectionRequired.setValue(Boolean.FALSE);
                break;
            case 9:
                compose.startActivity(new Intent(compose, TemperatureSamplesActivityCompose.class));
                break;
            case 10:
                compose.setBlockingDialogVisible(false);
                compose.setBluetoothPromptVisible(false);
                // Both dialogs are hidden and the scan is stopped before Bluetooth settings open,
                // with a flag recording that the user left for them.
                compose.returnedFromBluetoothSettings = true;
                compose.stopScan();
                compose.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                break;
            case 11:
                compose.setBlockingDialogVisible(false);
                compose.setBluetoothPromptVisible(false);
                compose.finish();
                break;
            case 12:
                // Returns a scan request tagged with the current scan generation only if all of
                // these hold: the activity is alive and at least started, the device type is 2, a
                // nonzero device is selected, the connection state is 0 and no blocking UI is
                // shown. If any check fails, it returns null.
                return !compose.destroyed && !compose.isFinishing() && !compose.isDestroyed() && !compose.disconnectController.finished
                        && compose.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && compose.deviceType == 2
                        && compose.selectedDeviceId != 0L && !compose.isNoDeviceSelected() && compose.connectionState == 0
                        && !compose.isBlockingUiShown() ? new ScanRequest(compose.scanGeneration, compose.selectedDeviceId) : null;
            case 13:
                compose.setBlockingDialogVisible(false);
                compose.setBluetoothPromptVisible(false);
                compose.selectDevice(0L);
                break;
            case 14:
                compose.setBlockingDialogVisible(false);
                compose.setBluetoothPromptVisible(false);
                compose.startScan();
                break;
            case 15:
                compose.setBlockingDialogVisible(false);
                compose.setBluetoothPromptVisible(false);
                compose.selectDevice(0L);
                break;
            case 16:
                compose.setBlockingDialogVisible(false);
                compose.setBluetoothPromptVisible(false);
                compose.finish();
                break;
            case 17:
                compose.scanErrorVisible.setValue(Boolean.FALSE);
                compose.startScan();
                break;
            case 18:
                compose.scanErrorVisible.setValue(Boolean.FALSE);
                compose.selectDevice(0L);
                break;
            case 19:
                // Id 19 copies the UI state with its final boolean argument true and stops
                // scanning; id 20 copies it with that argument false.
                compose.setUiState(TemperatureUiState.copy(compose.getUiState(), 0.0d, 0.0d, null, false, 0, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, 0L, null, true, 8388607));
                compose.stopScan();
                break;
            case 20:
                compose.setUiState(TemperatureUiState.copy(compose.getUiState(), 0.0d, 0.0d, null, false, 0, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, 0L, null, false, 8388607));
                // Scanning restarts only when a device is selected.
                if (!compose.isNoDeviceSelected()) {
                    compose.startScan();
                    break;
                }
                break;
            case 21:
                compose.startScan();
                break;
            case 22:
                compose.finish();
                break;
            default:
                // Any other id finishes the activity through the static disconnect path.
                TemperatureActivityCompose.finishDisconnected(compose);
                break;
        }
        // Every branch returns Unit except id 12 and the invalid-type path of id 7.
        return unit;
    }
}
