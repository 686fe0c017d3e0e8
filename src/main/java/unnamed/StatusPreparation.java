package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Gathers what the status report tells of the phone (its id, network, battery) and sends the report
 * with the stored error reports in the background (SendStatusContinuation). onDone runs once the
 * report is on its way; onResult later gets whether the server took it (a 2xx answer).
 */
public final class StatusPreparation {
    private StatusPreparation() {
    }

    public static void prepare(Activity activity, DataHandler dataHandler, Function0 onDone, Function1 onResult) {
        Context context = activity.getApplicationContext();
        // The sticky battery broadcast holds the last level, its scale and the charger plugged in
        // (0 for none).
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100) : 100;
        boolean charging = battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        // ConnectivityManager's type of the active network (1 Wi-Fi, 0 mobile), -1 when offline.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        int networkType = network != null ? network.getType() : -1;
        Function1 deliver = result -> {
            onResult.invoke(result instanceof Integer && 200 <= (Integer) result && (Integer) result < 300);
            return Unit.INSTANCE;
        };
        SendStatusContinuation report = new SendStatusContinuation(AndroidIdentifier.getAndroidId(context), deliver,
                new ClientHolder(context, new ConnectionFactory()), dataHandler, true, networkType, charging,
                level * 100f / scale, dataHandler.getAuthToken(), null);
        // The report outlives the screen that started it.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, report, 3);
        onDone.invoke();
    }
}
