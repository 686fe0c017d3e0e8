/*
 * Routes every callback of a temperature screen through one Function1, with the byte mode fixed at
 * construction choosing what invoke does. Each branch casts its argument to the type that mode
 * expects, then changes the host activity's fields, its "settings" preferences and its UI state,
 * or posts work to the UI thread or a handler. The place, category and subcategory branches clear
 * every narrower selection below the one that changed and rebuild the option lists in the UI
 * state. The save branch builds a measurement from host state and queues it only when the stored
 * session still matches, then resets the form and rescans.
 */
package unnamed;

import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.util.Log;

import com.beltetec.ioliving.data.IolivingInstantFrame;
import com.beltetec.ioliving.data.ManufacturerSpecificData;
import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TemperatureCallback implements Function1 {

    /**
     * Values 0 to 11 have their own branches; anything else, negative bytes included, goes to the
     * default branch, which removes a Runnable from mainThreadHandler.
     */
    public final byte mode;
    /**
     * Every branch reads or writes state on this activity, so the callback must be built with the
     * activity it serves.
     */
    public final TemperatureActivityCompose host;

    public TemperatureCallback(TemperatureActivityCompose temperatureactivitycompose, byte byte0) {
        mode = byte0;
        host = temperatureactivitycompose;
    }

    // Each mode handles a different callback coming from the temperature screen.
    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
        case 0: {
            SecurityException e = (SecurityException) obj;
            Log.e("TemperatureActivity", "ThermaLib SecurityException (likely bonded devices call)", e);
            // The exception message is logged as error 1005 without a device id. Scanning then
            // stops before the permission-required flag is raised.
            ErrorReporter.logError(host, 1005, LogSource.SYSTEM, null, e.getMessage(), null, 40);
            host.stopScan();
            host.setPermissionRequired(true);
            return Unit.INSTANCE;
        }

        case 1: {
            RecoveryState event = (RecoveryState) obj;
            // The event is not handled here; it is posted to the UI thread, and the byte selects
            // which DeviceAddedRunnable branch runs.
            host.runOnUiThread(new DeviceAddedRunnable(host, event, (byte) 12));
            return Unit.INSTANCE;
        }

        case 2: {
            IntentSender pendingIntent = (IntentSender) obj;
            host.runOnUiThread(new DeviceAddedRunnable(host, pendingIntent, (byte) 11));
            return Unit.INSTANCE;
        }

        case 3: {
            String text = (String) obj;
            // The text is handed to a runnable on the UI thread instead of being applied directly.
            host.runOnUiThread(new TextUpdateRunnable(text, host));
            return Unit.INSTANCE;
        }

        case 4: {
            Runnable runnable = (Runnable) obj;
            // Cancels any pending post of this runnable on timeoutHandler; a runnable that was
            // never posted is simply ignored.
            host.timeoutHandler.removeCallbacks(runnable);
            return Unit.INSTANCE;
        }

        case 5: {
            Double temperature = (Double) obj;
            host.lastTemperature = temperature;
            Long selectedId = host.getUiState().selectedDeviceId;
            // A null or zero selected device id both count as having no device.
            boolean noDevice = (selectedId != null ? selectedId.longValue() : 0L) == 0L;
            // With no device, lastBroadcastFresh is forced to true; otherwise the current value is
            // kept. The background is resolved from the new temperature against the state's minT
            // and maxT, using the same no-device flag.
            host.setUiState(TemperatureUiState.copy(host.getUiState(), 0.0, 0.0, temperature, false, 0,
                    noDevice ? true : host.getUiState().lastBroadcastFresh, host.hasCompleteSetup(), false,
                    false, null, null, null, null, null, null, null, null, null, null, null, 0L,
                    BackgroundResolver.resolve(temperature, host.getUiState().minT,
                            host.getUiState().maxT, noDevice,
                            noDevice ? true : host.getUiState().lastBroadcastFresh),
                    false, 12582715));
            return Unit.INSTANCE;
        }

        case 6: {
            String notes = (String) obj;
            // While Bluetooth recovery is in progress, nothing is saved and no toast appears, but
            // Unit is still returned.
            if (!BluetoothRecoveryController.isInProgressState(host.getBluetoothStatus())) {
                Long selectedId = host.getUiState().selectedDeviceId;
                boolean noDevice = (selectedId != null ? selectedId.longValue() : 0L) == 0L;
                double minTemp = host.categoryMin;
                double maxTemp = host.categoryMax;
                Double current = host.getUiState().currentT;
                double currentValue = current != null ? current : 0.0;
                // Saving needs either a current temperature inside the inclusive bounds or a
                // non-blank note. With bounds 0 to 5 and a reading of 7.2, empty notes give the
                // required-field toast, while the note "door open" lets the save go ahead. A
                // missing reading counts as 0.0, so it passes when both bounds are at their reset
                // value of 0.
                if (minTemp <= currentValue && currentValue <= maxTemp || !StringsKt.isBlank(notes)) {
                    // This copy sets a flag that both outcomes below set back to false.
                    host.setUiState(TemperatureUiState.copy(host.getUiState(), 0.0, 0.0, null, false, 0, false,
                            false, true, false, null, null, null, null, null, null, null, null, null, null, null, 0L,
                            null, false, 16776959));
                    TemperatureRecord measurement = new TemperatureRecord();
                    // The device id and battery level are filled only when a device is selected;
                    // records without a device keep their defaults.
                    if (!noDevice) {
                        measurement.deviceId = host.selectedDeviceId;
                    }
                    measurement.timestamp = System.currentTimeMillis();
                    measurement.type = 1;
                    Double currentTemp = host.getUiState().currentT;
                    measurement.temperature = currentTemp != null ? currentTemp.doubleValue() : 0.0;
                    measurement.subCategoryId = host.temperatureSubCategoryId;
                    measurement.note = notes;
                    measurement.userId = host.userId;
                    if (!noDevice) {
                        double batteryLevel;
                        // Device type 2 takes its battery level from host.deviceBatteryLevel;
                        // every other type reads it from the latest manufacturer data for the
                        // device.
                        if (host.deviceType != 2) {
                            DataHandler dataHandler = host.dataHandler;
                            long deviceId = host.selectedDeviceId;
                            ManufacturerSpecificData packet = dataHandler.getManufacturerSpecificData(deviceId);
                            // 101.0 is kept when the packet data is empty, when the frame id is
                            // not 4, or when parsing throws.
                            batteryLevel = 101.0;
                            if (packet.data != null && packet.data.length != 0) {
                                try {
                                    if (packet.getFrameId() == 4) {
                                        batteryLevel = new IolivingInstantFrame(packet.data).batteryLevel;
                                    }
                                } catch (Exception e) {
                                    Context context = dataHandler.context;
                                    ErrorReporter.logError(context, 2001, LogSource.DEVICE,
                                            deviceId != 0L ? Long.valueOf(deviceId) : null,
                                            "getLatestBatteryLevel failed: " + e.getMessage(), null,
                                            32);
                                    Log.e("DataHandler", "Failed to parse latest battery level", e);
                                }
                            }
                        } else {
                            batteryLevel = host.deviceBatteryLevel;
                        }
                        measurement.batteryLevel = batteryLevel;
                    }
                    DataHandler handler = host.dataHandler;
                    // The category is the first entry among the place's categories whose id equals
                    // temperatureCategoryId. A null list or no match leaves it null, and its name
                    // then becomes "".
                    ArrayList sampleCategories = handler.getSampleCategories(host.samplePlaceId);
                    FoodCategory category = null;
                    if (sampleCategories != null) {
                        int size = sampleCategories.size();
                        for (int i = 0; i < size; i++) {
                            FoodCategory element = (FoodCategory) sampleCategories.get(i);
                            if (element.categoryId == host.temperatureCategoryId) {
                                category = element;
                                break;
                            }
                        }
                    }
                    Long placeId = (long) host.samplePlaceId;
                    ArrayList places = host.placeList;
                    SampleCategory place = null;
                    int placeCount = places.size();
                    for (int i = 0; i < placeCount; i++) {
                        SampleCategory element = (SampleCategory) places.get(i);
                        // The place name comes from the first entry of placeList whose id equals
                        // samplePlaceId, or is "" when nothing matches.
                        if (element.id == host.samplePlaceId) {
                            place = element;
                            break;
                        }
                    }
                    String placeName = place != null ? place.name : null;
                    String placeText = placeName == null ? "" : placeName;
                    long timestamp = measurement.timestamp;
                    Double temperature = measurement.temperature;
                    Integer inRange;
                    // inRange is null when either bound is infinite or NaN, since abs(NaN) <=
                    // MAX_VALUE is false. Otherwise it is 1 or 0: with bounds 0 to 8, a reading of
                    // 8.0 gives 1 and 8.1 gives 0.
                    if (Math.abs(host.categoryMin) <= Double.MAX_VALUE
                            && Math.abs(host.categoryMax) <= Double.MAX_VALUE) {
                        double min = host.categoryMin;
                        double max = host.categoryMax;
                        double value = measurement.temperature;
                        inRange = min <= value && value <= max ? 1 : 0;
                    } else {
                        inRange = null;
                    }
                    String categoryName = category != null ? category.categoryName : null;
                    String categoryText = categoryName == null ? "" : categoryName;
                    String subCategoryName = null;
                    // The subcategory name is found only inside the matched category, and a
                    // missing category, list or id leaves it "".
                    if (category != null) {
                        ArrayList subCategories = category.subCategories;
                        if (subCategories != null) {
                            InstantSubcategory subCategory = null;
                            int subCount = subCategories.size();
                            for (int i = 0; i < subCount; i++) {
                                InstantSubcategory element = (InstantSubcategory) subCategories.get(i);
                                if (element.id == host.temperatureSubCategoryId) {
                                    subCategory = element;
                                    break;
                                }
                            }
                            if (subCategory != null) {
                                subCategoryName = subCategory.name;
                            }
                        }
                    }
                    String subCategoryText = subCategoryName == null ? "" : subCategoryName;
                    // The user name comes from the ChannelOption in host.foodCategories whose id
                    // equals userId, or is "" when none matches.
                    ArrayList users = host.foodCategories;
                    ChannelOption user = null;
                    int userCount = users.size();
                    for (int i = 0; i < userCount; i++) {
                        ChannelOption element = (ChannelOption) users.get(i);
                        if (element.id == host.userId) {
                            user = element;
                            break;
                        }
                    }
                    String userName = user != null ? user.name : null;
                    String userText = userName == null ? "" : userName;
                    Boolean withoutDevice = noDevice;
                    // With no device the record gets a null device id, matching withoutDevice
                    // being true.
                    Long recordDeviceId = noDevice ? null : Long.valueOf(host.selectedDeviceId);
                    DeviceRecord deviceRecord = new DeviceRecord(null, null, null, placeId, placeText, timestamp, temperature,
                            inRange, true, categoryText, subCategoryText, userText, notes, withoutDevice, recordDeviceId,
                            0, null, null);
                    Context context = handler.context;
                    // The session is loaded once, then loaded again inside SessionStore.lock and
                    // compared, so the write is queued only while the stored session still equals
                    // the one read and its token is not blank.
                    ActivitySession session = SessionStore.loadSession(context);
                    Boolean saved;
                    synchronized (SessionStore.lock) {
                        if (!StringsKt.isBlank(session.token) && SessionStore.loadSession(context).equals(session)) {
                            // The insert runs on the database query executor, so saved only means
                            // the work was handed over, not that the row is committed.
                            handler.database.getQueryExecutor().execute(
                                    new ConnectionChangedRunnable(handler, measurement, deviceRecord, (byte) 6));
                            saved = Boolean.TRUE;
                        } else {
                            saved = null;
                        }
                    }
                    if (!Boolean.TRUE.equals(saved)) {
                        // On the failure path the save flag is cleared and host.session is
                        // published through SessionStore, with no upload or rescan.
                        host.setUiState(TemperatureUiState.copy(host.getUiState(), 0.0, 0.0, null, false, 0,
                                false, false, false, false, null, null, null, null, null, null, null, null, null, null,
                                null, 0L, null, false, 16776959));
                        SessionStore.publishSession(host, host.session);
                    } else {
                        // On success an upload is scheduled, and then either a no-network event or
                        // a success toast follows.
                        UploadScheduler.schedule(host);
                        if (!PreferenceMigrator.isNetworkAvailable(host, "TemperatureActivity")) {
                            ActivityVM.instance.o(new NoNetworkEvent());
                        } else {
                            String string = host.getString(R.string.dialog_temperature_save_successful);
                            PreferenceMigrator.showToast(host, string);
                        }
                        // tempClearRequestKey goes up by one so the state holds a new key value;
                        // lastBroadcastFresh becomes false with no device and is kept otherwise. A
                        // rescan follows if the host is ready.
                        host.setUiState(TemperatureUiState.copy(host.getUiState(), 0.0, 0.0, null, false, 0,
                                noDevice ? false : host.getUiState().lastBroadcastFresh, false, false, false, null,
                                null, null, null, null, null, null, null, null, null, null,
                                host.getUiState().tempClearRequestKey + 1L, null, false, 6291003));
                        host.scanIfReady();
                    }
                } else {
                    // Neither in range nor explained by a note: the toast is shown and nothing is
                    // stored.
                    String string = host.getString(R.string.error_field_required);
                    PreferenceMigrator.showToast(host, string);
                }
            }
            return Unit.INSTANCE;
        }

        case 7: {
            Integer user = (Integer) obj;
            host.userId = user;
            // Mode 0 opens the preferences privately, and apply writes them in the background
            // without blocking.
            SharedPreferences sharedPreferences = host.getSharedPreferences("settings", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("userId", host.userId);
            edit.apply();
            // Only the user slot of the state changes; the other arguments are the copy's
            // defaults.
            host.setUiState(TemperatureUiState.copy(host.getUiState(), 0.0, 0.0, null, false, 0, false, false,
                    false, false, null, user, null, null, null, null, null, null, null, null, null, 0L, null, false,
                    16775167));
            return Unit.INSTANCE;
        }

        case 8: {
            Integer samplePlaceId = (Integer) obj;
            int placeId = samplePlaceId;
            EmptyList empty = EmptyList.INSTANCE;
            // A new place clears the category, the subcategory and both bounds, in memory and in
            // preferences, so no selection from the previous place carries over.
            host.samplePlaceId = placeId;
            host.temperatureCategoryId = 0;
            host.temperatureSubCategoryId = 0;
            host.categoryMin = 0.0;
            host.categoryMax = 0.0;
            SharedPreferences sharedPreferences = host.getSharedPreferences("settings", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("samplePlaceId", placeId);
            edit.putInt("temperatureCategoryId", 0);
            edit.putInt("temperatureSubCategoryId", 0);
            edit.putFloat("categoryMin", 0.0F);
            edit.putFloat("categoryMax", 0.0F);
            edit.apply();
            Iterable found = host.dataHandler.getSampleCategories(host.samplePlaceId);
            // A null result from getSampleCategories is treated as an empty list.
            Iterable sampleCategories = found == null ? empty : found;
            ArrayList withSubCategories = new ArrayList<>();
            for (Object element : sampleCategories) {
                // Only categories that have at least one subcategory become selectable options.
                if (!((FoodCategory) element).subCategories.isEmpty()) {
                    withSubCategories.add(element);
                }
            }
            withSubCategories.isEmpty();
            TemperatureUiState uiState = host.getUiState();
            ArrayList categoryItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withSubCategories, 10));
            int size = withSubCategories.size();
            for (int i = 0; i < size; i++) {
                FoodCategory category = (FoodCategory) withSubCategories.get(i);
                categoryItems.add(new CategoryItem(category.categoryId, category.categoryName));
            }
            // Two copies in a row: the first installs the category options, and the second writes
            // the reset bounds, hasCompleteSetup, the chosen place and an empty subcategory list.
            host.setUiState(TemperatureUiState.copy(uiState, 0.0, 0.0, null, false, 0, false, false, false,
                    false, null, null, null, null, null, null, null, null, categoryItems, null, null, 0L, null, false,
                    16515071));
            host.setUiState(TemperatureUiState.copy(host.getUiState(), host.categoryMin,
                    host.categoryMax, null, false, 0, false, host.hasCompleteSetup(), false, false, null, null,
                    samplePlaceId, null, null, null, null, null, null, empty, null, 0L, null, false, 16224124));
            // If the place has no usable category, scanning stops and place selection is requested
            // again.
            if (host.getUiState().categories.isEmpty()) {
                SelectionType selectionType = SelectionType.PLACE;
                host.stopScan();
                host.selectionType.setValue(selectionType);
                host.placeSelectionRequired.setValue(Boolean.TRUE);
            }
            return Unit.INSTANCE;
        }

        case 9: {
            Integer selected = (Integer) obj;
            // A new category clears the subcategory and both bounds but keeps the place, and the
            // same values are written to preferences.
            int categoryId = host.temperatureCategoryId = selected;
            host.temperatureSubCategoryId = 0;
            host.categoryMin = 0.0;
            host.categoryMax = 0.0;
            SharedPreferences sharedPreferences = host.getSharedPreferences("settings", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("temperatureCategoryId", categoryId);
            edit.putInt("temperatureSubCategoryId", 0);
            edit.putFloat("categoryMin", 0.0F);
            edit.putFloat("categoryMax", 0.0F);
            edit.apply();
            // A null result from findSubcategories is treated as an empty list.
            Iterable subCategories = host.dataHandler.findSubcategories(host.temperatureCategoryId);
            if (subCategories == null) {
                subCategories = EmptyList.INSTANCE;
            }
            TemperatureUiState uiState = host.getUiState();
            ArrayList subCategoryItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subCategories, 10));
            for (InstantSubcategory subCategory : (Iterable<InstantSubcategory>) subCategories) {
                subCategoryItems.add(new CategoryItem(subCategory.id, subCategory.name));
            }
            host.setUiState(TemperatureUiState.copy(uiState, 0.0, 0.0, null, false, 0, false, false, false,
                    false, null, null, null, null, null, null, null, null, null, subCategoryItems, null, 0L, null,
                    false, 16252927));
            // The second copy writes the reset bounds, hasCompleteSetup and the selected category
            // id after the subcategory options are in place.
            host.setUiState(TemperatureUiState.copy(host.getUiState(), host.categoryMin,
                    host.categoryMax, null, false, 0, false, host.hasCompleteSetup(), false, false, null, null,
                    null, selected, null, null, null, null, null, null, null, 0L, null, false, 16752508));
            // A category without subcategories stops scanning and asks for the category to be
            // chosen again.
            if (host.getUiState().subCategories.isEmpty()) {
                SelectionType selectionType = SelectionType.CATEGORY;
                host.stopScan();
                host.selectionType.setValue(selectionType);
                host.placeSelectionRequired.setValue(Boolean.TRUE);
            }
            return Unit.INSTANCE;
        }

        case 10: {
            Integer selected = (Integer) obj;
            int subCategoryId = selected;
            host.temperatureSubCategoryId = subCategoryId;
            SharedPreferences.Editor edit = host.getSharedPreferences("settings", 0).edit();
            edit.putInt("temperatureSubCategoryId", subCategoryId).apply();
            InstantSubcategory subCategory = null;
            // The subcategory is found through the place's categories, then through the matched
            // category's subcategories. Any miss leaves it null, and the current bounds stay
            // unchanged.
            ArrayList sampleCategories = host.dataHandler.getSampleCategories(host.samplePlaceId);
            if (sampleCategories != null) {
                FoodCategory category = null;
                int size = sampleCategories.size();
                for (int i = 0; i < size; i++) {
                    FoodCategory element = (FoodCategory) sampleCategories.get(i);
                    if (element.categoryId == host.temperatureCategoryId) {
                        category = element;
                        break;
                    }
                }
                if (category != null) {
                    ArrayList subCategories = category.subCategories;
                    if (subCategories != null) {
                        int subCount = subCategories.size();
                        for (int i = 0; i < subCount; i++) {
                            InstantSubcategory element = (InstantSubcategory) subCategories.get(i);
                            if (element.id == subCategoryId) {
                                subCategory = element;
                                break;
                            }
                        }
                    }
                }
            }
            if (subCategory != null) {
                // Bounds go into preferences as floats, so a bound such as 0.1 is stored at float
                // precision, while the in-memory double keeps the value as read.
                double minTemp = host.categoryMin = subCategory.minValue;
                host.categoryMax = subCategory.maxValue;
                edit.putFloat("categoryMin", (float) minTemp).apply();
                edit.putFloat("categoryMax", (float) host.categoryMax).apply();
            }
            // State is updated even when no subcategory matched, using whatever bounds the host
            // holds.
            host.setUiState(TemperatureUiState.copy(host.getUiState(), host.categoryMin,
                    host.categoryMax, null, false, 0, false, host.hasCompleteSetup(), false, false, null, null,
                    null, null, selected, null, null, null, null, null, null, 0L, null, false, 16760700));
            return Unit.INSTANCE;
        }

        case 11: {
            // The argument is unboxed to a primitive long before selectDevice is called.
            long deviceId = (Long) obj;
            host.selectDevice(deviceId);
            return Unit.INSTANCE;
        }

        default: {
            // Cancels any pending post of the given runnable on mainThreadHandler.
            host.mainThreadHandler.removeCallbacks((Runnable) obj);
            return Unit.INSTANCE;
        }
        }
    }
}
