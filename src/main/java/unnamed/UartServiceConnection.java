package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.ui.OilQualityActivity;

/**
 * The oil screen's connection to UartService (kind 1, the only one here): once bound, the screen
 * holds the service and the service connects to the FOM330 that the scan found.
 */
public final class UartServiceConnection implements ServiceConnection {
    public final OilQualityActivity activity;

    public UartServiceConnection(OilQualityActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        UartService service = ((UartBinder) binder).service;
        activity.uartService = service;
        activity.isServiceBound = true;
        if (!service.initialize2()) {
            Log.e(activity.logTag, "Unable to initialize Bluetooth");
            return;
        }
        service.connect(activity.probe, false);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.uartService = null;
    }
}
