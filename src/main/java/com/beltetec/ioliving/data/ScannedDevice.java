package com.beltetec.ioliving.data;

/**
 * A device taken from a scan result: its address, advertised name, Bluetooth device type (2 is
 * LE) and signal strength; name and RSSI may be unknown.
 */
public class ScannedDevice {
    private final String address;
    private final String name;
    private final int type;
    private final Integer rssi;

    public ScannedDevice(String address, String name, int type, Integer rssi) {
        this.address = address;
        this.name = name;
        this.type = type;
        this.rssi = rssi;
    }

    public String getAddress() {
        return address;
    }
}
