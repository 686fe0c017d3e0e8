/*
 * The library's entry point. A static instance method returns the object that ThermaLibProvider
 * supplies for a context, and nested types describe scan outcomes, disconnection reasons and the
 * contract for client callbacks. Clients implement ClientCallbacks, or extend ClientCallbacksBase
 * and override only the events they need, to receive device, connection, scan and service events.
 * The class is abstract and implements ThermaLibAPI, so a concrete subclass must supply those
 * operations.
 */
package uk.co.galnorio.thermalib;

import android.content.Context;

/** top-level API for ThermaLib binary library
 */
public abstract class ThermaLib implements ThermaLibAPI {

    /** make this true to increase BLE logging. */
    public static boolean VERBOSE_BLE_LOGGING_ENABLED = false;

    /** get the ThermaLib instance.
     * @param context Android's application context
     */
    public static ThermaLib instance(Context context) {
        // Building or reusing the instance is left entirely to ThermaLibProvider; this method only
        // passes the context along.
        return ThermaLibProvider.getInstance(context);
    }

    /**
     * The outcome of a scan attempt, as passed to onScanComplete; SUCCESS is the only constant
     * that is not a failure, and getDesc returns each constant's readable text.
     */
    public enum ScanResult {
        FAILURE_UNSPECIFIED                 ("unspecified scan failure"),
        SUCCESS                             ("success"),
        FAILURE_SERVICE_NOT_CONNECTED       ("service not connected"),
        FAILURE_DEVICE_TYPE_NOT_SUPPORTED   ("device type not supported"),
        FAILURE_SCAN_IN_PROGRESS            ("scan already in progress"),
        FAILURE_AUTHORIZATION               ("authorization failure");

        public final String description;
        ScanResult(String desc) { this.description = desc; }

        public String getDesc() { return description; }
    }

    public enum UnsupportedCallHandling { LOG, THROWEXCEPTION, LOGWITHTRACE }

    /**
     * Every ClientCallbacks method has an empty body here, so a subclass overrides only the events
     * it cares about and the others do nothing. The class is abstract although it declares no
     * abstract methods, so it can only be used through a subclass.
     */
    public abstract static class ClientCallbacksBase implements ClientCallbacks {
        @Override public void onRemoteSettingsReceived(Device device) {}
        @Override public void onNewDevice(Device device, long timestampMs) {}
        @Override public void onDeviceDeleted(String deviceIdentifier, int transportType) {}
        @Override public void onDeviceUpdated(Device device, long timestampMs) {}
        @Override public void onDeviceConnectionStateChanged(Device device, Device.ConnectionState newConnectionState, long timestampMs) {}
        @Override public void onRssiUpdated(Device device, int rssi) {}
        @Override public void onBatteryLevelReceived(Device device, int batteryLevel, long timestampMs) {}
        @Override public void onMessage(Device device, String theMessage, long timestampMs) {}
        @Override public void onRefreshComplete(Device device, boolean success, long timestampMs) {}
        /**
         * The two overloads of onUnexpectedDeviceDisconnection, and likewise of onScanComplete,
         * are separate methods. A subclass that overrides one of them gets no calls made to the
         * other.
         */
        @Override public void onUnexpectedDeviceDisconnection(Device device, long androidTimestampMiliseconds) {}
        @Override public void onUnexpectedDeviceDisconnection(Device device, String disconnectionReason, DeviceDisconnectionReason reason, long timestampMs) {}
        @Override public void onScanComplete(int transportType, int numFound) {}
        @Override public void onScanComplete(int transportType, ScanResult result, int nf, String errorString) {}
        @Override public void onDeviceReady(Device device, long androidTimestampMs) {}
        @Override public void onDeviceAccessRequestComplete(Device d, boolean cancelled, String msg) {}
        @Override public void onDeviceRevokeRequestComplete(Device d, boolean success, String msg) {}
        @Override public void onDeviceNotificationReceived(Device d, int transportType, byte[] values, long androidTimestampMs) {}
        @Override public void onRequestServiceComplete(int transportType, boolean success, String outString, String message) {}
    }

    /** callbacks from ThermaLib to its client
     */
    public interface ClientCallbacks {
        /**
         * An implementer must supply all eighteen methods. The two onScanComplete overloads and
         * the two onUnexpectedDeviceDisconnection overloads differ only in their parameters: the
         * longer forms add a ScanResult or a DeviceDisconnectionReason along with message text.
         */
        void onBatteryLevelReceived(Device device, int batteryLevel, long timestampMs);
        void onDeviceAccessRequestComplete(Device d, boolean cancelled, String msg);
        void onDeviceConnectionStateChanged(Device device, Device.ConnectionState newConnectionState, long timestampMs);
        void onDeviceDeleted(String deviceIdentifier, int transportType);
        void onDeviceNotificationReceived(Device d, int transportType, byte[] values, long androidTimestampMs);
        void onDeviceReady(Device device, long androidTimestampMs);
        void onDeviceRevokeRequestComplete(Device d, boolean success, String msg);
        void onDeviceUpdated(Device device, long timestampMs);
        void onMessage(Device device, String theMessage, long timestampMs);
        void onNewDevice(Device device, long timestampMs);
        void onRefreshComplete(Device device, boolean success, long timestampMs);
        void onRemoteSettingsReceived(Device device);
        void onRequestServiceComplete(int transportType, boolean success, String outString, String message);
        void onRssiUpdated(Device device, int rssi);
        void onScanComplete(int transportType, int numFound);
        void onScanComplete(int transportType, ScanResult result, int nf, String errorString);
        void onUnexpectedDeviceDisconnection(Device device, long androidTimestampMiliseconds);
        void onUnexpectedDeviceDisconnection(Device device, String disconnectionReason, DeviceDisconnectionReason reason, long timestampMs);

        /**
         * Unlike Device.ConnectionState, this enum does not override toString, so printing a
         * constant gives its name, such as NO_INTERNET; read the description field to get the
         * readable text.
         */
        enum DeviceDisconnectionReason {
            UNKNOWN             ("Unknown Reason"),
            USER                ("User Disconnection"),
            NO_INTERNET         ("No Internet"),
            NO_BLUETOOTH        ("No Bluetooth"),
            AUTHENTICATION_FAIL ("Authentication Failed"),
            UNEXPECTED          ("Unexpected Disconnection"),
            SHUTDOWN            ("Device Shutdown"),
            CONNECTION_TIMEOUT  ("Connection Timeout");

            /**
             * This field is public and not final, so assigning it changes the text seen by every
             * holder of that constant.
             */
            public String description;

            DeviceDisconnectionReason(String description) { this.description = description; }
        }
    }
}
