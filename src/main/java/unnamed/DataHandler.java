/*
 * Keeps one process-wide store of data parsed from JSON: scale, instant and delivery devices,
 * sample places with nested food categories, food-waste and blast-chilling categories, reasons,
 * members, route origins and destinations. It also holds the latest Bluetooth broadcast per
 * device, a few preference-backed strings and per-channel conversion tables saved in their own
 * preferences file. Each set method clears its list before parsing, so a call replaces the data
 * rather than merging, and rows missing required keys are skipped. Parse failures go to
 * ErrorReporter and the log instead of being thrown. Obtain the instance through
 * Companion.getInstance; initialize empties the parsed lists without touching the broadcast cache,
 * delivery devices or named places.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import com.beltetec.ioliving.data.AppDatabase;
import com.beltetec.ioliving.data.ManufacturerSpecificData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DataHandler {
    /**
     * Singleton slot, assigned only inside Companion.getInstance while holding the Companion lock.
     */
    public static DataHandler instance;
    public static final Companion Companion = new Companion();
    /**
     * A single editor for the "settings" preferences, created in the constructor and kept for the
     * object's lifetime.
     */
    public final SharedPreferences.Editor editor;
    public final ArrayList<ScaleDevice> scaleDevices;
    public final SharedPreferences preferences;
    public final ArrayList<InstantDevice> instantDevices;
    public final AppDatabase database;
    public final DeviceDao deviceDao;
    /**
     * Maps numeric Bluetooth identifiers to their latest CacheEntry (manufacturer id, scan time,
     * copied payload); updateBroadcastData and removeBroadcastData lock on this cache object while
     * changing it.
     */
    public final LruEntryCache broadcastCache;
    public final Context context;
    public final ArrayList<RoutePlace> routeDestinations;
    public final ArrayList<FoodWasteCategory> foodWasteCategories;
    public final ArrayList<RoutePlace> routeOrigins;
    public final ArrayList<Reason> reasons;
    public final ArrayList<SampleCategory> samplePlaces;
    /**
     * Pairs of (place id, type) filled by addPlaceType; each id appears at most once because
     * addPlaceType keeps the first type recorded for it.
     */
    public final ArrayList<Pair<Long, Integer>> placeTypes;
    public final ArrayList<NamedItem> namedItems;
    public List<DeliveryDevice> deliveryDevices;
    public ActivitySession account;
    public ArrayList<DeviceInfo> places;
    public final ArrayList<ChannelOption> members;
    public boolean active;
    public double lastReading;
    /**
     * Written together with lastTimestamp by updateLastValue; the constructor starts it at -1 and
     * it keeps that value until the first update.
     */
    public int lastValue;
    /**
     * Seconds since the epoch of the most recent setScaleDevices call, stamped even when that call
     * received a null array.
     */
    public long scaleDevicesUpdatedAt;
    public long lastTimestamp;
    public List<NamedPlace> namedPlaces;
    public final ArrayList<BlastChillingCategory> blastChillingCategories;

    public DataHandler(Context appContext) {
        // The application context is kept so this long-lived singleton does not hold on to an
        // activity or other short-lived context passed in by the first caller.
        this.context = appContext.getApplicationContext();
        this.instantDevices = new ArrayList<>();
        this.samplePlaces = new ArrayList<>();
        this.scaleDevices = new ArrayList<>();
        this.foodWasteCategories = new ArrayList<>();
        this.blastChillingCategories = new ArrayList<>();
        this.members = new ArrayList<>();
        this.reasons = new ArrayList<>();
        this.namedItems = new ArrayList<>();
        this.broadcastCache = new LruEntryCache((byte) 0);
        this.routeOrigins = new ArrayList<>();
        this.routeDestinations = new ArrayList<>();
        // Mode 0 is Context.MODE_PRIVATE; the same "settings" file backs getCompanyName,
        // getAuthToken and getUsername.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("settings", 0);
        this.preferences = sharedPreferences;
        // Remove stored account credentials
        if (sharedPreferences.contains("user_account") || sharedPreferences.contains("user_password")) {
            // apply() writes to disk in the background, but the in-memory preferences drop both
            // keys at once, so getUsername returns its empty default afterwards unless the key is
            // written again.
            sharedPreferences.edit().remove("user_account").remove("user_password").apply();
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        this.editor = edit;
        this.places = new ArrayList<>();
        this.placeTypes = new ArrayList<>();
        this.lastValue = -1;
        this.lastReading = -1000.0d;
        this.active = true;
        // The database comes from AppDatabase.getInstance, and the DAO is taken from it once and
        // kept in a field.
        this.database = AppDatabase.getInstance(appContext);
        this.deviceDao = this.database.getDeviceDao();
        this.deliveryDevices = new ArrayList<>();
        this.namedPlaces = new ArrayList<>();
        // The local account shadows the field of the same name; the constructor does not assign
        // the field. The loaded session and this handler are passed to runIfCurrentSession wrapped
        // in a TaskDispatch.
        ActivitySession account = SessionStore.loadSession(context);
        SessionStore.runIfCurrentSession(context, account, new TaskDispatch(this, account, (byte) 18));
    }

    /**
     * Synchronized on this, the same monitor initialize uses, so a reader that also locks this
     * sees a value and timestamp from the same update.
     */
    public final synchronized void updateLastValue(int value, long timestamp) {
        this.lastTimestamp = timestamp;
        this.lastValue = value;
    }

    /**
     * The identifier string is first turned into a Long key. An unparseable identifier is reported
     * by parseBluetoothIdentifier, and the broadcast is then dropped. A later broadcast for the
     * same id replaces the earlier entry.
     */
    public final void updateBroadcastData(String identifier, long scanTime, byte[] manufacturerData, int manufacturerId) {
        Log.v("DataHandler", "updateBroadcastData(" + identifier + ", " + scanTime + ")");
        Long id = parseBluetoothIdentifier(identifier);
        if (id != null) {
            LruEntryCache cache = this.broadcastCache;
            synchronized (cache) {
                // The payload is copied so later changes to the caller's byte array cannot alter
                // the cached entry; a null payload stays null.
                cache.entries.put(id, new CacheEntry(manufacturerId, scanTime, manufacturerData != null ? Arrays.copyOf(manufacturerData, manufacturerData.length) : null));
            }
        }

    }

    /**
     * Takes the already-parsed numeric id and locks the cache as updateBroadcastData does; an id
     * with no entry leaves the cache unchanged.
     */
    public final void removeBroadcastData(long id) {
        LruEntryCache cache = this.broadcastCache;
        synchronized (cache) {
            cache.entries.remove(Long.valueOf(id));
        }
    }

    /**
     * Returns 0 when getDataByScanId finds no entry, so a caller cannot tell a missing entry apart
     * from a stored scan time of 0.
     */
    public final long getScanTime(long scanId) {
        Log.v("DataHandler", "getScanTime(" + scanId + ")");
        CacheEntry item = this.broadcastCache.getDataByScanId(scanId);
        return item != null ? item.scanTime : 0L;
    }

    /**
     * Never returns null. When no entry is cached, the result wraps a null payload instead.
     */
    public final ManufacturerSpecificData getManufacturerSpecificData(long scanId) {
        Log.v("DataHandler", "getManufacturerSpecificData(" + scanId + ")");
        CacheEntry item = this.broadcastCache.getDataByScanId(scanId);
        return new ManufacturerSpecificData(item != null ? item.data : null);
    }

    /**
     * Rebuilds scaleDevices from the array. A null array leaves the list empty, and the update
     * time is still stamped.
     */
    public final void setScaleDevices(JSONArray scaleDevicesJson) {
        this.scaleDevicesUpdatedAt = System.currentTimeMillis() / 1000;
        this.scaleDevices.clear();
        int info;
        if (scaleDevicesJson != null) {
            int i = 0;
            // Each row has its own try, so a bad row is logged with its index and skipped while
            // later rows still parse. For example, three rows where row 1 lacks "manual" yield
            // devices from rows 0 and 2. The step info + 1 equals i + 1, because info is set to i
            // on entry.
            for (int length = scaleDevicesJson.length(); i < length; i = info + 1) {
                info = i;
                try {
                    JSONObject jSONObject = scaleDevicesJson.getJSONObject(info);
                    if (jSONObject.has("id") && jSONObject.has("nickname")) {
                        ScaleDevice deviceInfo = new ScaleDevice();
                        deviceInfo.id = 0L;
                        deviceInfo.nickname = "";
                        deviceInfo.enabled = true;
                        deviceInfo.slope = 0.0d;
                        deviceInfo.tare = 0.0d;
                        deviceInfo.id = jSONObject.getLong("id");
                        String string = jSONObject.getString("nickname");
                        deviceInfo.nickname = string;
                        boolean enabled = true;
                        // getBoolean throws when "manual" is absent or not a boolean, which sends
                        // the row to the catch. enabled ends up as the inverse of manual.
                        if (jSONObject.getBoolean("manual")) {
                            enabled = false;
                        }
                        deviceInfo.enabled = enabled;
                        // slope and tare default to 0.0 when the row omits them; present but
                        // non-numeric values throw and drop the row.
                        deviceInfo.slope = jSONObject.has("slope") ? jSONObject.getDouble("slope") : 0.0d;
                        deviceInfo.tare = jSONObject.has("tare") ? jSONObject.getDouble("tare") : 0.0d;
                        this.scaleDevices.add(deviceInfo);
                    }
                } catch (Exception e) {
                    Context context = this.context;
                    ErrorReporter.logError(context, 2004, LogSource.APP, null, "setScaleDevices row[" + info + "] parse failed: " + e.getMessage(), null, 40);
                    Log.e("DataHandler", "Scale row " + info + " parse failed", e);
                }
            }
        }

    }



    /**
     * Builds a new list of the devices whose enabled flag is false, which are the rows that
     * carried "manual": true. The device objects are shared with scaleDevices.
     */
    public final ArrayList<ScaleDevice> getManualScaleDevices() {
        ArrayList<ScaleDevice> manualDevices = new ArrayList<>();
        ArrayList<ScaleDevice> allDevices = this.scaleDevices;
        for (ScaleDevice device : allDevices) {
            if (!device.enabled) {
                manualDevices.add(device);
            }
        }
        return manualDevices;

    }

    /**
     * A single try surrounds the whole loop, so the first failing row stops parsing while the
     * places already added remain. A row needs id, name, instant_categories and type to be
     * considered.
     */
    public final void setSamplePlaces(JSONArray samplePlacesJson) {
        this.samplePlaces.clear();
        if (samplePlacesJson != null) {
            try {
                int length = samplePlacesJson.length();
                for (int place = 0; place < length; place++) {
                    JSONObject jSONObject = samplePlacesJson.getJSONObject(place);
                    if (jSONObject.has("id") && jSONObject.has("name") && jSONObject.has("instant_categories") && jSONObject.has("type")) {
                        int rawEntries = jSONObject.getInt("type");
                        ArrayList entry = new ArrayList();
                        SampleCategory sampleCategory = new SampleCategory();
                        sampleCategory.id = 0;
                        sampleCategory.type = 0;
                        sampleCategory.name = "";
                        sampleCategory.subCategories = entry;
                        sampleCategory.id = jSONObject.getInt("id");
                        String string = jSONObject.getString("name");
                        sampleCategory.name = string;
                        sampleCategory.type = rawEntries;
                        // parseInstantCategories catches its own errors and returns what it
                        // managed to parse, so a malformed nested array gives this place fewer
                        // categories rather than aborting the loop. The place type is passed down
                        // because it decides how subcategory limits are read.
                        sampleCategory.subCategories = parseInstantCategories(jSONObject.getJSONArray("instant_categories"), rawEntries);
                        this.samplePlaces.add(sampleCategory);
                    }
                }
            } catch (Exception e) {
                Context context = this.context;
                ErrorReporter.logError(context, 2004, LogSource.APP, null, "setSamplePlaces parse failed count=" + samplePlacesJson.length() + " message=" + e.getMessage(), null, 40);
                Log.e("DataHandler", "Something went wrong", e);
            }
        }

    }

    /**
     * Returns the live subcategory list of the first sample place whose id matches, or null when
     * none does; changes made to the returned list show up in samplePlaces.
     */
    public final ArrayList getSampleCategories(int locationId) {
        ArrayList accumulator = null;
        for (SampleCategory categoryCandidate : this.samplePlaces) {
            if (categoryCandidate.id == locationId) {
                return categoryCandidate.subCategories;
            }
        }
        return accumulator;

    }

    /**
     * Rebuilds instantDevices; one try covers the loop, so a failing row ends parsing and keeps
     * the devices added before it.
     */
    public final void setInstantDevices(JSONArray instantDevicesJson) {
        this.instantDevices.clear();
        if (instantDevicesJson != null) {
            try {
                int length = instantDevicesJson.length();
                for (int length1 = 0; length1 < length; length1++) {
                    JSONObject jSONObject = instantDevicesJson.getJSONObject(length1);
                    if (jSONObject.has("id") && jSONObject.has("nickname")) {
                        InstantDevice instantDevice = new InstantDevice();
                        instantDevice.id = 0L;
                        instantDevice.nickname = "";
                        instantDevice.calibration = 0.0d;
                        int rawEntries = 0;
                        instantDevice.type = 0;
                        instantDevice.blastChillingSettings = null;
                        instantDevice.id = jSONObject.getLong("id");
                        String string = jSONObject.getString("nickname");
                        instantDevice.nickname = string;
                        instantDevice.calibration = jSONObject.has("calibration") ? jSONObject.getDouble("calibration") : 0.0d;
                        // Without a "type" key the device keeps type 0, which also rules out
                        // blast-chilling settings below.
                        if (jSONObject.has("type")) {
                            int rawEntries2 = jSONObject.getInt("type");
                            instantDevice.type = rawEntries2;
                            rawEntries = rawEntries2;
                        }
                        // Settings are read only for type 2 devices that carry the key; for every
                        // other device blastChillingSettings stays null.
                        if (rawEntries == 2 && jSONObject.has("blast_chilling_settings")) {
                            JSONObject jSONObject2 = jSONObject.getJSONObject("blast_chilling_settings");
                            // Each missing setting falls back separately. For example,
                            // {"chilling_end_temp": 3} gives start 70.0, end 3.0 and duration 240.
                            instantDevice.blastChillingSettings = new BlastChillingSettings(jSONObject2.optDouble("chilling_start_temp", 70.0d), jSONObject2.optDouble("chilling_end_temp", 4.0d), jSONObject2.optInt("duration", 240));
                        }
                        this.instantDevices.add(instantDevice);
                    }
                }
            } catch (Exception e) {
                Context context = this.context;
                ErrorReporter.logError(context, 2004, LogSource.APP, null, "setInstantDevices parse failed: " + e.getMessage(), null, 40);
                Log.e("DataHandler", "Something went wrong", e);
            }
        }

    }

    /**
     * Returns a new list, empty when nothing matches; the SampleCategory objects themselves are
     * shared with samplePlaces.
     */
    public final ArrayList<SampleCategory> getSamplePlacesByType(int placeType) {
        ArrayList<SampleCategory> matchingPlaces = new ArrayList<>();
        for (SampleCategory placeCandidate : this.samplePlaces) {
            if (placeCandidate.type == placeType) {
                matchingPlaces.add(placeCandidate);
            }
        }
        return matchingPlaces;

    }

    /**
     * Returns null after reporting when LongParser.parse yields null; updateBroadcastData treats
     * null as "skip this broadcast".
     */
    public final Long parseBluetoothIdentifier(String rawIdentifier) {
        Long parsedId = LongParser.parse(rawIdentifier);
        if (parsedId == null) {
            Context context = this.context;
            ErrorReporter.logError(context, 2001, LogSource.APP, null, "Invalid Bluetooth identifier", null, 40);
        }
        return parsedId;

    }

    /**
     * Both lists are cleared first, so input that is null or lacks either "origins" or
     * "destinations" leaves both empty. Origins are parsed before destinations, so a failure
     * inside origins leaves destinations empty.
     */
    public final void setRoutePlaces(JSONObject routePlacesJson) {
        Log.v("DataHandler", "setRoutePlaces()");
        this.routeOrigins.clear();
        this.routeDestinations.clear();
        if (routePlacesJson != null && routePlacesJson.has("origins") && routePlacesJson.has("destinations")) {
            try {
                JSONArray jSONArray = routePlacesJson.getJSONArray("origins");
                JSONArray jSONArray2 = routePlacesJson.getJSONArray("destinations");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    int i2 = i;
                    JSONObject jSONObject = jSONArray.getJSONObject(i2);
                    if (jSONObject.has("id") && jSONObject.has("name")) {
                        RoutePlace routePlace = new RoutePlace();
                        routePlace.id = jSONObject.getInt("id");
                        String string = jSONObject.getString("name");
                        routePlace.name = string;
                        // The index is the row's position in the source array, skipped rows
                        // included. For example, origins [{id,name}, {id}, {id,name}] yield two
                        // places with index 0 and index 2.
                        routePlace.index = i2;
                        this.routeOrigins.add(routePlace);
                    }
                }
                int length2 = jSONArray2.length();
                for (int i3 = 0; i3 < length2; i3++) {
                    int i4 = i3;
                    JSONObject jSONObject2 = jSONArray2.getJSONObject(i4);
                    if (jSONObject2.has("id") && jSONObject2.has("name")) {
                        RoutePlace routePlace2 = new RoutePlace();
                        routePlace2.id = jSONObject2.getInt("id");
                        String string2 = jSONObject2.getString("name");
                        routePlace2.name = string2;
                        // Destination indexes follow the same rule, counted within the
                        // destinations array on its own.
                        routePlace2.index = i4;
                        this.routeDestinations.add(routePlace2);
                    }
                }
            } catch (Exception e) {
                Context context = this.context;
                ErrorReporter.logError(context, 2004, LogSource.APP, null, "setRoutePlaces parse failed: " + e.getMessage(), null, 40);
                Log.e("DataHandler", "JSON parsing error", e);
            }
        }

    }

    /**
     * Reads "company_name" from the "settings" preferences, turning a null result into "" so
     * callers always get a string.
     */
    public final String getCompanyName() {
        Log.v("DataHandler", "getCompanyName()");
        String companyName = preferences.getString("company_name", "");
        return companyName == null ? "" : companyName;

    }

    /**
     * Collects the ids of places with the given type, in the order of places, boxed into a new
     * list that is empty when none match.
     */
    public final ArrayList<Long> getPlaceIdsByType(int placeType) {
        ArrayList<Long> matchingIds = new ArrayList<>();
        for (DeviceInfo place : this.places) {
            if (place.type == placeType) {
                matchingIds.add(Long.valueOf(place.id));
            }
        }
        return matchingIds;

    }

    /**
     * Rebuilds reasons. As with routes, each reason's index is its position in the source array,
     * so indexes can skip numbers where rows lacked "id" or "reason".
     */
    public final void setReasons(JSONArray reasonsJson) {
        this.reasons.clear();
        if (reasonsJson != null) {
            try {
                int length = reasonsJson.length();
                for (int index = 0; index < length; index++) {
                    int i = index;
                    JSONObject jSONObject = reasonsJson.getJSONObject(i);
                    if (jSONObject.has("id") && jSONObject.has("reason")) {
                        Reason reason = new Reason();
                        reason.index = 0;
                        reason.id = 0;
                        reason.reason = "";
                        reason.id = jSONObject.getInt("id");
                        String string = jSONObject.getString("reason");
                        reason.reason = string;
                        reason.index = i;
                        this.reasons.add(reason);
                    }
                }
            } catch (Exception e) {
                Context context = this.context;
                ErrorReporter.logError(context, 2004, LogSource.APP, null, "setReasons parse failed: " + e.getMessage(), null, 40);
                Log.e("DataHandler", "Something went wrong", e);
            }
        }

    }

    /**
     * Linear search over placeTypes. The comparison unboxes the Long and compares values. It
     * returns 0 when the id is unknown, so a stored type of 0 looks the same as a missing one.
     */
    public final int getPlaceType(long placeId) {
        for (Pair<Long, Integer> typeEntry : this.placeTypes) {
            Long id = typeEntry.first;
            if (id != null && id == placeId) {
                Integer second = typeEntry.second;
                return second;
            }
        }
        return 0;

    }

    /**
     * Keeps the first type recorded for an id and ignores later calls. For example,
     * addPlaceType(3, 10) followed by addPlaceType(5, 10) leaves getPlaceType(10) returning 3.
     */
    public final void addPlaceType(int placeType, long placeId) {
        ArrayList<Pair<Long, Integer>> target = this.placeTypes;
        for (Pair<Long, Integer> existingEntry : target) {
            Long id = existingEntry.first;
            if (id != null && id == placeId) {
                return;
            }
        }
        target.add(new Pair<>(Long.valueOf(placeId), placeType));
    }

    /**
     * Duplicates are detected by value, not by name. Adding ("A", "x") and then ("B", "x") keeps
     * only "A"; adding ("A", "y") next adds a second item.
     */
    public final void addNamedItem(String name, String value) {
        ArrayList<NamedItem> target = this.namedItems;
        for (NamedItem existingItem : target) {
            if (existingItem.value.equals(value)) {
                return;
            }
        }
        NamedItem newItem = new NamedItem();
        newItem.name = name;
        newItem.value = value;
        target.add(newItem);
    }

    /**
     * Reads a table stored as {"type": ..., "table": {key: number, ...}} under the channel id in
     * the "ConversionPreferences" file. It returns null when nothing was saved, when the table
     * fails TableMath.isValidTable, or when the JSON cannot be read.
     */
    public final ConversionFunction getConversionFunction(Context context, int channelId) {
        SharedPreferences prefs = context.getSharedPreferences("ConversionPreferences", 0);
        // The key is the channel id in decimal, so channel 12 is stored under "12".
        String jsonString = prefs.getString(String.valueOf(channelId), (String) null);
        if (jsonString == null) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String type = jsonObject.getString("type");
            JSONObject tableJson = jsonObject.getJSONObject("table");
            HashMap<String, Double> map = new HashMap<>();
            // Every table value must be numeric. getDouble throws JSONException on a non-numeric
            // entry, and the whole call then returns null.
            Iterator<String> keys = tableJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                double d = tableJson.getDouble(key);
                map.put(key, d);
            }
            ConversionFunction conversionFunction = new ConversionFunction(Objects.requireNonNull(type), map);

            // A table rejected here yields null without any log entry, unlike the JSON failure
            // below.
            if (TableMath.isValidTable(conversionFunction)) {
                return conversionFunction;
            }
            return null;
        } catch (JSONException e) {
            Context appContext = this.context;
            ErrorReporter.logError(appContext, 2004, LogSource.APP, null, "getConversionFunction failed conversionId=" + channelId + " message=" + e.getMessage(), null, 40);
            Log.e("DataHandler", "getConversionFunction  failed", e);
            return null;
        }
    }


    /**
     * Validation comes before any preference access, so an invalid function is reported and
     * nothing is written, leaving any table saved earlier for that channel in place.
     */
    public final void saveConversionFunction(Context context, int channelId, ConversionFunction function) {
        if (!TableMath.isValidTable(function)) {
            Context appContext = context.getApplicationContext();
            ErrorReporter.logError(appContext, 2001, LogSource.APP, null, "Invalid conversion function id=" + channelId, null, 40);
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("ConversionPreferences", 0);
        SharedPreferences.Editor editor = prefs.edit();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", function.type);
            // Writes the same shape that getConversionFunction reads, so a saved function can be
            // loaded back; apply() commits in the background.
            jsonObject.put("table", new JSONObject(function.table));
            editor.putString(String.valueOf(channelId), jsonObject.toString());
            editor.apply();
        } catch (JSONException e) {
            Context appContext = this.context;
            ErrorReporter.logError(appContext, 2004, LogSource.APP, null, "saveConversionFunction failed conversionId=" + channelId + " message=" + e.getMessage(), null, 40);
            Log.e("DataHandler", "saveConversionFunction failed", e);
        }
    }



    /**
     * Rebuilds blastChillingCategories. Unlike food-waste categories, a category is kept even when
     * none of its subcategories qualify.
     */
    public final void setBlastChillingCategories(JSONArray categories) {
        this.blastChillingCategories.clear();
        if (categories != null) {
            try {
                int categoryCount = categories.length();
                for (int retries = 0; retries < categoryCount; retries++) {
                    JSONObject categoryObj = categories.getJSONObject(retries);
                    if (categoryObj.has("id") && categoryObj.has("name") && categoryObj.has("subcategories")) {
                        int value = categoryObj.getInt("id");
                        String channelName = categoryObj.getString("name");

                        ArrayList subcategories = new ArrayList();
                        JSONArray subcategoryArray = categoryObj.getJSONArray("subcategories");
                        int subcatCount = subcategoryArray.length();
                        // Subcategories lacking "id" or "name" are skipped one by one, but a
                        // throwing subcategory ends the whole outer parse through the shared
                        // catch.
                        for (int subIndex = 0; subIndex < subcatCount; subIndex++) {
                            JSONObject subcatObj = subcategoryArray.getJSONObject(subIndex);
                            if (subcatObj.has("id") && subcatObj.has("name")) {
                                int subcatId = subcatObj.getInt("id");
                                String subcatName = Objects.requireNonNull(subcatObj.getString("name"));
                                subcategories.add(new BlastChillingSubcategory(subcatId, subcatName));
                            }
                        }
                        this.blastChillingCategories.add(new BlastChillingCategory(value, channelName, subcategories));
                    }
                }
            } catch (Exception e) {
                Context appContext = this.context;
                ErrorReporter.logError(appContext, 2004, LogSource.APP, null, "setBlastChillingCategories parse failed: " + e.getMessage(), null, 40);
                Log.e("DataHandler", "Something went wrong", e);
            }
        }

    }

    /**
     * Rebuilds members. Each member's index is its position in the source array, counting rows
     * that were skipped.
     */
    public final void setMembers(JSONArray array) {
        ArrayList<ChannelOption> arrayList = this.members;
        arrayList.clear();
        if (array != null) {
            try {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = array.getJSONObject(i);
                    if (jSONObject.has("id") && jSONObject.has("name")) {
                        ChannelOption user = new ChannelOption();
                        user.index = 0;
                        user.id = 0;
                        user.name = "";
                        user.id = jSONObject.getInt("id");
                        String string = jSONObject.getString("name");
                        user.name = string;
                        user.index = i;
                        arrayList.add(user);
                    }
                }
            } catch (Exception e) {
                Context context = this.context;
                ErrorReporter.logError(context, 2004, LogSource.APP, null, "setMembers parse failed: " + e.getMessage(), null, 40);
                Log.e("DataHandler", "Something went wrong", e);
            }
        }

    }

    /**
     * Returns a shallow copy: adding to or removing from it leaves members unchanged, but the
     * ChannelOption objects are shared.
     */
    public final ArrayList<ChannelOption> getMembers() {
        return new ArrayList<>(this.members);

    }

    /**
     * Rebuilds foodWasteCategories; one try covers both loops, so any throwing row or subcategory
     * stops parsing and keeps what was already added.
     */
    public final void setFoodWasteCategories(JSONArray array) {
        ArrayList<FoodWasteCategory> arrayList = this.foodWasteCategories;
        arrayList.clear();
        if (array != null) {
            try {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = array.getJSONObject(i);
                    if (jSONObject.has("id") && jSONObject.has("name") && jSONObject.has("subcategories")) {
                        FoodWasteCategory foodWasteCategory = new FoodWasteCategory();
                        ArrayList arrayList2 = foodWasteCategory.subCategories;
                        foodWasteCategory.id = jSONObject.getInt("id");
                        String string = jSONObject.getString("name");
                        foodWasteCategory.name = string;
                        JSONArray jSONArray = jSONObject.getJSONArray("subcategories");
                        int length2 = jSONArray.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                            // A subcategory needs id, name, price and co2_impact and must not be
                            // marked external; a missing "external" counts as false. For example,
                            // a category whose two subcategories are both external ends with an
                            // empty list and is dropped below.
                            if (jSONObject2.has("id") && jSONObject2.has("name") && jSONObject2.has("price") && jSONObject2.has("co2_impact") && !jSONObject2.optBoolean("external", false)) {
                                FoodWasteSubcategory foodWasteSubcategory = new FoodWasteSubcategory();
                                foodWasteSubcategory.id = 0;
                                foodWasteSubcategory.name = "";
                                foodWasteSubcategory.price = 0.0d;
                                foodWasteSubcategory.co2Impact = 0.0d;
                                foodWasteSubcategory.id = jSONObject2.getInt("id");
                                String string2 = jSONObject2.getString("name");
                                foodWasteSubcategory.name = string2;
                                foodWasteSubcategory.price = jSONObject2.getDouble("price");
                                foodWasteSubcategory.co2Impact = jSONObject2.getDouble("co2_impact");
                                arrayList2.add(foodWasteSubcategory);
                            }
                        }
                        // Categories without usable subcategories are skipped
                        if (!arrayList2.isEmpty()) {
                            arrayList.add(foodWasteCategory);
                        }
                    }
                }
            } catch (Exception e) {
                Context context = this.context;
                ErrorReporter.logError(context, 2004, LogSource.APP, null, "setFoodWasteCategories parse failed: " + e.getMessage(), null, 40);
                Log.e("DataHandler", "Something went wrong", e);
            }
        }

    }

    /**
     * Builds the food categories of one sample place. The method has its own try, so it always
     * returns a list, possibly partial or empty, and never null. A category needs id, name and
     * subcategories.
     */
    public final ArrayList<FoodCategory> parseInstantCategories(JSONArray array, int type) {
        ArrayList<FoodCategory> arrayList = new ArrayList<>();
        if (array != null) {
            try {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = array.getJSONObject(i);
                    if (jSONObject.has("id") && jSONObject.has("name") && jSONObject.has("subcategories")) {
                        FoodCategory foodCategory = new FoodCategory();
                        ArrayList arrayList2 = new ArrayList();
                        foodCategory.categoryId = 0;
                        foodCategory.categoryName = "";
                        foodCategory.subCategories = arrayList2;
                        foodCategory.categoryId = jSONObject.getInt("id");
                        String string = jSONObject.getString("name");
                        foodCategory.categoryName = string;
                        // The type is passed on so the subcategory parser knows whether to read
                        // integer limits or decimal ranges.
                        foodCategory.subCategories = parseInstantSubcategories(jSONObject.getJSONArray("subcategories"), type);
                        arrayList.add(foodCategory);
                    }
                }
            } catch (Exception e) {
                Context context = this.context;
                ErrorReporter.logError(context, 2004, LogSource.APP, null, "getInstantCategories parse failed: " + e.getMessage(), null, 40);
                Log.e("DataHandler", "Something went wrong", e);
            }
        }
        return arrayList;

    }

    /**
     * Builds subcategories for one category. A row needs only id and name; each bound is optional
     * and is stored in the field pair that matches the place type.
     */
    public final ArrayList<InstantSubcategory> parseInstantSubcategories(JSONArray array, int type) {
        ArrayList<InstantSubcategory> arrayList = new ArrayList<>();
        if (array != null) {
            try {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = array.getJSONObject(i);
                    if (jSONObject.has("id") && jSONObject.has("name")) {
                        InstantSubcategory instantSubcategory = new InstantSubcategory();
                        instantSubcategory.id = 0;
                        instantSubcategory.name = "";
                        instantSubcategory.minValue = 0.0d;
                        instantSubcategory.maxValue = 0.0d;
                        instantSubcategory.minLimit = null;
                        instantSubcategory.maxLimit = null;
                        instantSubcategory.id = jSONObject.getInt("id");
                        String string = jSONObject.getString("name");
                        instantSubcategory.name = string;
                        // Type 2 uses integer limits, other types use decimal ranges
                        if (type == 2) {
                            // isNull is true both for a missing key and for JSON null, so either
                            // gives a null limit. For example, {"min": 2, "max": null} gives
                            // minLimit 2 and maxLimit null.
                            instantSubcategory.minLimit = jSONObject.isNull("min") ? null : Integer.valueOf(jSONObject.getInt("min"));
                            instantSubcategory.maxLimit = jSONObject.isNull("max") ? null : Integer.valueOf(jSONObject.getInt("max"));
                        } else {
                            // A missing bound becomes NaN. NaN compares unequal to every number,
                            // itself included, so a check must use Double.isNaN.
                            instantSubcategory.minValue = jSONObject.optDouble("min", Double.NaN);
                            instantSubcategory.maxValue = jSONObject.optDouble("max", Double.NaN);
                        }
                        arrayList.add(instantSubcategory);
                    }
                }
            } catch (Exception e) {
                Context context = this.context;
                ErrorReporter.logError(context, 2004, LogSource.APP, null, "getInstantSubcategories parse failed: " + e.getMessage(), null, 40);
                Log.e("DataHandler", "Something went wrong", e);
            }
        }
        return arrayList;

    }

    /**
     * Searches the food categories of every sample place in order and returns the live subcategory
     * list of the first category whose id matches; returns null when no place has it.
     */
    public final ArrayList findSubcategories(int subTypeId) {
        for (SampleCategory category : this.samplePlaces) {
            for (Object item : category.subCategories) {
                // The cast relies on setSamplePlaces storing FoodCategory objects, produced by
                // parseInstantCategories, in each place's subCategories.
                FoodCategory foodCategory = (FoodCategory) item;
                if (foodCategory.categoryId == subTypeId) {
                    return foodCategory.subCategories;
                }
            }
        }
        return null;

    }

    /**
     * Returns the first place with the id, or null; the object returned is the one stored in
     * places.
     */
    public final DeviceInfo findPlaceById(long placeId) {
        for (DeviceInfo place : this.places) {
            if (place.id == placeId) {
                return place;
            }
        }
        return null;

    }

    /**
     * Returns the first instant device with the id, or null when none matches.
     */
    public final InstantDevice findInstantDeviceById(long deviceId) {
        for (InstantDevice device : this.instantDevices) {
            if (device.id == deviceId) {
                return device;
            }
        }
        return null;

    }

    /**
     * Looks the id up in a fixed order: delivery devices, named places, instant devices and then
     * places. The first match wins, so an id present both as a delivery device and as a place
     * returns the delivery device's nickname. It returns "" when nothing matches.
     */
    public final String getPlaceName(long entityId) {
        Object obj;
        for (DeliveryDevice contact : this.deliveryDevices) {
            if (contact.id == entityId) {
                return contact.nickname;
            }
        }
        Iterator it = this.namedPlaces.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((NamedPlace) obj).id == entityId) {
                break;
            }
        }
        NamedPlace namedPlace = (NamedPlace) obj;
        if (namedPlace != null) {
            return namedPlace.name;
        }
        ArrayList<InstantDevice> arrayList = this.instantDevices;
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            if (((InstantDevice) obj).id == entityId) {
                break;
            }
        }
        InstantDevice instantDevice = (InstantDevice) obj;
        if (instantDevice != null) {
            return instantDevice.nickname;
        }
        Iterator it3 = this.places.iterator();
        while (true) {
            if (!it3.hasNext()) {
                obj = null;
                break;
            }
            obj = it3.next();
            if (((DeviceInfo) obj).id == entityId) {
                break;
            }
        }
        DeviceInfo place = (DeviceInfo) obj;
        if (place != null) {
            return place.nickname;
        }
        return "";

    }

    /**
     * Checks delivery devices and then places, returning the first match's type. It returns 0 when
     * both lists are empty, when targetId is null (the null check means nothing matches), or when
     * no entry has the id. Instant devices and named places are not consulted.
     */
    public final int getPlaceTypeById(Long targetId) {
        Object obj;
        if (this.places.isEmpty() && this.deliveryDevices.isEmpty()) {
            return 0;
        }
        Iterator it = this.deliveryDevices.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (targetId != null && ((DeliveryDevice) obj).id == targetId.longValue()) {
                break;
            }
        }
        DeliveryDevice deliveryDevice = (DeliveryDevice) obj;
        if (deliveryDevice != null) {
            return deliveryDevice.type;
        }
        Iterator it2 = this.places.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            if (targetId != null && ((DeviceInfo) obj).id == targetId.longValue()) {
                break;
            }
        }
        DeviceInfo place = (DeviceInfo) obj;
        if (place != null) {
            return place.type;
        }
        return 0;

    }

    /**
     * Reads "authtoken" from the "settings" preferences, returning "" when it is absent or stored
     * as null.
     */
    public final String getAuthToken() {
        Log.v("DataHandler", "getAuthToken()");
        String string = preferences.getString("authtoken", "");
        return string == null ? "" : string;

    }

    /**
     * Reads "user_account" with an empty default; the constructor removes this key whenever it
     * finds it.
     */
    public final String getUsername() {
        Log.v("DataHandler", "getUsername()");
        String string = preferences.getString("user_account", "");
        return string == null ? "" : string;
    }

    /** Drops the data read from the server, as a screen that starts over asks; the next fetch fills it again. */
    public final synchronized void initialize() {
        Log.v("DataHandler", "initialize()");
        instantDevices.clear();
        samplePlaces.clear();
        scaleDevices.clear();
        foodWasteCategories.clear();
        blastChillingCategories.clear();
        members.clear();
        reasons.clear();
        namedItems.clear();
        routeOrigins.clear();
        routeDestinations.clear();
        places.clear();
        placeTypes.clear();
    }

    public static final class Companion {
        /**
         * Builds the handler on the first call and returns the same instance afterwards. The lock
         * on the Companion object keeps two first calls from building two instances. Contexts
         * passed after the first call are ignored.
         */
        public final DataHandler getInstance(Context context) {
            synchronized (this) {
                if (instance == null) {
                    instance = new DataHandler(context);
                }
                return instance;
            }
        }
    }
}
