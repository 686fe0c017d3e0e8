/*
 * Bundles the activity's UI callbacks into one Function0, with type choosing which action invoke
 * runs against the stored activity. Most cases reset a state flag and then open settings, rescan
 * or finish. invoke returns Unit except in case 0, case 10 and the default, which return a
 * filtered device list, the "settings" preferences or a new Repository.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
	public final byte type;
	public final LoggerDeviceActivityCompose activity;

	public ActivityAction(LoggerDeviceActivityCompose activity, byte t) {
		this.type = t;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		byte type = this.type;
		Object ret = Unit.INSTANCE;
		LoggerDeviceActivityCompose activity = this.activity;
		Intent intent;
		switch (type) {
			case 0:
				// Case 0 builds a new list of the discovered items whose shouldDisplay is set,
				// keeping their original order; an empty source yields an empty list.
				x34 list = activity.discoveredDevices;

				ArrayList filteredList = new ArrayList();
				ListIterator iterator = list.listIterator();

				while (iterator.hasNext()) {
					Object element = iterator.next();
					if (((LoggerItem) element).shouldDisplay) {
						filteredList.add(element);
					}
				}

				return filteredList;
			case 1:
				activity.scanFailedState.setValue(false);
				// Marks permissionRequested, then opens the system app-details settings screen for
				// this package in a new task.
				activity.permissionRequested = true;
				intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				intent.setData(Uri.parse("package:" + activity.getPackageName()));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				break;
			case 2:
				activity.scanFailedState.setValue(false);
				activity.finish();
				break;
			case 3:
				activity.loadingState.setValue(false);
				activity.refreshScan();
				break;
			case 4:
				activity.loadingState.setValue(false);
				activity.finish();
				break;
			case 5:
				// Sets locationDisabled and resumeScanPending before the location settings screen
				// opens.
				activity.locationDisabled = true;
				activity.resumeScanPending = true;
				activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
				break;
			case 6: {
				int flags = LoggerDeviceActivityCompose.NO_FLAGS;
				activity.startBleScan();
				break;
			}
			case 7: {
				int flags = LoggerDeviceActivityCompose.NO_FLAGS;
				// Auto-sync starts only while isCollecting is true; otherwise this case does
				// nothing.
				if (activity.isCollecting) {
					activity.startAutoSync();
				}
				break;
			}
			case 8:
				activity.bluetoothEnabledState.setValue(false);
				activity.refreshScan();
				break;
			case 9:
				activity.bluetoothEnabledState.setValue(false);
				activity.finish();
				break;
			case 10: {
				int flags = LoggerDeviceActivityCompose.NO_FLAGS;
				ret = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
				break;
			}
			case 11: {
				int flags = LoggerDeviceActivityCompose.NO_FLAGS;
				activity.finish();
				break;
			}
			case 12:
				// Removes any pending callbackRunnable from mainHandler and then clears the field,
				// so a later case 12 with no runnable does nothing.
				CallbackRunnable runnable = activity.callbackRunnable;
				if (runnable != null) {
					activity.mainHandler.removeCallbacks(runnable);
				}
				activity.callbackRunnable = null;
				break;
			case 13:
				// Stops the scan only when a scan was requested and the activity is neither
				// finishing nor destroyed. An unset bleScanner here throws the Kotlin
				// uninitialized-property exception instead.
				if (activity.scanRequested && !activity.isFinishing() && !activity.isDestroyed()) {
					BleScanner scanner = activity.bleScanner;
					if (scanner != null) {
						scanner.stopScan();
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("bleScanner");
						throw null;
					}
				}
				break;
			default: {
				int flags = LoggerDeviceActivityCompose.NO_FLAGS;
				return new Repository(Objects.requireNonNull(activity.getApplicationContext()));
			}
		}

		return ret;
	}
}
