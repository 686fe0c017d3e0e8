/*
 * Wraps a single TransportManager as the ThermaLib API and turns its local broadcasts into client
 * callbacks. The scan, transport and device-lookup calls go straight to the manager.
 * registerCallbacks registers one CallbackReceiver for the PREFIX form of each of the 16 actions,
 * and returns that receiver as the cookie that deregisterCallbacks removes. The receiver strips
 * the prefix and reads the extras that several actions share. Deletion, scan-complete and
 * service-request results go out without a device. Every other action first looks up the cached
 * device by transport and address, and drops the broadcast with a log line when the device is not
 * found.
 */
package uk.co.galnorio.thermalib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.TransportManager;

/** the ThermaLib instance: the API on top of the transport manager, whose broadcasts it turns
 * into {@link ThermaLib.ClientCallbacks} calls
 */
public final class ThermaLibProvider extends ThermaLib {

    /**
     * Both the action names and the extra keys start with this prefix; onReceive cuts it off by
     * length, which works only because every registered action carries it.
     */
    public static final String PREFIX = "uk.co.galnorio.thermalib.";
    /**
     * Only these suffixes are put in the filter, so a broadcast with any other action never
     * reaches a receiver.
     */
    public static final String[] ACTIONS = {"dnew", "dupd", "ddel", "dcnxchng", "dmsg", "dnot", "dbat", "drssi",
            "drdy", "drfrcmplt", "dscncmplt", "dvrqaccmpl", "dvrvaccmpl", "svrqcmpl", "unxdscn", "remotesc"};

    private static ThermaLibProvider instance;

    public final Context context;
    public final TransportManager manager;

    private ThermaLibProvider(Context context) {
        this.context = context;
        this.manager = TransportManager.getInstance(context);
    }

    /**
     * The first call fixes the instance, built on the application context; later calls ignore
     * their context argument.
     */
    public static synchronized ThermaLib getInstance(Context context) {
        if (instance == null) {
            instance = new ThermaLibProvider(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public boolean startScanForDevices(int transportType, int timeoutSeconds) {
        TransportAdapter adapter = manager.getTransportAdapter(transportType);
        // A transport type without an adapter returns false and no scan starts.
        return adapter != null && adapter.startScan(timeoutSeconds);
    }

    @Override
    public void setSupportedTransports(List transportTypes) {
        manager.setTransports(transportTypes);
    }

    @Override
    public List getDeviceList() {
        // Callers get a new list, so the manager's later changes to pendingResults do not show in
        // it.
        return new ArrayList((List) manager.pendingResults);
    }

    @Override
    public Device getDeviceWithIdentifierAndTransport(String deviceID, int transportType) {
        // Returns whatever the manager's cache holds for this pair, which can be null.
        return manager.getNamedCacheForType(transportType, deviceID);
    }

    /**
     * Each call makes and registers a new receiver, so registering the same client twice delivers
     * every broadcast to it twice; the token appears only in log messages.
     */
    @Override
    public Object registerCallbacks(ThermaLib.ClientCallbacks client, String string_token_to_use_for_deregister) {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(PREFIX + action);
        }
        CallbackReceiver receiver = new CallbackReceiver(manager, client, string_token_to_use_for_deregister);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        return receiver;
    }

    @Override
    public void deregisterCallbacks(Object cookie_from_registerCallbacks) {
        // The cookie must be the object registerCallbacks returned; anything that is not a
        // BroadcastReceiver fails the cast.
        LocalBroadcastManager.getInstance(context).unregisterReceiver((BroadcastReceiver) cookie_from_registerCallbacks);
    }

    /** hands each ThermaLib broadcast to one client's callbacks */
    static final class CallbackReceiver extends BroadcastReceiver {
        final TransportManager manager;
        final ThermaLib.ClientCallbacks client;
        final String token;

        CallbackReceiver(TransportManager manager, ThermaLib.ClientCallbacks client, String token) {
            this.manager = manager;
            this.client = client;
            this.token = token;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // For example, "uk.co.galnorio.thermalib.dbat" becomes "dbat".
            String action = intent.getAction().substring(PREFIX.length());
            String address = intent.getStringExtra(PREFIX + "daddr");
            // Missing extras fall back to transport 1, the current time, ok = false and a null
            // failure message.
            int transport = intent.getIntExtra(PREFIX + "dtrntyp", 1);
            long timestamp = intent.getLongExtra(PREFIX + "tmstmp", System.currentTimeMillis());
            boolean ok = intent.getBooleanExtra(PREFIX + "rqok", false);
            String failure = intent.getStringExtra(PREFIX + "rqfailmsg");
            // These three actions are delivered before any cache lookup, so they reach the client
            // even when no device for the address is cached.
            switch (action) {
                case "ddel":
                    client.onDeviceDeleted(address, transport);
                    return;
                case "dscncmplt": {
                    ScanResult result = (ScanResult) intent.getSerializableExtra(PREFIX + "dscnerrnum");
                    int count = intent.getIntExtra(PREFIX + "dcount", 0);
                    client.onScanComplete(transport, result, count, intent.getStringExtra(PREFIX + "dmsg"));
                    // The short form gives an error code, 0 for a successful scan, as its callers read it.
                    client.onScanComplete(result == ScanResult.SUCCESS ? 0 : -1, count);
                    return;
                }
                case "svrqcmpl":
                    client.onRequestServiceComplete(transport, ok, failure, intent.getStringExtra(PREFIX + "apky"));
                    return;
            }
            // A missing address is looked up as the empty string rather than null.
            Device device = manager.getNamedCacheForType(transport, address == null ? "" : address);
            if (device == null) {
                Log.e("ThermaLib", String.format("%s: broadcast %s for unknown device %s", token, action, address));
                return;
            }
            switch (action) {
                case "dnew":
                    client.onNewDevice(device, timestamp);
                    break;
                case "dupd":
                    client.onDeviceUpdated(device, timestamp);
                    break;
                case "dcnxchng":
                    // The state comes from the cached device when the broadcast is handled, not
                    // from the intent.
                    client.onDeviceConnectionStateChanged(device, device.getConnectionState(), timestamp);
                    break;
                case "dmsg":
                    client.onMessage(device, intent.getStringExtra(PREFIX + "dmsgcontent"), timestamp);
                    break;
                case "dnot":
                    client.onDeviceNotificationReceived(device, intent.getIntExtra(PREFIX + "dnotid", 0),
                            intent.getByteArrayExtra(PREFIX + "dnotpyld"), timestamp);
                    break;
                case "dbat":
                    client.onBatteryLevelReceived(device, intent.getIntExtra(PREFIX + "dbatlev", 0), timestamp);
                    break;
                case "drssi":
                    // A broadcast without a reading reports Integer.MIN_VALUE.
                    client.onRssiUpdated(device, intent.getIntExtra(PREFIX + "drssival", Integer.MIN_VALUE));
                    break;
                case "drdy":
                    client.onDeviceReady(device, timestamp);
                    break;
                case "drfrcmplt":
                    client.onRefreshComplete(device, intent.getBooleanExtra(PREFIX + "usrref", false), timestamp);
                    break;
                case "dvrqaccmpl":
                    client.onDeviceAccessRequestComplete(device, ok, failure);
                    break;
                case "dvrvaccmpl":
                    client.onDeviceRevokeRequestComplete(device, ok, failure);
                    break;
                case "unxdscn":
                    // The reason is null when the intent carries no such extra; both the detailed
                    // and the short callback are then called, in that order.
                    ClientCallbacks.DeviceDisconnectionReason reason =
                            (ClientCallbacks.DeviceDisconnectionReason) intent.getSerializableExtra(PREFIX + "ddr");
                    client.onUnexpectedDeviceDisconnection(device, intent.getStringExtra(PREFIX + "sysmsg"), reason, timestamp);
                    client.onUnexpectedDeviceDisconnection(device, timestamp);
                    break;
                case "remotesc":
                    client.onRemoteSettingsReceived(device);
                    break;
            }
        }
    }
}
