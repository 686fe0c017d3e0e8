package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import uk.co.galnorio.thermalib.ThermaLibProvider;
import uk.co.galnorio.thermalib.TransportAdapter;

/**
 * The temperature screen's access to ThermaLib for ETI probes: its transport manager on the
 * Bluetooth LE transport, and the receiver of its broadcasts. A SecurityException from the library
 * goes to errorHandler.
 */
public final class EtiLibrary {
    public Context context;
    public Function0 eventCallback;
    public Function1 errorHandler;
    public TransportManager manager;
    public boolean registered;

    /**
     * Registers a ThermaLib receiver for the screen (TypedBroadcastReceiver kind 7 over state), or
     * null when the library refuses.
     */
    public final TypedBroadcastReceiver registerCallback(ThermalState state) {
        TypedBroadcastReceiver receiver = null;
        try {
            receiver = new TypedBroadcastReceiver();
            receiver.target = state;
            IntentFilter filter = new IntentFilter();
            for (String action : ThermaLibProvider.ACTIONS) {
                filter.addAction(ThermaLibProvider.PREFIX + action);
            }
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
            getScanner(true, false);
            registered = true;
            return receiver;
        } catch (SecurityException e) {
            if (receiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            }
            errorHandler.invoke(e);
            return null;
        }
    }

    /**
     * The transport manager, made with the Bluetooth LE transport on the first call with create;
     * null before that.
     */
    public final TransportManager getScanner(boolean create, boolean unused) {
        if (manager == null && create) {
            TransportManager transportManager = TransportManager.getInstance(context);
            transportManager.setTransports(Collections.singletonList(1));
            manager = transportManager;
        }
        return manager;
    }

    /** Stops a running ETI scan. */
    public final void releaseScanner() {
        TransportManager transportManager = manager;
        TransportAdapter adapter = transportManager != null ? transportManager.getTransportAdapter(1) : null;
        if (adapter != null && adapter.isScanning()) {
            adapter.stopScanning();
        }
    }
}
