/*
 * Runs one step on a TemperatureActivityCompose, chosen by the action byte given at construction.
 * Cases 0 and 3 flip the permission flags in opposite directions, and case 1 finishes the
 * activity. Cases 2, 4 and the default branch fill the Bluetooth prompt with the device name and a
 * hex tail of the device id. Case 5 resets the UI state and shows the scan error, 6 publishes the
 * session, 7 restores the saved selection, and 8 is a connection watchdog that posts a new
 * instance with action 2 through runOnUiThread.
 */
package unnamed;

import android.util.Log;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;
import kotlin.text.StringsKt;

public final class TemperatureActionRunnable implements Runnable {
   public final byte action;
   public final TemperatureActivityCompose activity;

   public TemperatureActionRunnable(TemperatureActivityCompose activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public void run() {
      TemperatureActivityCompose activity = this.activity;
      switch(this.action) {
      case 0:
         // Acts only with a non-empty place list and a selected device: it clears
         // permissionRequestPending and marks permission as required, and case 3 does the reverse.
         if (!activity.placeList.isEmpty() && !activity.isNoDeviceSelected()) {
            activity.permissionRequestPending.setValue(Boolean.FALSE);
            activity.setPermissionRequired(true);
         }
         break;
      case 1:
         int requestCode = TemperatureActivityCompose.NO_REQUEST;
         activity.finish();
         break;
      case 2:
         requestCode = TemperatureActivityCompose.NO_REQUEST;
         // Nothing happens when no device is selected.
         if (!activity.isNoDeviceSelected()) {
            String connectedDeviceName = activity.deviceName;

            activity.setBluetoothPromptText(connectedDeviceName);
            // The default HexFormat renders the long id as 16 lowercase hex digits; the last 12
            // are kept and upper-cased, so 0x0000a1b2c3d4e5f6 gives A1B2C3D4E5F6.
            String warningMessage = StringsKt.takeLast(HexExtensionsKt.toHexString(activity.selectedDeviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(Locale.ROOT);

            // getClass() throws NullPointerException on a null string before it reaches the
            // setter.
            warningMessage.getClass();
            activity.setBluetoothErrorText(warningMessage);
            // While the UI state reports scanning, the scan error is shown instead of the prompt.
            if (activity.getUiState().isScanning) {
               activity.scanErrorVisible.setValue(Boolean.TRUE);
            } else {
               activity.setBluetoothPromptVisible(true);
            }
         }
         break;
      case 3:
         if (!activity.placeList.isEmpty() && !activity.isNoDeviceSelected()) {
            activity.permissionRequestPending.setValue(Boolean.TRUE);
            activity.setPermissionRequired(false);
         }
         break;
      // Unlike case 2, this case runs without checking for a selected device, and it replaces the
      // UI state through the same copy call as case 5 and the default branch before showing the
      // prompt.
      case 4: {
         String connectedDeviceName = activity.deviceName;

         activity.setBluetoothPromptText(connectedDeviceName);
         String warningMessage = StringsKt.takeLast(HexExtensionsKt.toHexString(activity.selectedDeviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(Locale.ROOT);

         warningMessage.getClass();
         activity.setBluetoothErrorText(warningMessage);
         activity.setUiState(TemperatureUiState.copy(activity.getUiState(), 0.0D, 0.0D, null, false, 0, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, 0L, null, false, 16776703));
         activity.setBluetoothPromptVisible(true);
         break;
      }
      case 5:
         // Requires a place list, a selected device, isLocationReady() and no blocking dialog.
         if (!activity.placeList.isEmpty() && !activity.isNoDeviceSelected() && activity.isLocationReady() && !(activity.getBlockingDialogVisible())) {
            activity.setUiState(TemperatureUiState.copy(activity.getUiState(), 0.0D, 0.0D, null, false, 0, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, 0L, null, false, 16776703));
            activity.scanErrorVisible.setValue(Boolean.TRUE);
         }
         break;
      case 6: {
         requestCode = TemperatureActivityCompose.NO_REQUEST;
         SessionStore store = SessionStore.INSTANCE;
         ActivitySession session = activity.session;
         // An unset session throws Kotlin's uninitialized-property exception naming
         // activitySession; the following throw is never reached.
         if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activitySession");
            throw null;
         }
         SessionStore.publishSession(activity, session);
         break;
      }
      case 7:
         requestCode = TemperatureActivityCompose.NO_REQUEST;
         activity.restoreSelectionFromPrefs();
         break;
      case 8: {
         requestCode = TemperatureActivityCompose.NO_REQUEST;
         TemperatureActivityCompose target = this.activity;
         // Fires only when freezeTemperature is off and both deviceType and connectionState are 2;
         // otherwise this case does nothing.
         if (!target.getUiState().freezeTemperature && target.deviceType == 2 && target.connectionState == 2) {
            Log.w("TemperatureActivity", "ETI connect watchdog: timed out -> disconnect + resume scanning");

            Object reporter = ErrorReporter.LOCK;
            Long deviceId = target.selectedDeviceId;
            String details = "device=" + target.deviceName;
            // Records error 1007 under LogSource.BLE with the device id and name before
            // disconnecting.
            ErrorReporter.logError(target, 1007, LogSource.BLE, deviceId, details, null, 32);

            // Disconnection failures are logged and swallowed, so the state reset and the
            // follow-up post still run.
            try {
               SensorDevice device = target.connectedDevice;
               if (device != null) {
                  device.requestDisconnection();
               }
            } catch (Throwable e) {
               Log.w("TemperatureActivity", "ETI connect watchdog: requestDisconnection failed", e);
            }

            // connectionState is reset before action 2 is posted, and that action shows the prompt
            // or the scan error on the UI thread if a device is selected.
            target.connectionState = 0;
            target.runOnUiThread(new TemperatureActionRunnable(target, (byte) 2));
         }
         break;
      }
      default:
         // Skipped once the activity is destroyed or finishing, or once its disconnectController
         // has finished.
         if (!activity.destroyed && !activity.disconnectController.finished && !activity.isFinishing() && !activity.isDestroyed()) {
            String connectedDeviceName = activity.deviceName;

            activity.setBluetoothPromptText(connectedDeviceName);
            String warningMessage = StringsKt.takeLast(HexExtensionsKt.toHexString(activity.selectedDeviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(Locale.ROOT);

            warningMessage.getClass();
            activity.setBluetoothErrorText(warningMessage);
            activity.setUiState(TemperatureUiState.copy(activity.getUiState(), 0.0D, 0.0D, null, false, 0, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, 0L, null, false, 16776703));
            activity.setBluetoothPromptVisible(true);
         }
         break;
      }

   }
}
