/*
 * Packs two unrelated callbacks into one Function1 that picks its body by classId. The captured
 * values come from first and second, and the input comes from the invoke argument. With classId 20
 * it decides what a tap on a logger item does in LoggerDeviceActivityCompose: post an event to
 * ActivityVM.instance, show a toast, put the item into a state holder, or launch the chart screen.
 * Any other classId stores a SyncResponse through a LoggerDao's store on the SQLiteConnection
 * passed in, and every throwable from either body is rethrown unchanged.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContinuationLambda implements Function1 {
    public final byte classId;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as (first, second, classId), not in field order.
     */
    public ContinuationLambda(Object obj, Object obj2, byte b) {
        this.classId = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.classId;
            boolean z = false;
            Unit unit = Unit.INSTANCE;
            Object obj2 = this.second;
            Object obj3 = this.first;
            switch (i) {
                case 20:
                    LoggerDeviceActivityCompose loggerDeviceActivityCompose = (LoggerDeviceActivityCompose) obj3;
                    MutableState mutableBooleanState = (MutableState) obj2;
                    LoggerItem loggerItem = (LoggerItem) obj;
                    int i2 = LoggerDeviceActivityCompose.NO_FLAGS;
                    // Dereferences the argument so a null item fails here with
                    // NullPointerException.
                    loggerItem.getClass();
                    // The checks run in priority order, so a power-save item posts PowerSave even
                    // if it is also faulty or data collection is running.
                    if (loggerItem.isPowerSave) {
                        PowerSave powerSave = PowerSave.INSTANCE;
                        ActivityVM.instance.o(powerSave);
                    } else if (loggerItem.isFaulty) {
                        String str = loggerItem.deviceNickname;
                        // An empty nickname falls back to the device name, e.g. nickname "" with
                        // name "T1" sends NamedDevice("T1", address).
                        if (str.length() == 0) {
                            str = loggerItem.deviceName;
                        }
                        NamedDevice namedDevice = new NamedDevice(str, loggerItem.address);
                        ActivityVM.instance.o(namedDevice);
                    } else if (loggerDeviceActivityCompose.isCollecting) {
                        AutoSyncInfo autoSyncInfo = new AutoSyncInfo(loggerItem);
                        ActivityVM.instance.o(autoSyncInfo);
                    } else if (!loggerItem.allPacketsReceived) {
                        String string = loggerDeviceActivityCompose.getString(R.string.toast_not_all_packets_received);
                        string.getClass();
                        PreferenceMigrator.showToast(loggerDeviceActivityCompose, string);
                    } else if (!loggerItem.dataSend) {
                        // Only items with every packet received but data not yet sent reach this
                        // branch; they are stored in the state held in second.
                        mutableBooleanState.setValue(loggerItem);
                    } else {
                        Intent intent = new Intent(loggerDeviceActivityCompose, TemperatureChartActivityCompose.class);
                        intent.putExtra("EXTRA_LOGGER_ITEM", loggerItem);
                        // The chart intent is started through the activity's
                        // enableBluetoothLauncher, so its result comes back to that launcher's
                        // callback.
                        ActivityResultLauncher activityLauncher = loggerDeviceActivityCompose.enableBluetoothLauncher;
                        intent.getClass();
                        activityLauncher.launch(intent);
                    }
                    return unit;
                default:
                    LoggerDao syncRepository = (LoggerDao) obj3;
                    SyncResponse syncResponse = (SyncResponse) obj2;
                    SQLiteConnection connection3 = (SQLiteConnection) obj;
                    connection3.getClass();
                    // Returns whatever insertAndReturnId gives for the response on the caller's
                    // connection.
                    return syncRepository.store.insertAndReturnId(connection3, syncResponse);
            }
        } catch (Throwable th8) {
            throw rethrow(th8);
        }
    }

    /**
     * The cast to the type parameter is unchecked, so checked exceptions leave invoke unwrapped;
     * the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
