package uk.co.galnorio.thermalib;

import java.util.List;

public interface Device {
    /** the connection state of the device
     */
    enum ConnectionState {
        UNKNOWN         ("Unknown"),
        UNAVAILABLE     ("Unavailable"),
        AVAILABLE       ("Available"),
        DISCONNECTED    ("Disconnected"),
        DISCONNECTING   ("Disconnecting"),
        CONNECTING      ("Connecting"),
        CONNECTED       ("Connected"),
        UNSUPPORTED     ("Unsupported"),
        UNREGISTERED    ("Unregistered");

        /**
         * Public and non-final, so reassigning it changes what toString prints for every user of
         * that constant.
         */
        public String description;

        ConnectionState(String description) { this.description = description; }

        @Override
        public String toString() { return description; }
    }

    /** the measurement units
     */
    enum Unit {
        /** temperature in °F
         */
        FAHRENHEIT          ("Fahrenheit", "°F"),

        /** temperature in °C
         */
        CELSIUS             ("Celsius", "°C"),

        /** relative humidity in % rh
         */
        RELATIVEHUMIDITY    ("Relative Humidity", "%rh"),

        UNKNOWN    ("Unknown", "(Unknown unit)"),

        /** pH
         */
        PH    ("Acidity", "pH");

        /**
         * These fields sit beside Enum.name(), so CELSIUS.name gives "Celsius" while
         * CELSIUS.name() still gives "CELSIUS". toString is not overridden and returns the
         * constant name, not the symbol.
         */
        final public String name, symbol;

        Unit(String name, String symbol) {
            this.name = name;
            this.symbol = symbol;
        }
    }

    /** the unique identifier for a device
     */
    String getIdentifier();

    /** the RSSI for the device
     */
    int getRssi();

    /** whether connected or not
     */
    boolean isConnected();

    ConnectionState getConnectionState();

    /** the device's serial number
     */
    String getSerialNumber();

    /** transport type for the device
     * @return transport type code
     */
    int getTransportType();

    /** the name of the device
     */
    String getDeviceName();

    /** the device's sensors
     * @return list of {@link Sensor} objects
     */
    List getSensors();

    /** get a sensor
     * @param index index of the sensor to be retrieved
     * @return Sensor object
     */
    Sensor getSensor(int index);
    // ----------------------
    // - DEVICE CONTROLS
    // ----------------------
    // ---------- Connection Control -----------
    void requestConnection(int timeout);
    void requestDisconnection();
}
