/*
 * Receives legacy BLE scan results, parses the raw advertising bytes into a ScanRecord, and
 * forwards only devices of interest to the owning CompatBleScanner. Parsing walks length-prefixed
 * structures and collects service UUIDs, service data, manufacturer data keyed by id, flags, TX
 * power and the local name. Any exception during parsing yields a record that holds only the raw
 * bytes. A device is forwarded when it carries manufacturer data under id 886, or under id 305
 * together with the name TMW012BT. It is forwarded as a ScanResultTask posted to the owner's
 * handler, so the follow-up work runs on that handler's thread.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;

import uk.co.galnorio.thermalib.ble.ScanRecord;

public final class BleScanCallback implements BluetoothAdapter.LeScanCallback {

    /**
     * Supplies the handler that receives matching results; it is set once in the constructor.
     */
    public final CompatBleScanner owner;

    public BleScanCallback(CompatBleScanner compatBleScanner) {
        this.owner = compatBleScanner;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        ParcelUuid baseUuid = ScanRecord.BASE_UUID;
        ScanRecord scanData;
        if (scanRecord == null) {
            scanData = null;
        } else {
            ArrayList serviceUuids = new ArrayList<>();
            SparseArray manufacturerData = new SparseArray<>();
            ArrayMap serviceData = new ArrayMap<>();
            try {
                // -1 and Integer.MIN_VALUE mark the flags and TX power as absent, and the fallback
                // record below uses the same values.
                int advertiseFlag = -1;
                int txPowerLevel = Integer.MIN_VALUE;
                int currentPos = 0;
                String localName = null;
                // Walk the advertising structures: length byte, type byte, then the data
                while (currentPos < scanRecord.length) {
                    // Length counts the type byte plus the data, so a structure occupies length +
                    // 1 bytes. A zero length marks padding after the last structure and ends the
                    // walk.
                    int length = scanRecord[currentPos] & 0xff;
                    if (length == 0) {
                        break;
                    }
                    int dataLength = length - 1;
                    int dataStart = currentPos + 2;
                    int fieldType = scanRecord[currentPos + 1] & 0xff;
                    // With length 5 at position p, the UUID is bytes p+2..p+3 and the service data
                    // is the 2 bytes p+4..p+5, that is, length - 3 bytes.
                    if (fieldType == 22) {
                        byte[] uuidBytes = new byte[2];
                        System.arraycopy(scanRecord, dataStart, uuidBytes, 0, 2);
                        ParcelUuid uuid = ScanRecord.parseUuidFrom(uuidBytes);
                        int serviceDataLength = length - 3;
                        byte[] data = new byte[serviceDataLength];
                        System.arraycopy(scanRecord, currentPos + 4, data, 0, serviceDataLength);
                        serviceData.put(uuid, data);
                    } else if (fieldType == 255) {
                        // The id is little-endian with the low byte first: bytes 0x31 0x01 give
                        // (0x01 << 8) + 0x31 = 305. The payload is the length - 3 bytes from p+4,
                        // and a repeated id overwrites the earlier entry.
                        int manufacturerId = ((scanRecord[currentPos + 3] & 0xff) << 8) + (0xff & scanRecord[dataStart]);
                        int manufacturerDataLength = length - 3;
                        byte[] data = new byte[manufacturerDataLength];
                        System.arraycopy(scanRecord, currentPos + 4, data, 0, manufacturerDataLength);
                        manufacturerData.put(manufacturerId, data);
                    } else {
                        switch (fieldType) {
                            case 1:
                                advertiseFlag = scanRecord[dataStart] & 0xff;
                                break;
                            case 2:
                            case 3:
                                // Types 2–3, 4–5 and 6–7 pass UUID widths of 2, 4 and 16 bytes,
                                // and all of them append to the same list.
                                ScanRecord.extractServiceUuids(scanRecord, dataStart, dataLength, 2, serviceUuids);
                                break;
                            case 4:
                            case 5:
                                ScanRecord.extractServiceUuids(scanRecord, dataStart, dataLength, 4, serviceUuids);
                                break;
                            case 6:
                            case 7:
                                ScanRecord.extractServiceUuids(scanRecord, dataStart, dataLength, 16, serviceUuids);
                                break;
                            case 8:
                            case 9: {
                                byte[] nameBytes = new byte[dataLength];
                                System.arraycopy(scanRecord, dataStart, nameBytes, 0, dataLength);
                                // Decoded with the platform default charset. Types 8 and 9 both
                                // set the name, so a later structure replaces an earlier one.
                                localName = new String(nameBytes);
                                break;
                            }
                            case 10:
                                // Not masked, so the byte stays signed: 0xF4 gives -12.
                                txPowerLevel = scanRecord[dataStart];
                                break;
                            default:
                                break;
                        }
                    }
                    // Advances to the next length byte at p + length + 1. A length that runs past
                    // the end of the array throws inside the try and leads to the fallback record.
                    currentPos = dataStart + dataLength;
                }
                // An empty UUID list is stored as null rather than as an empty list.
                ArrayList uuids = serviceUuids.isEmpty() ? null : serviceUuids;
                scanData = new ScanRecord(uuids, manufacturerData, serviceData, advertiseFlag, txPowerLevel, localName, scanRecord);
                Log.d("ScanRecord", "Scan record OK: " + scanData);
            } catch (Exception e) {
                Log.e("ScanRecord", "unable to parse scan record: " + Arrays.toString(scanRecord), e);
                scanData = new ScanRecord(null, null, null, -1, Integer.MIN_VALUE, null, scanRecord);
            }
        }

        SparseArray manufacturerSpecific = scanData.manufacturerSpecificData;
        final byte[] etiManufacturerData = manufacturerSpecific == null ? null : (byte[]) manufacturerSpecific.get(886 /* Manufacturer ID of ETI devices */);
        final String mScanDeviceName = scanData.deviceName;
        SparseArray manufacturerSpecific1 = scanData.manufacturerSpecificData;
        final byte[] dishTempManufacturerData;
        if (manufacturerSpecific1 == null) {
            dishTempManufacturerData = null;
        } else {
            dishTempManufacturerData = (byte[]) manufacturerSpecific1.get(305);
        }
        if (dishTempManufacturerData != null) {
            StringBuilder sb = new StringBuilder("DishTemp Blue Manuf Data: ");
            // Each byte becomes two characters, high nibble first: 0xA5 picks HEX_DIGITS[10] and
            // then HEX_DIGITS[5].
            char[] hexChars = new char[dishTempManufacturerData.length * 2];
            for (int j = 0; j < dishTempManufacturerData.length; j++) {
                byte b = dishTempManufacturerData[j];
                int pos = j * 2;
                char[] digits = DeviceUtils.HEX_DIGITS;
                hexChars[pos] = digits[(b & 0xff) >>> 4];
                hexChars[pos + 1] = digits[b & 0xf];
            }
            sb.append(new String(hexChars));
            Log.d("BLEAdapter(Compat)", sb.toString());
        }
        // Data under id 305 alone is not enough; the advertised name must also equal TMW012BT.
        if ((etiManufacturerData == null) && (dishTempManufacturerData == null || !"TMW012BT".equals(mScanDeviceName))) {
            // Not an ETI device, skip..
            Log.d("BLEAdapter(Compat)", "Non ETI device detected in scan : " + mScanDeviceName + " , " + device.getAddress());

        } else {

            // Hands the device and the parsed record, tagged with the byte 3, to the handler's
            // thread.
            owner.handler.post(new ScanResultTask(this, device, scanData, (byte) 3));
        }
    }
}
