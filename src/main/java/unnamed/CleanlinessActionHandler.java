/*
 * Callback that runs one fixed action on the cleanliness activity, selected by the action id given
 * at construction. Each branch reads or changes the activity's observable state, its stored
 * selection preferences, the view model's uiState flow, or its Bluetooth and UART connection.
 * Several branches launch work in the view-model scope and return at once without waiting for it.
 * Most branches return Unit. Case 15 returns a view-model factory and case 18 returns a pairing
 * flow, so callers must know which kind of id they built the handler with.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.ui.CleanlinessActivityCompose;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CleanlinessActionHandler implements Function0 {

    /**
     * Ids 0 to 19 have their own branches. Every other byte value, including negative ones,
     * reaches the default branch.
     */
    public final byte actionId;
    public final CleanlinessActivityCompose activity;

    public CleanlinessActionHandler(CleanlinessActivityCompose activity, byte actionId) {
        super();
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Reload trigger shared by cases 10 and 12.
        LoadTrigger trigger = LoadTrigger.DATA_READ;
        Unit unit = Unit.INSTANCE;
        CleanlinessActivityCompose activity = this.activity;
        switch (this.actionId) {
            case 0:
            {
                // Confirmed reset: clears the stored selection from the chosen level downwards
                SharedPreferences preferences = activity.getSharedPreferences("settings", 0);
                MutableState resetTarget = activity.activityState;
                ActivityState currentState = (ActivityState) resetTarget.getValue();
                int mapped;
                // A null state maps to -1, which skips the preference reset, still closes the
                // dialog and keeps the activity open.
                if (currentState == null) {
                    mapped = -1;
                } else {
                    // The switch map turns the enum ordinal into 1 or 2 for the two states handled
                    // here. Any other result is treated as unexpected.
                    mapped = StateOrdinalMap.$SwitchMap$unnamed$ActivityState[currentState.ordinal()];
                }
                boolean shouldFinish = true;
                if (mapped != -1) {
                    // Mapped value 1 clears all three stored ids and the matching activity fields,
                    // then finishes the activity below.
                    if (mapped == 1) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("cleanlinessSamplePlaceId", 0);
                        editor.putInt("cleanlinessCategoryId", 0);
                        editor.putInt("cleanlinessSubCategoryId", 0);
                        editor.apply();
                        activity.samplePlaceId = 0;
                        activity.categoryId = 0;
                        activity.subCategoryId = 0;
                        MutableStateFlow uiState = activity.getViewModel().uiState;
                        CategoryUiState current = (CategoryUiState) uiState.getValue();
                        // This branch passes empty lists in two list positions. The branch below
                        // passes null in the first of those positions, and the two calls also end
                        // with different int arguments.
                        uiState.setValue(
                                CategoryUiState.copyWith(current, null, null, false, false, false, false, null, null, null,
                                EmptyList.INSTANCE, EmptyList.INSTANCE, null, 0, null, null, null, null, "", "",
                                false, null, null, false, false, false, null, null, false, null, false, 1073232383));
                    } else {
                        // Unexpected mapped values log and return null. This skips clearing the
                        // dialog state and also skips the Unit result.
                        if (mapped != 2) {
                            AppLog.unexpectedState();
                            return null;
                        }
                        // Mapped value 2 clears only the category and subcategory. The sample
                        // place stays, and the activity stays open.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("cleanlinessCategoryId", 0);
                        editor.putInt("cleanlinessSubCategoryId", 0);
                        editor.apply();
                        activity.categoryId = 0;
                        activity.subCategoryId = 0;
                        MutableStateFlow uiState = activity.getViewModel().uiState;
                        CategoryUiState current = (CategoryUiState) uiState.getValue();
                        uiState.setValue(
                                CategoryUiState.copyWith(current, null, null, false, false, false, false, null, null, null,
                                null, EmptyList.INSTANCE, null, 0, null, null, null, null, "", "", false, null,
                                null, false, false, false, null, null, false, null, false, 1073249279));
                        shouldFinish = false;
                    }
                } else {
                    shouldFinish = false;
                }
                // Runs for both mapped values and for the null state, so the dialog is always
                // dismissed and the place hidden.
                resetTarget.setValue(null);
                activity.placeVisible.setValue(Boolean.FALSE);
                if (shouldFinish) {
                    activity.finish();
                }
                return unit;
            }
            case 1:
            {
                // Dismisses the same dialog as case 0 without touching preferences or uiState.
                activity.activityState.setValue(null);
                activity.placeVisible.setValue(Boolean.FALSE);
                return unit;
            }
            case 2:
            {
                activity.showPermissionDialog.setValue(Boolean.FALSE);
                // Records that the settings screen was opened before leaving the app for the
                // system app-details page.
                activity.openedAppSettings = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(268435456);
                activity.startActivity(intent);
                return unit;
            }
            case 3:
                // Declining the permission dialog hides it and resets the connection.
                activity.showPermissionDialog.setValue(Boolean.FALSE);
                activity.resetConnection();
                return unit;
            case 4:
            {
                activity.showEnableBluetoothDialog.setValue(Boolean.FALSE);
                ActivityResultLauncher launcher = activity.enableBluetoothLauncher;
                // The launcher is registered later than construction. If it has not been set yet,
                // this throws UninitializedPropertyAccessException, so the throw null line is
                // never reached.
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("enableBluetoothLauncher");
                    throw null;
                }
                // Asks the system to turn Bluetooth on. The outcome is delivered to the launcher's
                // registered callback, not here.
                launcher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                return unit;
            }
            case 5:
                activity.showEnableBluetoothDialog.setValue(Boolean.FALSE);
                activity.resetConnection();
                return unit;
            case 6:
            {
                // Primary action whose effect depends on the current status ordinal. Ordinals
                // without a case do nothing.
                int ordinal = ((CategoryUiState) activity.getViewModel().uiState.getValue()).status.ordinal();
                switch (ordinal) {
                    case 0:
                        // Scanning starts only when checkBluetoothReady reports true.
                        if (activity.checkBluetoothReady()) {
                            activity.proceedTo(LoadTrigger.BT_SCAN);
                        }
                        return unit;
                    case 2:
                    case 9:
                    case 10:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        activity.finish();
                        return unit;
                    case 3:
                    {
                        CategoryUiState state = (CategoryUiState) activity.getViewModel().uiState.getValue();
                        List deviceList = state.devices;
                        // The empty check must come first. With zero devices, coerceIn would get a
                        // maximum of -1, below its minimum of 0, and throw.
                        if (deviceList.isEmpty()) {
                            return unit;
                        }
                        SelectedItem deviceIdentity = (SelectedItem) deviceList.get(
                                RangesKt.coerceIn(state.selectedDeviceIndex, 0, deviceList.size() - 1));
                        String deviceMac = deviceIdentity.address;
                        Object systemService = activity.getSystemService("bluetooth");
                        BluetoothAdapter adapter = ((BluetoothManager) systemService).getAdapter();
                        // A null adapter means no Bluetooth is available, so the action does
                        // nothing.
                        if (adapter == null) {
                            return unit;
                        }
                        // From API 31 on, reading bonded devices needs BLUETOOTH_CONNECT. Older
                        // versions need BLUETOOTH. A result of 0 means granted.
                        if (ContextCompat.checkSelfPermission(activity,
                                Build.VERSION.SDK_INT >= 31 ? "android.permission.BLUETOOTH_CONNECT"
                                : "android.permission.BLUETOOTH") == 0) {
                            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                            // An already bonded device is connected directly
                            for (BluetoothDevice device : bondedDevices) {
                                if (Intrinsics.areEqual(device.getAddress(), deviceMac)) {
                                    activity.connectToDevice();
                                    return unit;
                                }
                            }
                        }
                        // Reached when the permission is missing or the device is not bonded. The
                        // device is handed to the view model instead of being connected.
                        activity.getViewModel().selectItem(deviceIdentity);
                        return unit;
                    }
                    case 11:
                    {
                        CategoryUiState state = (CategoryUiState) activity.getViewModel().uiState.getValue();
                        String samplePlaceName = null;
                        // Looks up each level's display name by its selected id. A null id or no
                        // matching entry leaves that name null.
                        for (Object element : state.samplePlaces) {
                            CategoryItem item = (CategoryItem) element;
                            Integer selectedId = state.samplePlaceId;
                            if (selectedId != null && item.id == selectedId.intValue()) {
                                samplePlaceName = item.name;
                                break;
                            }
                        }
                        String categoryName = null;
                        for (Object element : state.categories) {
                            CategoryItem item = (CategoryItem) element;
                            Integer selectedId = state.categoryId;
                            if (selectedId != null && item.id == selectedId.intValue()) {
                                categoryName = item.name;
                                break;
                            }
                        }
                        String subCategoryName = null;
                        for (Object element : state.subCategories) {
                            CategoryEntry entry = (CategoryEntry) element;
                            Integer selectedId = state.subCategoryId;
                            if (selectedId != null && entry.id == selectedId.intValue()) {
                                subCategoryName = entry.name;
                                break;
                            }
                        }
                        // Nulls are dropped first, then blank names. For example, Kitchen, null
                        // and a blank subcategory give just Kitchen.
                        ArrayList names = (ArrayList) ArraysKt.filterNotNull(
                                new String[]{samplePlaceName, categoryName, subCategoryName});
                        ArrayList nonBlankNames = new ArrayList<>();
                        int size = names.size();
                        int index = 0;
                        while (index < size) {
                            Object name = names.get(index);
                            index++;
                            if (!StringsKt.isBlank((String) name)) {
                                nonBlankNames.add(name);
                            }
                        }
                        // A limit of -1 means no truncation, so names are joined in full. For
                        // example, Kitchen and Floor give Kitchen/Floor.
                        String path = CollectionsKt.joinToString(nonBlankNames, "/", "", "", -1, "...", null);
                        CategoryListViewModel viewModel = activity.getViewModel();
                        CategoryUiState snapshot = (CategoryUiState) viewModel.uiState.getValue();
                        // Saving runs in the view-model scope with the current snapshot and the
                        // built path, so it outlives this click.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                                new CleanlinessActionCoroutine(viewModel, snapshot, null, path, (byte) 2), 3);
                        return unit;
                    }
                    default:
                        return unit;
                }
            }
            case 7:
            {
                CategoryListViewModel viewModel = activity.getViewModel();
                CategoryUiState state = (CategoryUiState) viewModel.uiState.getValue();
                // Cases 7, 8 and 16 launch the same coroutine type and differ only in the mode
                // byte passed to it.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new CategoryStateAction(viewModel, state, null, (byte) 0), 3);
                return unit;
            }
            case 8:
            {
                CategoryListViewModel viewModel = activity.getViewModel();
                CategoryUiState state = (CategoryUiState) viewModel.uiState.getValue();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new CategoryStateAction(viewModel, state, null, (byte) 1), 3);
                // Connecting starts right after the launch, without waiting for the coroutine to
                // finish.
                activity.connectToDevice();
                return unit;
            }
            case 9:
                // The readiness result is ignored here. Only the check's own side effects matter.
                activity.checkBluetoothReady();
                return unit;
            case 10:
                // The connection is reset before reloading with the data-read trigger.
                activity.resetConnection();
                activity.proceedTo(trigger);
                return unit;
            case 11:
                activity.finish();
                return unit;
            case 12:
                activity.proceedTo(trigger);
                return unit;
            case 13:
                // Clears the started flag before asking the activity to begin again from the start
                // trigger.
                activity.started = false;
                activity.proceedTo(LoadTrigger.START);
                return unit;
            case 14:
                activity.finish();
                return unit;
            case 15:
                // Returns a factory instead of Unit. requireNonNull throws if the activity has no
                // application yet.
                return new CleanlinessViewModelFactory(Objects.requireNonNull(activity.getApplication()),
                        DataHandler.Companion.getInstance(activity));
            case 16:
            {
                CategoryListViewModel viewModel = activity.getViewModel();
                CategoryUiState state = (CategoryUiState) viewModel.uiState.getValue();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new CategoryStateAction(viewModel, state, null, (byte) 2), 3);
                return unit;
            }
            case 17:
                activity.finish();
                return unit;
            case 18:
                // Returns a pairing flow wired to the activity's device listener.
                return new PairingFlow(activity, activity.deviceListener);
            case 19:
            {
                UartService service = activity.uartService;
                // The UART service may not be bound yet. In that case nothing is disconnected.
                if (service != null) {
                    service.disconnect();
                }
                return unit;
            }
            default:
                // Fallback for any id without its own case: sends the fixed command string to the
                // device.
                activity.sendCommand("0100");
                return unit;
        }
    }
}
