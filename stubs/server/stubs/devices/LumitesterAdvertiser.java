/*
 * Stand-in for a Kikkoman Lumitester (luminometer) as a scan sees it: it advertises its name,
 * which starts with "Lumitester", and no manufacturer data.
 */
package stubs.devices;

import android.bluetooth.BluetoothDevice;

public final class LumitesterAdvertiser {
    public final String address;
    public final String name;

    public LumitesterAdvertiser(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public BluetoothDevice advertise(int rssi) {
        return Advertiser.advertise(address, name, 0, null, rssi);
    }
}
