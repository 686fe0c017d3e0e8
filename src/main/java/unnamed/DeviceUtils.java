/*
 * Static helpers for device logging and byte checks. logTiming and logUnimplemented build a
 * message from a device's name and write it to the Android log. hasMatchingPrefix compares the
 * first four bytes of two arrays, and transportName turns a transport code into a display label.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

public abstract class DeviceUtils {
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * The device must be a BleDevice, or the cast throws ClassCastException; the message is the
     * name, a colon and the label, logged at debug level under the TIMING tag.
     */
    public static void logTiming(SensorDevice device, String label) {
        BleDevice bleDevice = (BleDevice) device;
        String name = bleDevice.getName();
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(":");
        sb.append(label);
        String message = sb.toString();
        Log.d("TIMING", message);
    }

    public static boolean hasMatchingPrefix(byte[] data1, byte[] data2) {
        int matchedBytes = 0;

        int i = 0;
        // Gives true only when both arrays hold at least four bytes and bytes 0 to 3 match:
        // {1,2,3,4,9} against {1,2,3,4} gives true, while a three-byte array stops the loop at i =
        // 3 and gives false.
        while (i < 4) {
            if (data1.length <= i || data2.length <= i || data1[i] != data2[i]) {
                break;
            }
            matchedBytes += 1;
            i += 1;
        }

        return matchedBytes == 4;
    }

    // Transport name mapping
    public static String transportName(int transport) {
        switch (transport) {
            case 1:
                return "Bluetooth LE";
            case 2:
                return "Cloud Service";
            case 128:
                return "Simulated";
            default:
                return "Unknown Transport";
        }
    }

    public static void logUnimplemented(SensorDevice device, String methodName) {
        StringBuilder builder = new StringBuilder();
        builder.append("Call to unimplemented method ");
        builder.append(methodName);
        builder.append(": ");

        if (device == null) {
            builder.append("(No associated device)");
        } else {
            builder.append("Device: ");
            builder.append(((BleDevice) device).getName());
        }

        String message = builder.toString();

        // Reporting mode for calls to unimplemented methods
        switch (UnimplementedModeMapping.values[0]) {
            // Mode 3 builds the exception only to attach its stack trace to the warning and never
            // throws it; any mode other than 1 to 3 drops the message.
            case 1:
                Log.w("UNIMPLEMENTED", message);
                return;
            case 2:
                AppLog.report(message);
                return;
            case 3:
                Log.w("UNIMPLEMENTED", message, new IllegalArgumentException(message));
                return;
            default:
                return;
        }
    }

}
