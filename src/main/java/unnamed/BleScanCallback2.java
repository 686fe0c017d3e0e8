/*
 * Filters BLE scan results and reports them to the owning BleScanner's callback, reading and
 * changing the scanner's scanning, timeout and retry state. Batch results go one at a time through
 * onScanResult, and failures clear the scanning flag before they are passed on. Each result is
 * first reported as seen. It is then matched against a configured address or a set of known IDs,
 * and finally routed by its manufacturer data or advertised name to broadcast storage and
 * onDeviceFound.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import android.util.SparseArray;

import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;

import com.beltetec.ioliving.data.ManufacturerSpecificData;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public final class BleScanCallback2 extends ScanCallback {
    public final BleScanner owner;

   public BleScanCallback2(final BleScanner owner) {
      this.owner = owner;
   }

   @Override
   public final void onBatchScanResults(List results) {
      int size = results.size();
      int i = 0;
      while(i < size) {
          Object element = results.get(i);
          i++;
          // Each batch entry goes through the single-result path with callbackType 0, so batched
          // and single results are filtered the same way.
          onScanResult(0, (ScanResult)element);
      }
   }

   @Override
   public final void onScanFailed(int errorCode) {
      // Cleared before the callback runs, so any scanner state the callback reads already shows
      // scanning stopped.
      owner.scanning = false;
      Log.e("BleScanner", "Scan failed: " + errorCode);
      (owner.callback).onScanFailed(errorCode);
   }

   @Override
   public final void onScanResult(int callbackType, ScanResult result) {
      result.getClass();
      Log.v("BleScanner", "onScanResult()");
      DataHandler dataHandler = (this.owner.bluetoothPermissions);
      BleScanner scanner = this.owner;
      String configuredAddress = null;
      BluetoothDevice device = result.getDevice();
      device.getClass();

      // Every result is reported here, before any address or data filtering. The timeout flag is
      // passed as it stands before a match below can clear it.
      scanner.callback.onDeviceSeen(device, scanner.timeoutScheduled);

      ScanRecord scanRecord = result.getScanRecord();
      if(scanRecord != null) {
         String name = scanRecord.getDeviceName();
         SparseArray manufacturerSpecificData = scanRecord.getManufacturerSpecificData();

         byte[] manufacturerData = null;
         if (manufacturerSpecificData != null) {
             // Only the manufacturer data stored under identifier 414 is used; other entries in
             // the array are ignored.
             manufacturerData = (byte[])manufacturerSpecificData.get(414);
         }

          String deviceAddress = device.getAddress();
          deviceAddress.getClass();
         // A null identifier ends processing, so such a device never reaches onDeviceFound.
         Long deviceUID = dataHandler.parseBluetoothIdentifier(deviceAddress);
          if (deviceUID != null) {
              configuredAddress = owner.deviceAddress;
              // Defaults to a match. A configured address, compared ignoring case, takes priority
              // over the known-device set, and with neither set every device matches.
              boolean startReceived = true;
              if (configuredAddress != null) {
                  String addressFromDevice = device.getAddress();
                  startReceived = configuredAddress.equalsIgnoreCase(addressFromDevice);
              }
              else {
                  Set deviceSet = owner.knownDevices;
                  if (deviceSet != null) {
                      startReceived = deviceSet.contains(deviceUID);
                  }
              }

              // On a match the start time and retry count are reset, and a pending timeout is
              // cancelled first. The two blocks never both run, because the first only runs when
              // timeoutScheduled is already false.
              if (startReceived && owner.timeoutScheduled == false) {
                  owner.startTimeMillis = System.currentTimeMillis();
                  owner.retryCount = 0;
              }

              if(startReceived && owner.timeoutScheduled) {
                  owner.handler.removeCallbacks(owner.timeoutRunnable);
                  owner.timeoutScheduled = false;
                  owner.startTimeMillis = System.currentTimeMillis();
                  owner.retryCount = 0;
              }

              // Without manufacturer data, only names with one of the two case-sensitive prefixes
              // tested below are reported; the first prefix also records the name and address via
              // addNamedItem. Any other device is dropped silently.
              if (manufacturerData == null || manufacturerData.length == 0) {
                  if (name == null || name.length() == 0 || StringsKt.startsWith(name, "Lumitester", false) != true) {
                      if (name == null || name.length() == 0 || StringsKt.startsWith(name, "FOM330", false) != true) {
                      } else {
                          Log.v("BleScanner", "FOM330 probe found: " + device.getAddress());
                          owner.callback.onDeviceFound(device, result);
                      }
                  } else {
                      Log.v("BleScanner", "deviceName: " + name);
                      String address = device.getAddress();
                      address.getClass();
                      dataHandler.addNamedItem(name, address);
                      owner.callback.onDeviceFound(device, result);
                  }
              } else {
                  ManufacturerSpecificData manufacturerDataObj = new ManufacturerSpecificData(manufacturerData);
                  // Store the broadcast for known packet types, and only for the selected device when filtering.
                  if ((manufacturerDataObj.getFrameId() == 9 || manufacturerDataObj.getFrameId() == 4 || manufacturerDataObj.getFrameId() == -103) && (owner.repeatScan != true || startReceived == true)) {
                      DataHandler broadcastHandler = owner.bluetoothPermissions;
                      String address = device.getAddress();
                      address.getClass();
                      long now = System.currentTimeMillis();
                      broadcastHandler.updateBroadcastData(address, now, manufacturerData, result.getRssi());
                  }
                  // Devices with manufacturer data are reported whether or not they matched or
                  // their frame was stored.
                  owner.callback.onDeviceFound(device, result);
              }
          }
      }
   }
}
