package uk.co.galnorio.thermalib.ble;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/** Text forms of the advertisement data that {@link ScanRecord} holds, for logging. */
public final class BluetoothLeUtils {
    private BluetoothLeUtils() {}

    /** Manufacturer data as {id=[bytes], ...}; "null" for a null array. */
    public static String toString(SparseArray array) {
        if (array == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < array.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(array.keyAt(i)).append('=').append(Arrays.toString((byte[]) array.valueAt(i)));
        }
        return sb.append('}').toString();
    }

    /** Service data as {uuid=[bytes], ...}; "null" for a null map. */
    public static String toString(Map map) {
        if (map == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        Iterator<Map.Entry> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            sb.append(entry.getKey()).append('=').append(Arrays.toString((byte[]) entry.getValue()));
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.append('}').toString();
    }
}
