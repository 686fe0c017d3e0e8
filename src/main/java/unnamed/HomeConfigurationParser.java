/*
 * Reads a home configuration JSON object into a DataHandler one optional section at a time and
 * reports whether anything usable was read. Each recognized key is handed to a matching setter;
 * the devices section is parsed here into DeviceInfo entries and a derived NamedPlace list, and
 * the tasks section sets the handler's active flag. The class also holds five preset
 * ComposableBlock constants.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HomeConfigurationParser {

    /**
     * Returns true when at least one section key is present and no exception occurs. Setters run
     * in key order as keys are found, so a failure partway leaves the earlier sections already
     * applied. For example, an empty object sets active to false yet returns false, while an
     * object holding only an empty tasks object returns true.
     */
    public static final boolean parseHomeConfiguration(DataHandler handler, JSONObject configObject) {
        boolean hasDeviceList = false;
        boolean hasTaskList = false;
        try {
            // hasDeviceList marks that any section was found, not only a device list.
            if (configObject.has("instant_devices")) {
                handler.setInstantDevices(configObject.getJSONArray("instant_devices"));
                hasDeviceList = true;
            }
            if (configObject.has("sample_places")) {
                handler.setSamplePlaces(configObject.getJSONArray("sample_places"));
                hasDeviceList = true;
            }
            if (configObject.has("scale_devices")) {
                handler.setScaleDevices(configObject.getJSONArray("scale_devices"));
                hasDeviceList = true;
            }
            if (configObject.has("food_waste_categories")) {
                handler.setFoodWasteCategories(configObject.getJSONArray("food_waste_categories"));
                hasDeviceList = true;
            }
            if (configObject.has("blast_chilling_categories")) {
                handler.setBlastChillingCategories(configObject.getJSONArray("blast_chilling_categories"));
                hasDeviceList = true;
            }
            if (configObject.has("members")) {
                handler.setMembers(configObject.getJSONArray("members"));
                hasDeviceList = true;
            }
            if (configObject.has("reasons")) {
                handler.setReasons(configObject.getJSONArray("reasons"));
                hasDeviceList = true;
            }
            if (configObject.has("route")) {
                handler.setRoutePlaces(configObject.getJSONObject("route"));
                hasDeviceList = true;
            }
            if (configObject.has("devices")) {
                hasDeviceList = true;
                JSONArray deviceArray = configObject.getJSONArray("devices");
                ArrayList<DeviceInfo> rawPlaces = new ArrayList<>();
                for (int i = 0; i < deviceArray.length(); i++) {
                    // id, type and nickname are required; a missing one throws JSONException,
                    // which ends the whole parse with false.
                    JSONObject deviceObj = deviceArray.getJSONObject(i);
                    long id = deviceObj.getLong("id");
                    int type = deviceObj.getInt("type");
                    String nickname = deviceObj.getString("nickname");
                    BlastChillingSettings settings = null;
                    // Only type 2 devices read these settings; missing fields default to a start
                    // of 70.0, an end of 4.0 and a duration of 240.
                    if (type == 2 && deviceObj.has("blast_chilling_settings")) {
                        JSONObject settingsObj = deviceObj.getJSONObject("blast_chilling_settings");
                        double startTemp = settingsObj.optDouble("chilling_start_temp", 70.0d);
                        double endTemp = settingsObj.optDouble("chilling_end_temp", 4.0d);
                        int duration = settingsObj.optInt("duration", 240);
                        settings = new BlastChillingSettings(startTemp, endTemp, duration);
                    }
                    rawPlaces.add(new DeviceInfo(id, type, nickname, settings));
                }
                // places keeps every parsed device in array order.
                handler.places = new ArrayList(rawPlaces);
                ArrayList<DeviceInfo> filtered = new ArrayList<>();
                // namedPlaces comes from type 4 devices only; for example, devices of types 2, 4
                // and 4 give two NamedPlace entries.
                for (DeviceInfo item : rawPlaces) {
                    if (item.type == 4) {
                        filtered.add(item);
                    }
                }
                // collectionSizeOrDefault only presizes the list to the filtered count.
                ArrayList namedPlaces = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                for (DeviceInfo p : filtered) {
                    namedPlaces.add(new NamedPlace(p.type, p.id, p.nickname));
                }
                handler.namedPlaces = new ArrayList(namedPlaces);
            }
            // hasTaskList is set on both branches, so the final result depends on hasDeviceList
            // alone.
            if (!configObject.has("tasks")) {
                handler.active = false;
                hasTaskList = true;
            } else {
                JSONObject tasksObj = configObject.getJSONObject("tasks");
                // A tasks object without availability also leaves active false, and its presence
                // alone counts as a section read.
                if (tasksObj.has("availability")) {
                    handler.active = tasksObj.getBoolean("availability");
                } else {
                    handler.active = false;
                }
                hasTaskList = true;
                hasDeviceList = true;
            }
        } catch (JSONException e) {
            Log.e("HomeConfiguration", "JSONException while handling get data response: " + e);
            return false;
        } catch (Exception e) {
            Log.e("HomeConfiguration", "Exception while handling get data response: " + e);
            return false;
        }
        // Succeeds only if at least one section was read and the tasks step completed
        if (hasDeviceList && hasTaskList) return true;
        return false;
    }

    // Static initializers for ChartState constants
    public static final ComposableBlock DEFAULT_CONFIG_A = new ComposableBlock(
            93150024,
            false,
            new ThemedLambdaDispatcher((byte) 3)
    );

    public static final ComposableBlock DEFAULT_CONFIG_B = new ComposableBlock(
            41940648,
            false,
            new ThemedLambdaDispatcher((byte) 4)
    );

    public static final ComposableBlock DEFAULT_CONFIG_C = new ComposableBlock(
            1478944944,
            false,
            new ThemedLambdaDispatcher((byte) 5)
    );

    /**
     * The only one of the five built with ParamDispatcher rather than ThemedLambdaDispatcher.
     */
    public static final ComposableBlock DEFAULT_CONFIG_D = new ComposableBlock(
            -2104132966,
            false,
            new ParamDispatcher((byte) 4)
    );

    public static final ComposableBlock DEFAULT_CONFIG_E = new ComposableBlock(
            1197816647,
            false,
            new ThemedLambdaDispatcher((byte) 6)
    );
}
