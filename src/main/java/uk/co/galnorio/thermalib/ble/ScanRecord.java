/*
 * Parses raw BLE advertisement bytes into an immutable record of service UUIDs, service data,
 * manufacturer data keyed by company id, flags, TX power and local name. parseFromBytes walks the
 * length-prefixed fields and dispatches each one by its type id. It relies on copyBytes to slice
 * content, and on extractServiceUuids and parseUuidFrom to widen short UUIDs to 128 bits against
 * BASE_UUID. Any exception during parsing is logged and yields a record holding only the raw
 * bytes, so null comes back only for null input.
 */
package uk.co.galnorio.thermalib.ble;

import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Model for BLE advertisement scan record.
 * If the record is malformed, an empty record holding only the raw bytes is returned instead of null.
 */
public final class ScanRecord {
    /**
     * Base to which 16- and 32-bit short UUIDs are added in parseUuidFrom to form full 128-bit
     * UUIDs.
     */
    public static final ParcelUuid BASE_UUID = ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");

    // Set or populated at construction:
    public final List serviceUuids;
    public final Map serviceData;
    public final SparseArray manufacturerSpecificData;
    public final byte[] scanRecordBytes;
    public final int advertiseFlags;
    public final int txPowerLevel;
    public final String deviceName;

    /**
     * References are stored as given, with no copies, so later changes the caller makes to these
     * collections or to the byte array show through the public fields.
     */
    public ScanRecord(List serviceUuids, SparseArray manufacturerSpecificData, Map serviceData, int advertiseFlags, int txPowerLevel, String deviceName, byte[] bytes) {
        this.serviceUuids = serviceUuids;
        this.manufacturerSpecificData = manufacturerSpecificData;
        this.serviceData = serviceData;
        this.deviceName = deviceName;
        this.advertiseFlags = advertiseFlags;
        this.txPowerLevel = txPowerLevel;
        scanRecordBytes = bytes;
    }

    /** @return null if not present */
    public String getDeviceName() {return deviceName;}

    @Override public String toString() {
        return "ScanRecord [mAdvertiseFlags=" + advertiseFlags + "\n" +
               ", mServiceUuids=" + serviceUuids + "\n" +
               ", mManufacturerSpecificData=" + BluetoothLeUtils.toString(manufacturerSpecificData)  + "\n" +
               ", mServiceData=" + BluetoothLeUtils.toString(serviceData)  + "\n" +
               ", mTxPowerLevel=" + txPowerLevel  + "\n" +
               ", mDeviceName=" + deviceName + "]";
    }

    /**
     * Returns the manufacturer specific data associated with the manufacturer id. Returns
     * {@code null} if the {@code manufacturerId} is not found.
     */
    public byte[] getManufacturerSpecificData(int manufacturerId) {
        // The array is null only in the fallback record built for malformed input; a parsed record
        // always has one, possibly empty, and a missing id makes SparseArray.get return null.
        return manufacturerSpecificData == null ? null : (byte[])manufacturerSpecificData.get(manufacturerId);
    }

    // Each field is laid out as [<length> [field_type] [content]], length covering type and content.
    private static final int DATA_TYPE_FLAGS                  = 0x01;
    private static final int DATA_TYPE_UUIDS_16_BIT_COMPLETE  = 0x02;
    private static final int DATA_TYPE_UUIDS_16_BIT_PARTIAL   = 0x03;
    private static final int DATA_TYPE_UUIDS_128_BIT_COMPLETE = 0x06;
    private static final int DATA_TYPE_UUIDS_128_BIT_PARTIAL  = 0x07;
    private static final int DATA_TYPE_UUIDS_32_BIT_COMPLETE  = 0x04;
    private static final int DATA_TYPE_UUIDS_32_BIT_PARTIAL   = 0x05;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE    = 0x09;
    private static final int DATA_TYPE_LOCAL_NAME_SHORT       = 0x08;
    private static final int DATA_TYPE_MANUFACTURER_COMPANY_IDS_DATA = 0xFF;
    /**
     * Only the 16-bit UUID form of service data is handled: the first two content bytes are the
     * UUID and the rest is the payload.
     */
    private static final int DATA_TYPE_SERVICE_DATA           = 0x16;
    private static final int DATA_TYPE_TX_POWER_LEVEL         = 0x0A;

    /**
     * Parse scan record bytes to {@link ScanRecord}.
     */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        // Null input gives null, unlike malformed input, which still gives a record.
        if (scanRecord == null)
            return null;

        int currentPos = 0;

        // Default in absence of usable data - leave fields with truly no data as null:
        List serviceUuids        = new ArrayList ();
        SparseArray manufacturerData    = new SparseArray();
        Map serviceData         = new ArrayMap();
        // -1 and Integer.MIN_VALUE mark a missing flags or TX power field, because 0 is a valid
        // value for both.
        int advertiseFlags        =    -1;
        int txPowerLevel          = Integer.MIN_VALUE;
        String deviceName         = null;

        try {
            int fieldLenInBytes, dataTypeId, dataFields;
            // Each pass reads the length and type bytes with post-increments, then skips the
            // content by dataFields. Example: bytes 02 01 06 give length 2, dataFields 1 and type
            // 0x01, so flags become 6 and currentPos moves 0 to 2 to 3, which ends the loop.
            for (; currentPos < scanRecord.length; currentPos += dataFields) {
                // Fetch field length:
                fieldLenInBytes =        scanRecord[currentPos++] & 0xFF; if (fieldLenInBytes == 0) break;  // end of significant data
                // dataFields counts content bytes only; a length byte of 1 leaves zero content
                // bytes.
                dataFields      = fieldLenInBytes - 1;  // (-1 being 1 byte for data type id)
                // Fetch datatype id:
                dataTypeId = scanRecord[currentPos++] & 0xFF;

                // Sub-process data:
                switch (dataTypeId) {
                    // A field with fewer than two content bytes gives a negative count to
                    // copyBytes, and a field that runs past the array fails the copy; both
                    // exceptions are caught below.
                    case DATA_TYPE_SERVICE_DATA:                   serviceData.put(parseUuidFrom(copyBytes(scanRecord, currentPos, 2)), copyBytes(scanRecord, currentPos + 2, dataFields - 2)); break;
                    // The company id is the first two content bytes read little-endian, so bytes
                    // 0x4C 0x00 give 0x004C = 76; the rest is the payload.
                    case DATA_TYPE_MANUFACTURER_COMPANY_IDS_DATA:  manufacturerData.put(((scanRecord[currentPos + 1] & 0xFF) << 8) + (scanRecord[currentPos] & 0xFF), copyBytes(scanRecord, currentPos + 2, dataFields - 2)); break;
                    case DATA_TYPE_FLAGS:                          advertiseFlags = scanRecord[currentPos] & 0xFF; break;
                    // The byte is not masked, so the TX power keeps its sign: 0xF6 gives -10.
                    case DATA_TYPE_TX_POWER_LEVEL:                 txPowerLevel = scanRecord[currentPos]; break;
                    case DATA_TYPE_LOCAL_NAME_COMPLETE:
                    // Uses the platform default charset; if both a complete and a short name
                    // appear, the later one wins.
                    case DATA_TYPE_LOCAL_NAME_SHORT:               deviceName = new String(copyBytes(scanRecord, currentPos, dataFields)); break;

                    case DATA_TYPE_UUIDS_16_BIT_PARTIAL:
                    // The same helper serves all three UUID widths; only the per-UUID byte count
                    // differs.
                    case DATA_TYPE_UUIDS_16_BIT_COMPLETE:          extractServiceUuids(scanRecord, currentPos, dataFields,  2, serviceUuids); break;
                    case DATA_TYPE_UUIDS_32_BIT_PARTIAL:
                    case DATA_TYPE_UUIDS_32_BIT_COMPLETE:          extractServiceUuids(scanRecord, currentPos, dataFields,  4, serviceUuids); break;
                    case DATA_TYPE_UUIDS_128_BIT_PARTIAL:
                    case DATA_TYPE_UUIDS_128_BIT_COMPLETE:         extractServiceUuids(scanRecord, currentPos, dataFields, 16, serviceUuids); break;
                }
            }

            // Scrap empty lists:
            if (serviceUuids.isEmpty())
                serviceUuids = null;

            // The record keeps the caller's original array as scanRecordBytes.
            ScanRecord r = new ScanRecord(serviceUuids, manufacturerData, serviceData, advertiseFlags, txPowerLevel, deviceName, scanRecord);
            Log.d("ScanRecord", String.format("Scan record OK: %s", r));
            return r;

        } catch (Exception e) {
            // Catches every failure from a truncated or inconsistent field, including array index,
            // negative size and UUID length errors.
            Log.e("ScanRecord", "unable to parse scan record: " + Arrays.toString(scanRecord), e);
        }

        // Malformed record: keep only the raw bytes
        return new ScanRecord(null, null, null, -1, Integer.MIN_VALUE, null, scanRecord);
    }

    /**
     * Reads consecutive UUIDs of uuidLength bytes until dataLength is used up, appending each one,
     * and returns the position after the last one. Example: dataLength 4 and uuidLength 2 give two
     * UUIDs and return currentPos + 4. parseFromBytes ignores this return value because its loop
     * advances by dataFields itself.
     */
    public static int extractServiceUuids(byte[] scanRecord, int currentPos, int dataLength, int uuidLength, List serviceUuids) {
        while (dataLength > 0) {
            serviceUuids.add(parseUuidFrom(copyBytes(scanRecord, currentPos, uuidLength)));
            dataLength -= uuidLength;
            currentPos += uuidLength;
        }
        return currentPos;
    }

    // - Helpers -
    public static byte[] copyBytes(byte[] src, int offset, int count) {
        // count must be non-negative and offset + count must lie within src, or the allocation or
        // copy throws.
        byte[] b = new byte[count];
        System.arraycopy(src, offset, b, 0, count);
        return b;
    }

    public static ParcelUuid parseUuidFrom(byte[] uuid_already_extracted) {
        if (uuid_already_extracted == null) throw new IllegalArgumentException("uuidBytes cannot be null");
        int length = uuid_already_extracted.length;
        // Only the 16-, 32- and 128-bit UUID widths are accepted.
        if (length != 2 && length != 4 && length != 16) throw new IllegalArgumentException("uuidBytes length invalid - " + length);

        // Construct a 128 bit UUID.
        if (length == 16) {
            // Reading the bytes little-endian, with bytes 8–15 as the most significant half and
            // 0–7 as the least, reverses the whole 16-byte sequence into standard UUID order.
            ByteBuffer bb =ByteBuffer.wrap(uuid_already_extracted).order(ByteOrder.LITTLE_ENDIAN);
            long most =bb.getLong(8);
            long leas =bb.getLong(0);
            return new ParcelUuid(new UUID(most, leas));
        }

        // For 16 bit and 32 bit UUID we need to convert them to 128 bit value.
        // 128_bit_value = uuid * 2^96 + BASE_UUID
        long shortUuid;
        if (length == 2) {
            // Little-endian 16-bit value: bytes 0x0D 0x18 give 0x180D.
            shortUuid =                     ((long)(uuid_already_extracted[0] & 0xff)) +
                                            ((long)(uuid_already_extracted[1] & 0xff) << 8);
        } else {
            // Same little-endian assembly over four bytes for a 32-bit UUID.
            shortUuid = (long)(uuid_already_extracted[0] & 0xFF)       +
                        ((uuid_already_extracted[1] & 0xFF) <<  8) +
                        ((uuid_already_extracted[2] & 0xFF) << 16) +
                        ((uuid_already_extracted[3] & 0xFF) << 24);
        }

        // Shifting the short value left by 32 places it in the upper 32 bits of the base's most
        // significant half, so 0x180D adds 0x0000180D00000000; the least significant half is taken
        // from the base unchanged.
        long MSB =(BASE_UUID.getUuid().getMostSignificantBits ()+ (shortUuid << 32));
        long LSB =BASE_UUID.getUuid().getLeastSignificantBits ();

        return new ParcelUuid(new UUID(MSB, LSB));
    }
}
