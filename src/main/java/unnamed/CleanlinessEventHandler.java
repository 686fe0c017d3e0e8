/*
 * Serves several UI callbacks of the cleanliness screen from one Function1. The action byte fixed
 * at construction chooses the branch. Most branches cast the argument, store a selection on the
 * activity and in the "settings" preferences, then launch a coroutine on the view model's scope.
 * Action 0 also starts Bluetooth bonding with a device address. Action 6 submits only the digits
 * of its input, action 7 validates, stores and schedules upload of a measurement, and any other
 * action removes a Runnable from the activity's handler. Every normal return gives Unit.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.CleanlinessActivityCompose;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function1;

public final class CleanlinessEventHandler implements Function1 {
   /**
    * Values 0 to 7 have their own cases; any other value falls to the Runnable-removal branch.
    */
   public final byte action;
   public final CleanlinessActivityCompose activity;

   public CleanlinessEventHandler(CleanlinessActivityCompose activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit result = Unit.INSTANCE;
      CleanlinessActivityCompose activity = this.activity;
      switch (this.action) {
         case 0: {
            // arg must be a String address; the getClass() call below throws NullPointerException
            // on null.
            String address = (String) arg;
            int stability = CleanlinessActivityCompose.stability;

            address.getClass();

            CategoryListViewModel viewModel = activity.getViewModel();
            CategoryUiState currentState = (CategoryUiState) viewModel.uiState.getValue();
            // This coroutine is launched before any guard, so it runs even when bonding is
            // skipped.
            CoroutineLauncher.launch(
                  ViewModelKt.getViewModelScope(viewModel),
                  null,
                  null,
                  new CleanlinessActionCoroutine(viewModel, currentState, null, (byte) 0),
                  3);

            // Bonding proceeds only with an active BLE connection, outside manual mode, while the
            // activity is neither finishing nor destroyed. Each failed check returns quietly.
            if (!activity.bleConnection.active) {
               return result;
            } else if (activity.manualMode) {
               return result;
            } else if (!activity.isFinishing()) {
               if (activity.isDestroyed()) {
                  return result;
               } else {
                  // prepareBonding runs before the adapter and permission checks, so it happens
                  // even if bonding then cannot start.
                  activity.prepareBonding();

                  Object service = activity.getSystemService("bluetooth");
                  service.getClass();

                  BluetoothManager manager = (BluetoothManager) service;
                  BluetoothAdapter adapter = manager.getAdapter();
                  // Without an adapter there is no bonding and no status change.
                  if (adapter != null) {
                     String permission;
                     // API 31 and later need BLUETOOTH_CONNECT; older releases check BLUETOOTH.
                     if (Build.VERSION.SDK_INT >= 31) {
                        permission = "android.permission.BLUETOOTH_CONNECT";
                     } else {
                        permission = "android.permission.BLUETOOTH";
                     }

                     // checkSelfPermission returns 0 when granted. Any other value logs a warning
                     // and posts a PermissionDeniedEvent without changing the status.
                     if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                        String message = "Missing " + permission + ". Cannot start bonding.";
                        Log.w("CleanlinessActivity", message);
                        ActivityVM.instance.o(new PermissionDeniedEvent());
                     } else {
                        BluetoothDevice device = adapter.getRemoteDevice(address);
                        // The address is stored and the status set to BT_BONDING before
                        // createBond. Action 7 later parses this stored address as the device id.
                        activity.deviceAddress = address;
                        activity.setStatus(LoadTrigger.BT_BONDING);

                        try {
                           boolean success = device.createBond();
                           // When createBond returns false, the code continues as if the device
                           // were bonded by calling onDeviceBonded.
                           if (!success) {
                              Log.v("CleanlinessActivity", "createBond() returned false \u2013 maybe already bonded?");
                              activity.onDeviceBonded();
                           }
                        } catch (SecurityException ex) {
                           // A SecurityException is reported with code 1004 under LogSource.BLE,
                           // using the address parsed by LongParser and the exception's simple
                           // name, and the status becomes ERROR_BT_BOND.
                           Log.e("CleanlinessActivity", "SecurityException when attempting to create bond", (Throwable) ex);
                           Object lock = ErrorReporter.LOCK;
                           Context ctx = activity.getApplicationContext();
                           ctx.getClass();
                           Long deviceIdValue = LongParser.parse(address);
                           String exceptionName = ex.getClass().getSimpleName();
                           ErrorReporter.logError(
                              ctx,
                              1004,
                              LogSource.BLE,
                              deviceIdValue,
                              exceptionName,
                              null,
                              32
                           );
                           activity.setStatus(LoadTrigger.ERROR_BT_BOND);
                        }

                        return result;
                     }
                  }

                  return result;
               }
            } else {
               return result;
            }
         }
         case 1: {
            // Unlike actions 2 to 5, this selection goes to the coroutine without being stored on
            // the activity or in preferences.
            int selection = (Integer) arg;
            int stability = CleanlinessActivityCompose.stability;
            CategoryListViewModel viewModel = activity.getViewModel();
            CategoryUiState currentState = (CategoryUiState) viewModel.uiState.getValue();
            CoroutineLauncher.launch(
                  ViewModelKt.getViewModelScope(viewModel),
                  null,
                  null,
                  new SelectionCoroutine(viewModel, currentState, null, selection, (byte) 1),
                  3);
            return result;
         }
         case 2: {
            int selection = (Integer) arg;
            // Stores the user id on the activity and under "userId". apply() writes
            // asynchronously, and action 7 reads this key back.
            activity.userId = selection;
            SharedPreferences settingsPrefs = activity.getSharedPreferences("settings", 0);
            settingsPrefs.getClass();
            SharedPreferences.Editor editor = settingsPrefs.edit();
            editor.putInt("userId", selection);
            editor.apply();
            CategoryListViewModel viewModel = activity.getViewModel();
            CategoryUiState currentState = (CategoryUiState) viewModel.uiState.getValue();
            CoroutineLauncher.launch(
                  ViewModelKt.getViewModelScope(viewModel),
                  null,
                  null,
                  new SelectionCoroutine(viewModel, currentState, null, selection, (byte) 2),
                  3);
            return result;
         }
         case 3: {
            int selection = (Integer) arg;
            // Same pattern for the sample place under "cleanlinessSamplePlaceId". The coroutine
            // gets only the view model and id, with no uiState snapshot.
            activity.samplePlaceId = selection;
            SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
            prefs.getClass();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("cleanlinessSamplePlaceId", selection);
            editor.apply();
            CategoryListViewModel viewModel = activity.getViewModel();
            CoroutineLauncher.launch(
                  ViewModelKt.getViewModelScope(viewModel),
                  null,
                  null,
                  new IdSelectionCoroutine(viewModel, selection, null, (byte) 1),
                  3);
            return result;
         }
         case 4: {
            int selection = (Integer) arg;
            // Category id goes under "cleanlinessCategoryId"; IdSelectionCoroutine receives byte 0
            // here and byte 1 for the sample place.
            activity.categoryId = selection;
            SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
            prefs.getClass();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("cleanlinessCategoryId", selection);
            editor.apply();
            CategoryListViewModel viewModel = activity.getViewModel();
            CoroutineLauncher.launch(
                  ViewModelKt.getViewModelScope(viewModel),
                  null,
                  null,
                  new IdSelectionCoroutine(viewModel, selection, null, (byte) 0),
                  3);
            return result;
         }
         case 5: {
            int selection = (Integer) arg;
            // Subcategory id goes under "cleanlinessSubCategoryId" and reaches SelectionCoroutine
            // with byte 0.
            activity.subCategoryId = selection;
            SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
            prefs.getClass();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("cleanlinessSubCategoryId", selection);
            editor.apply();
            CategoryListViewModel viewModel = activity.getViewModel();
            CategoryUiState currentState = (CategoryUiState) viewModel.uiState.getValue();
            CoroutineLauncher.launch(
                  ViewModelKt.getViewModelScope(viewModel),
                  null,
                  null,
                  new SelectionCoroutine(viewModel, currentState, null, selection, (byte) 0),
                  3);
            return result;
         }
         case 6: {
            String input = (String) arg;
            int stability = CleanlinessActivityCompose.stability;
            input.getClass();
            StringBuilder out = new StringBuilder();
            int length = input.length();

            // Keep only the digits
            for (int index = 0; index < length; index++) {
               char ch = input.charAt(index);
               // Character.isDigit also accepts non-ASCII digits. "A-12 b3" becomes "123", and
               // input with no digits is still submitted as an empty string.
               if (Character.isDigit(ch)) {
                  out.append(ch);
               }
            }

            String digits = out.toString();
            CategoryListViewModel viewModel = activity.getViewModel();
            CategoryUiState currentState = (CategoryUiState) viewModel.uiState.getValue();
            CoroutineLauncher.launch(
                  ViewModelKt.getViewModelScope(viewModel),
                  null,
                  null,
                  new SubmitLocationCoroutine(viewModel, currentState, null, digits, (byte) 0),
                  3);
            return result;
         }
         case 7: {
            String notes = (String) arg;
            int stability = CleanlinessActivityCompose.stability;
            notes.getClass();

            CategoryUiState currentState = (CategoryUiState) activity.getViewModel().uiState.getValue();
            SettingsFilter settings = currentState.settingsFilter;
            // Without a settings filter, nothing is saved and no message is shown.
            if (settings == null) {
               return result;
            } else if (settings.isActive() && (!settings.requiresValue() || !StringsKt.isBlank(notes))) {
               Long deviceIdValue;
               // Manual mode saves with device id 0. Otherwise the stored Bluetooth address is
               // parsed, and a null result refuses the save.
               if (activity.manualMode) {
                  LongParser mapper = LongParser.INSTANCE;
                  deviceIdValue = 0L;
               } else {
                  String normalized = activity.deviceAddress;
                  deviceIdValue = LongParser.parse(normalized);
               }

               if (deviceIdValue != null) {
                  long idValue = deviceIdValue;
                  CategoryListViewModel viewModel = activity.getViewModel();
                  CategoryUiState uiState = (CategoryUiState) viewModel.uiState.getValue();
                  // This coroutine, with byte 2, is launched before the measurement is written.
                  CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        new CleanlinessActionCoroutine(viewModel, uiState, null, (byte) 2),
                        3);

                  SharedPreferences settingsPrefs = activity.getSharedPreferences("settings", 0);
                  // Re-reads the user id from preferences, defaulting to 0, and overwrites the
                  // activity's field.
                  int storedUserId = settingsPrefs.getInt("userId", 0);
                  activity.userId = storedUserId;

                  viewModel = activity.getViewModel();
                  uiState = (CategoryUiState) viewModel.uiState.getValue();
                  long timestamp = System.currentTimeMillis();
                  DataHandler dataHandler = activity.mDataHandler;
                  int userIdValue;
                  // An unset mDataHandler throws UninitializedPropertyAccessException here, before
                  // anything is written.
                  if (dataHandler == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                     throw null;
                  }

                  // Several users: take the chosen one; a single user: take that one
                  if (dataHandler.getMembers().size() > 1) {
                     userIdValue = activity.userId;
                  } else {
                     DataHandler dataHandlerCheck = activity.mDataHandler;
                     if (dataHandlerCheck == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                        throw null;
                     }

                     // With exactly one member, that member's id is used even if another id was
                     // chosen; with no members the user id is 0.
                     if (dataHandlerCheck.getMembers().size() == 1) {
                        dataHandlerCheck = activity.mDataHandler;
                        if (dataHandlerCheck == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                           throw null;
                        }

                        List memberList = dataHandlerCheck.getMembers();
                        ChannelOption user = (ChannelOption) memberList.get(0);
                        userIdValue = user.id;
                     } else {
                        userIdValue = 0;
                     }
                  }

                  Integer limit = settings.limit;
                  // limit must be non-null; getClass() throws NullPointerException before anything
                  // is written.
                  limit.getClass();

                  int maxValue = limit;
                  Integer selectedId = uiState.subCategoryId;
                  int categoryId = selectedId != null ? selectedId : 0;
                  Iterator iterator = uiState.subCategories.iterator();
                  CategoryEntry selectedEntry = null;

                  // Takes the first subcategory whose id equals the selected one; with no
                  // selection nothing matches.
                  while (iterator.hasNext()) {
                     CategoryEntry entry = (CategoryEntry) iterator.next();
                     if (selectedId != null && entry.id == selectedId) {
                        selectedEntry = entry;
                        break;
                     }
                  }

                  String entryName;
                  if (selectedEntry != null) {
                     entryName = selectedEntry.name;
                  } else {
                     entryName = null;
                  }

                  String categoryName = entryName;
                  // A missing entry or null name stores an empty category name, and categoryId is
                  // 0 when nothing is selected.
                  if (entryName == null) {
                     categoryName = "";
                  }

                  String normalizedNotes = StringsKt.trim(notes).toString();

                  // The parsed device id and the limit are stored as doubles, alongside the
                  // timestamp, subcategory, user and trimmed notes.
                  MeasurementEntry cleanlinessMeasurement = new MeasurementEntry(
                     (double) idValue,
                     timestamp,
                     categoryId,
                     categoryName,
                     (double) maxValue,
                     userIdValue,
                     normalizedNotes,
                     31745
                  );

                  DataHandler localDataHandler = activity.mDataHandler;
                  if (localDataHandler == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                     throw null;
                  }

                  DeviceDao deviceDao = localDataHandler.deviceDao;
                  MeasurementEntry[] insertArgs = new MeasurementEntry[]{cleanlinessMeasurement};

                  // Inserts the single measurement through Room's DBUtil.performBlocking and waits
                  // for it on the current thread before upload is scheduled.
                  DBUtil.performBlocking(deviceDao.db, false, true,
                        new InsertCallable(deviceDao, insertArgs, (byte) 3));

                  // Upload is scheduled only after the row has been stored.
                  UploadScheduler.schedule(activity);
                  // In manual mode, uiState is replaced by a copy from copyWith and the status
                  // becomes DATA_READ; otherwise the status becomes COMPLETED.
                  if (activity.manualMode) {
                     viewModel = activity.getViewModel();
                     MutableStateFlow stateHolder = viewModel.uiState;
                     uiState = (CategoryUiState) stateHolder.getValue();

                     uiState = (CategoryUiState) CategoryUiState.copyWith(
                        uiState,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        "",
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        false,
                        null,
                        false,
                        1070596079
                     );
                     stateHolder.setValue(uiState);

                     activity.setStatus(LoadTrigger.DATA_READ);
                  } else {
                     activity.setStatus(LoadTrigger.COMPLETED);
                  }

                  // The toast reports saved or saved offline, depending on network availability at
                  // this moment; the row is stored either way.
                  String toastMsg = activity.getString(PreferenceMigrator.isNetworkAvailable((Context) activity, "CleanlinessActivity")
                        ? R.string.dialog_temperature_save_successful
                        : R.string.dialog_temperature_saved_offline);
                  toastMsg.getClass();

                  PreferenceMigrator.showToast((Context) activity, toastMsg);
               } else {
                  Object lock = ErrorReporter.LOCK;
                  // An unparsable device address is reported with code 2001 under
                  // LogSource.DEVICE, and the user sees the required-field toast.
                  ErrorReporter.logError(
                     (Context) activity,
                     2001,
                     LogSource.DEVICE,
                     null,
                     "Cleanliness save refused: invalid device identifier",
                     null,
                     40
                  );
                  String err = activity.getString(R.string.error_field_required);
                  err.getClass();
                  PreferenceMigrator.showToast((Context) activity, err);
               }

               return result;
            } else {
               String err = activity.getString(R.string.error_field_required);
               err.getClass();
               PreferenceMigrator.showToast((Context) activity, err);
               return result;
            }
         }
         default: {
            int stability = CleanlinessActivityCompose.stability;
            arg.getClass();
            // arg must be the Runnable to cancel on the activity's handler; any other type throws
            // ClassCastException.
            activity.handler.removeCallbacks((Runnable) arg);
            return result;
         }
      }
   }
}
