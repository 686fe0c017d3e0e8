package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.galnorio.thermalib.Device;
import uk.co.galnorio.thermalib.Sensor;
import uk.co.galnorio.thermalib.ThermaLib.ClientCallbacks.DeviceDisconnectionReason;

/**
 * A device as ThermaLib's transports keep it: its address, connection state, signal strength and
 * sensors. Each change goes out to the app as a ThermaLib local broadcast.
 */
public abstract class SensorDevice implements Device {
    public final Context context;
    public final String address;
    public ConnectionState connectionState;
    public int rssi = Integer.MIN_VALUE;
    public boolean connected = false;
    public boolean ready = false;
    /** One CharacteristicListener per sensor channel of the device, available or not. */
    public final ArrayList sensorList = new ArrayList();

    public SensorDevice(Context context, String address, ConnectionState state) {
        this.context = context;
        this.address = address;
        this.connectionState = state;
    }

    public abstract String getName();

    public abstract void requestConnection();

    @Override
    public String getIdentifier() {
        return address;
    }

    @Override
    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public ConnectionState getConnectionState() {
        return connectionState;
    }

    /** The devices here carry no serial number of their own; the address stands for it. */
    @Override
    public String getSerialNumber() {
        return address;
    }

    /** Only Bluetooth LE devices are in this tree. */
    @Override
    public int getTransportType() {
        return 1;
    }

    @Override
    public String getDeviceName() {
        return getName();
    }

    /** The sensors that are available now; a channel the device has switched off is left out. */
    @Override
    public List getSensors() {
        ArrayList sensors = new ArrayList();
        for (Object sensor : sensorList) {
            if (((CharacteristicListener) sensor).isValid()) {
                sensors.add(sensor);
            }
        }
        return sensors;
    }

    @Override
    public Sensor getSensor(int index) {
        return (Sensor) getSensors().get(index);
    }

    /** The BLE connection keeps its own timeout, so the given one is not used. */
    @Override
    public void requestConnection(int timeout) {
        requestConnection();
    }

    /** Every call is reported, even when the state is unchanged. */
    public final void updateState(ConnectionState state, long timestamp) {
        this.connectionState = state;
        this.connected = state == ConnectionState.CONNECTED;
        sendDeviceBroadcast("uk.co.galnorio.thermalib.dcnxchng", timestamp);
    }

    public final void sendDeviceBroadcast(String action, long timestamp) {
        Intent intent = new Intent(action);
        intent.putExtra("uk.co.galnorio.thermalib.daddr", address);
        intent.putExtra("uk.co.galnorio.thermalib.dtrntyp", getTransportType());
        broadcast(intent, timestamp);
    }

    /** Reports a connection lost without being asked for, with its reason. */
    public final void fail(String message, DeviceDisconnectionReason reason) {
        Intent intent = new Intent("uk.co.galnorio.thermalib.unxdscn");
        intent.putExtra("uk.co.galnorio.thermalib.daddr", address);
        intent.putExtra("uk.co.galnorio.thermalib.dtrntyp", getTransportType());
        intent.putExtra("uk.co.galnorio.thermalib.sysmsg", message);
        intent.putExtra("uk.co.galnorio.thermalib.ddr", reason);
        broadcast(intent, System.currentTimeMillis());
    }

    public final void broadcast(Intent intent, long timestamp) {
        intent.putExtra("uk.co.galnorio.thermalib.tmstmp", timestamp);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
