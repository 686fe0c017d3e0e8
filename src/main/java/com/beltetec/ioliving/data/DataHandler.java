/*
 * Keeps one shared store of app state and data: login values and a start time in preferences,
 * readings from scanned devices in a Room database, and lists built from server JSON in memory.
 * Scans feed the scan list through updateBroadcastData, and the temperature, battery and sync
 * readers look data up there by device id, which addressToLong derives from a colon-separated hex
 * address. Stored readings become a sync payload in generateSyncv2Json; updateSyncedMeasurements
 * then marks exactly the uids that payload gathered. Each setter for server JSON clears its list
 * before refilling it.
 */
package com.beltetec.ioliving.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TemperatureRecord;

public class DataHandler {
    /**
     * Measured in seconds, because timeToRefreshData compares it against epoch seconds, not
     * milliseconds.
     */
    public static final Long DATA_REFRESH_INTERVAL = 60L;

    /**
     * Epoch seconds of the last refresh. It starts null, so timeToRefreshData needs
     * setScaleDevices or setDataRefreshTime to have run first, or unboxing fails.
     */
    public Long mDataRefreshTime;

    public final SharedPreferences mSharedPreferences;
    /**
     * One editor is shared by all the setters, so each commit also writes any edits still pending
     * from other methods.
     */
    public final SharedPreferences.Editor mEditor;
    public final SampleMeasurementDao sampleMeasurementDao;
    public final MeasurementDao measurementDao;
    /**
     * Uids of measurements put into the last sync payload, kept until updateSyncedMeasurements
     * marks them and clears the list.
     */
    public final List measurementsIncludedInSync;
    /**
     * -1000 means no reading yet, the same value getLatestTemperature returns when it has none.
     */
    public double mTemperatureEti = -1000;
    public long mDeviceId;
    public int mDeviceType;

    public static DataHandler mInstance;

    /**
     * Every list below holds raw elements and is cast to its element type where it is read, so
     * only the matching type may be added.
     */
    public final ArrayList mInstantDeviceList = new ArrayList<>();
    public final ArrayList mSamplePlaceList = new ArrayList<>();
    public final ArrayList mScaleDeviceList = new ArrayList<>();
    public final ArrayList mFoodWasteCategoryList = new ArrayList<>();
    public final ArrayList mMemberList = new ArrayList<>();
    public final ArrayList mReasonList = new ArrayList<>();
    public final ArrayList mKikkomanDevices = new ArrayList<>();
    public final ArrayList mScannedDevices = new ArrayList<>();
    public final ArrayList mOrigins = new ArrayList<>();
    public final ArrayList mDestinations = new ArrayList<>();

    public DataHandler(Context context) {
        mSharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();

        // allowMainThreadQueries lets every DAO call in this class run on the UI thread without an
        // exception from Room.
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class,"database-instant").allowMainThreadQueries().build();
        this.sampleMeasurementDao = new SampleMeasurementDao(db);
        this.measurementDao = db.getMeasurementDao();
        this.measurementsIncludedInSync = new ArrayList(1);
    }

    public static DataHandler getInstance(Context ctx) {
        if (mInstance == null) {
            // The application context is used so the singleton never holds on to an Activity that
            // created it.
            mInstance = new DataHandler(ctx.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Returns the first scan entry for the id, and never null: a device that has not been seen
     * gets a wrapper with null data, which the callers test through isEmpty or getData.
     */
    public ManufacturerSpecificData getManufacturerSpecificData(long deviceId){
        Log.v("DataHandler","getManufacturerSpecificData(" + deviceId + ")");
        for (BroadcastData item : ( ArrayList<BroadcastData> )mScannedDevices) {
            if (deviceId == item.deviceId) {
                return new ManufacturerSpecificData(414,item.broadcastValue);
            }
        }
        return new ManufacturerSpecificData(414,null);
    }

    public long saveMeasurementData( String key, long timeStamp, byte[] data ) {
        Log.v("DataHandler", "saveMeasurementData()");

        Measurement measurement = new Measurement();
        // The colon-separated address becomes the numeric id that every lookup and sync query keys
        // on.
        measurement.deviceId = addressToLong( key );
        measurement.timestamp = timeStamp;
        measurement.data = data;
        measurement.dataSynced = false;

        return measurementDao.insert(measurement);
    }

    /**
     * For each device the DAO lists, one object is built with its uid, its latest broadcast if one
     * was scanned, and a measurementStreams array of its unsynced readings. The byte cap is
     * checked once per device, before that device's readings are added. So one device can push the
     * total past 100 KB, and any later device then gets an empty array. For example, if 90 KB are
     * queued and the next device has 30 KB, all of it is added, the total becomes 120 KB, and the
     * devices after that are skipped.
     */
    public JSONArray generateSyncv2Json() {
        Log.v("DataHandler", "generateSyncv2Json()");

        int totalMeasurementBytes = 0;
        JSONArray deviceDatasets = new JSONArray();

        List list = measurementDao.listDevices();
        try {
            for (ListIterator iter = list.listIterator(); iter.hasNext(); ) {
                Long oneCatcherIdLong = ((Measurement) iter.next()).deviceId;

                JSONObject catcher = new JSONObject();

                catcher.put("deviceUid", oneCatcherIdLong);

                ManufacturerSpecificData broadcastData = getManufacturerSpecificData(oneCatcherIdLong);

                // Broadcast time, rssi and stream go in only when the scan list holds non-empty
                // data for the device; otherwise the object carries only its uid and streams.
                if ((broadcastData != null) && (broadcastData.getData() != null) && (broadcastData.getData().length > 0)) {
                    catcher.put("broadcastTime", getScanTime(oneCatcherIdLong));
                    catcher.put("rssi", getRssi(oneCatcherIdLong));
                    catcher.put("broadcastStream", Base64.encodeToString(broadcastData.getData(), Base64.NO_WRAP));
                }else{
                    Log.e("DataHandler","broadcastData == null");
                }

                JSONArray measurementStreams = new JSONArray();

                // The same query runs again for each device, and rows that belong to other devices
                // are filtered out just below.
                List<Measurement> NewData = measurementDao.findNewDataById(0);

                if((NewData!=null)&&(NewData.size()>0)&&(totalMeasurementBytes<(100*1024))) {
                    for (Measurement data : NewData) {
                        if (data.deviceId != oneCatcherIdLong) continue;
                        JSONObject stream = new JSONObject();

                        // Each uid is recorded here so that, after the upload,
                        // updateSyncedMeasurements can flag exactly these rows. The list is not
                        // reset at the start of this method, so uids from earlier calls stay in
                        // it.
                        measurementsIncludedInSync.add(Long.valueOf(data.uid));

                        final byte[] bytes = data.data;

                        totalMeasurementBytes += bytes.length;

                        Log.v("DataHandler", "Measurements to be transferred " + totalMeasurementBytes + " bytes...");

                        stream.put("gatewayReadTime", data.timestamp);
                        stream.put("data", Base64.encodeToString(bytes, Base64.NO_WRAP));

                        measurementStreams.put(stream);
                    }
                }else{
                    Log.i("DataHandler","Measurement data limit for sync API reached:" + totalMeasurementBytes + " bytes");
                }

                catcher.put("measurementStreams", measurementStreams);

                deviceDatasets.put(catcher);
            }

            Log.v("DataHandler", "Total measurements to be transferred " + totalMeasurementBytes + " bytes");

        } catch (JSONException e) {
            Log.v("DataHandler", e.toString());
            // A null return means no payload. Uids added before the failure still stay in
            // measurementsIncludedInSync.
            return null;
        }

        return deviceDatasets;
    }

    /**
     * Call this only after the payload from generateSyncv2Json has been accepted: every uid it
     * gathered is marked synced, and then the list is emptied.
     */
    public void updateSyncedMeasurements() {
        Measurement measurement;

        for (ListIterator iter = measurementsIncludedInSync.listIterator(); iter.hasNext();) {
            // The raw iterator gives an Object, and casting it to long unboxes the stored Long.
            long uid = (long) iter.next();
            measurement= measurementDao.getById(uid);
            // A row deleted since the payload was built is skipped rather than updated.
            if(measurement==null) {
                continue;
            }
            measurement.dataSynced = true;
            measurementDao.update(measurement);

            Log.v("DataHandler", "Updating measurement with uid: " + uid);
        }

        measurementsIncludedInSync.clear();
    }

    /**
     * Deletes each uid on its own; with no arguments nothing happens, and unknown uids are passed
     * to the DAO as they are.
     */
    public void deleteMeasurements(long ... uids) {
        for (long uid: uids) {
            measurementDao.deleteById(uid);

            Log.v("DataHandler", "Delete measurement with uid: " + uid);
        }
    }

    /**
     * Selects which device getLatestTemperature reports on. A type of -1 makes it return the
     * no-reading value, and type 2 makes it use the stored value set through setLatestTemperature.
     */
    public void setDevice( long deviceId, int type ) {
        mDeviceId = deviceId;
        mDeviceType = type;
    }

    /**
     * Readings from any device other than the selected one are ignored.
     */
    public void setLatestTemperature( long deviceId, double temperature ) {
        if(deviceId==mDeviceId)
            mTemperatureEti = temperature;
    }

    /**
     * The calibration of a known device is added in both paths. If the id is not in the device
     * list, the offset is 0.
     */
    public double getLatestTemperature(  ) {

        if(mDeviceType==-1)
            return -1000;

        double calibration = 0;
        if(getInstantDevice(mDeviceId)!=null)
            calibration = getInstantDevice(mDeviceId).calibration;

        if(mDeviceType==2){
            return mTemperatureEti+calibration;
        }
        else {
            ManufacturerSpecificData data = getManufacturerSpecificData(mDeviceId);
            double temperature = -1000;

            if(data.isEmpty()) return temperature;

            // Only frame id 4 is parsed into a temperature. Every other frame gives -1000.
            if (data.getFrameId() == 4) {
                IolivingInstantFrame frameData = new IolivingInstantFrame(data.getData());
                temperature = frameData.getCurrentTemperature();
                temperature += calibration;
                // Rounds to one decimal place. For example, 21.34 plus a calibration of 0.5 is
                // 21.84, which becomes 218.4, rounds to 218, and gives 21.8.
                temperature = (double) Math.round(temperature * 10) / 10;
                return temperature;
            }
            return -1000;
        }
    }
    
    public double getLatestBatteryLevel( long deviceId ) {

        ManufacturerSpecificData data = getManufacturerSpecificData(deviceId);
        // 101 means unknown. It lies outside the 0 to 100 range that generateJson accepts, so such
        // a value is left out of the upload.
        double batteryLevel = 101;

        if(data.isEmpty()) return batteryLevel;

        if (data.getFrameId() == 4) {
            IolivingInstantFrame frameData = new IolivingInstantFrame(data.getData());
            batteryLevel = frameData.getBatteryLevel();
            return batteryLevel;
        }
        return batteryLevel;
    }

    public boolean setAuthToken(String token) {
        Log.v("DataHandler", "setAuthToken()");
        mEditor.putString("authtoken", token);
        return mEditor.commit(); // Save the value synchronously rather than asynchronously with apply()
    }

    public String getAuthToken() {
        Log.v("DataHandler", "getAuthToken()");
        // Returns an empty string when no token has been saved.
        return mSharedPreferences.getString("authtoken", "");
    }

    public boolean setUserCredentials(String account, String password) {
        Log.v("DataHandler", "setUserCredentials(" + account + ")");
        mEditor.putString("user_account", account);
        // The password is not kept on the phone, as the newer DataHandler clears it at start.
        mEditor.remove("user_password");
        return mEditor.commit(); // Save the value synchronously rather than asynchronously with apply()
    }

    public String getUsername() {
        Log.v("DataHandler", "getUsername");
        return mSharedPreferences.getString("user_account","");
    }

    /**
     * setUserCredentials removes this key, so this returns an empty string unless the key is
     * written some other way.
     */
    public String getPassword() {
        Log.v("DataHandler", "getPassword");
        return mSharedPreferences.getString("user_password","");
    }

    /**
     * Removes any earlier entry for the address before appending the new one. Used alone, this
     * keeps at most one entry per device, and each update moves that device to the end of the
     * list.
     */
    public void updateBroadcastData(String key, long timeStamp, byte[] data, int rssi) {
        Log.v("DataHandler", "updateBroadcastData(" + key + ", " + timeStamp + ")");
        Iterator<BroadcastData> itr = mScannedDevices.iterator();
        while(itr.hasNext()) {
            BroadcastData o = itr.next();
            if (o.deviceId == addressToLong(key)) {
                itr.remove();
            }
        }
        BroadcastData catcherData = new BroadcastData();
        catcherData.deviceId = addressToLong(key);
        catcherData.broadcastTimestamp = timeStamp;
        catcherData.broadcastValue = data;
        catcherData.rssi = rssi;
        mScannedDevices.add(catcherData);
    }

    public void deleteBroadcastData(long id) {
        Iterator<BroadcastData> itr = mScannedDevices.iterator();
        while(itr.hasNext()) {
            if (itr.next().deviceId == id) {
                itr.remove();
            }
        }
    }

    /**
     * Returns 0 when the device has not been scanned, and otherwise the first matching entry's
     * timestamp.
     */
    public long getScanTime(long id) {
        Log.v("DataHandler", "getScanTime(" + id + ")");
        for (BroadcastData item : ( ArrayList<BroadcastData> )mScannedDevices) {
            if (id == item.deviceId) {
                return item.broadcastTimestamp;
            }
        }
        return 0;
    }

    /**
     * Returns 0 for a device that has not been scanned. Callers cannot tell this apart from a real
     * reading of 0.
     */
    public int getRssi(long id) {
        Log.v("DataHandler", "getRssi(" + id + ")");
        for (BroadcastData item : ( ArrayList<BroadcastData> )mScannedDevices) {
            if (id == item.deviceId) {
                return item.rssi;
            }
        }
        return 0;
    }

    /**
     * Rows without both id and nickname are skipped. A missing calibration counts as 0, and a
     * missing type leaves the field at its default. If a row throws, parsing stops, and the
     * devices already added stay in the list.
     */
    public void setInstantDevices(JSONArray list) {
        mInstantDeviceList.clear();
        try {
            for(int i=0; list != null && i<list.length(); i++) {
                InstantDevice p = new InstantDevice();
                JSONObject row = list.getJSONObject(i);
                if(row.has("id") && row.has("nickname")) {
                    p.id = row.getLong("id");
                    p.nickname = row.getString("nickname");
                    if(row.has("calibration")) {
                        p.calibration = row.getDouble("calibration");
                    } else {
                        p.calibration = 0.0;
                    }
                    if(row.has("type")){
                        p.type = row.getInt("type");
                    }
                    mInstantDeviceList.add(p);
                }
            }
        } catch (Exception e) {
            Log.e("DataHandler", "Something went wrong");
        }
    }

    public void setSamplePlaces(JSONArray list) {
        mSamplePlaceList.clear();
        try {
            for(int i=0; list != null && i<list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                // A place needs all four keys. Its categories are parsed by getInstantCategories,
                // which catches its own errors, so a bad category array yields a shorter list and
                // the place is still kept.
                if(row.has("id") && row.has("name") && row.has("instant_categories") && row.has("type") ) {
                    SamplePlace p = new SamplePlace();
                    p.id = row.getInt("id");
                    p.name = row.getString("name");
                    p.type = row.getInt("type");
                    p.foodCategories = getInstantCategories(row.getJSONArray("instant_categories"));
                    mSamplePlaceList.add(p);
                }
            }
        } catch (Exception e) {
            Log.e("DataHandler", "Something went wrong");
        }
    }

    /**
     * Builds categories, each with the subcategories that getInstantSubcategories parsed from it.
     * Rows missing id, name or subcategories are skipped.
     */
    public ArrayList getInstantCategories(JSONArray array) {
        ArrayList returnlist = new ArrayList<FoodCategory>();
        try {
            for(int i=0; array != null && i<array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                if(row.has("id") && row.has("name") && row.has("subcategories") ) {
                    FoodCategory c = new FoodCategory();
                    c.id = row.getInt("id");
                    c.name = row.getString("name");
                    c.subCategories = getInstantSubcategories(row.getJSONArray("subcategories"));
                    returnlist.add(c);
                }
            }
        } catch (Exception e) {
            Log.e("DataHandler", "Something went wrong");
        }
        return returnlist;
    }

    /**
     * Keeps only rows that have id, name, min and max. min and max become the allowed temperature
     * range of the subcategory.
     */
    public ArrayList getInstantSubcategories(JSONArray array) {
        ArrayList returnlist = new ArrayList<FoodSubCategory>();
        JSONObject row;
        try {
            for(int j=0; j<array.length(); j++) {
                row = array.getJSONObject(j);
                if(row.has("id") && row.has("name") && row.has("min") && row.has("max") ) {
                    FoodSubCategory c = new FoodSubCategory();
                    c.id = row.getInt("id");
                    c.name = row.getString("name");
                    c.minTemperature = row.getDouble("min");
                    c.maxTemperature = row.getDouble("max");
                    returnlist.add(c);
                }
            }
        } catch (Exception e) {
            Log.e("DataHandler", "Something went wrong");
        }
        return returnlist;
    }

    /**
     * True when at least one place of the given type holds at least one category with at least one
     * subcategory. Places without subcategories do not count.
     */
    public boolean checkSamplePlaces(int type) {
        boolean check = false;
        for(SamplePlace place: (ArrayList<SamplePlace>)mSamplePlaceList) {
            if(place.type == type) {
                for(FoodCategory cat: (ArrayList<FoodCategory>)place.foodCategories) {
                    for(FoodSubCategory subcat: (ArrayList<FoodSubCategory>)cat.subCategories) {
                        check = true;
                    }
                }
            }
        }
        return check;
    }

    public boolean checkDeliveryFeature() {
        return true;
    }

    public void setScaleDevices(JSONArray list) {
        // The refresh time is stamped before parsing, so a failed or empty response still
        // postpones the next refresh.
        mDataRefreshTime = System.currentTimeMillis()/1000;
        mScaleDeviceList.clear();
        try {
            for(int i=0; list != null && i<list.length(); i++) {
                ScaleDevice s = new ScaleDevice();
                JSONObject row = list.getJSONObject(i);
                if(row.has("id") && row.has("nickname") ) {
                    s.id = row.getLong("id");
                    s.nickname = row.getString("nickname");
                    // A device is treated as Bluetooth unless it has "manual" set to true. If the
                    // key is missing, getBoolean throws, and this row and all later rows are
                    // dropped.
                    s.btDevice = !row.getBoolean("manual");
                    // When slope or tare are missing, they keep their defaults.
                    // getScaleDeviceSlope returns the stored slope for a device it finds.
                    if(row.has("slope")) {
                        s.slope = row.getDouble("slope");
                    }
                    if(row.has("tare")) {
                        s.tare = row.getDouble("tare");
                    }
                    mScaleDeviceList.add(s);
                }
            }
        } catch (Exception e) {
            Log.e("DataHandler", "Something went wrong");
        }
    }

    public void setFoodWasteCategories(JSONArray array) {
        mFoodWasteCategoryList.clear();
        try {
            for(int i=0; array != null && i<array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                if(row.has("id") && row.has("name") && row.has("subcategories") ) {
                    FoodWasteCategory c = new FoodWasteCategory();
                    c.id = row.getInt("id");
                    c.name = row.getString("name");
                    JSONArray array2 = row.getJSONArray("subcategories");
                    JSONObject row2;
                    for(int j=0; j<array2.length(); j++) {
                        row2 = array2.getJSONObject(j);
                        // A subcategory is added only when it has all four of id, name, price and
                        // co2_impact. A category whose subcategories are all invalid is still
                        // kept, with no subcategories.
                        if (row2.has("id") && row2.has("name") && row2.has("price") && row2.has("co2_impact")) {
                            FoodWasteSubCategory s = new FoodWasteSubCategory();
                            s.id = row2.getInt("id");
                            s.name = row2.getString("name");
                            s.price = row2.getDouble("price");
                            s.co2_impact = row2.getDouble("co2_impact");
                            c.subCategories.add(s);
                        }
                    }
                    mFoodWasteCategoryList.add(c);
                }
            }
        } catch (Exception e) {
            Log.e("DataHandler", "Something went wrong");
        }
    }

    public void setMembers(JSONArray array) {
        mMemberList.clear();
        JSONObject row;
        CompanyMember member;
        try {
            for(int i=0; array != null && i<array.length(); i++) {
                member = new CompanyMember();
                row = array.getJSONObject(i);
                if(row.has("id") && row.has("name") ) {
                    member.id = row.getInt("id");
                    member.name = row.getString("name");
                    // The position is the index in the source array, so skipped rows leave gaps.
                    // For example, if rows 0 and 2 are valid and row 1 has no name, the positions
                    // are 0 and 2.
                    member.position = i;
                    mMemberList.add(member);
                }
            }
        } catch (Exception e) {
            Log.e("DataHandler", "Something went wrong");
        }
    }

    public void setReasons(JSONArray array) {
        mReasonList.clear();
        JSONObject row;
        FoodWasteReason reason;
        try {
            for(int i=0; array != null && i<array.length(); i++) {
                reason = new FoodWasteReason();
                row = array.getJSONObject(i);
                if(row.has("id") && row.has("reason") ) {
                    reason.id = row.getInt("id");
                    reason.name = row.getString("reason");
                    // Same as for members: the position is the raw array index, including rows
                    // that were skipped.
                    reason.position = i;
                    mReasonList.add(reason);
                }
            }
        } catch (Exception e) {
            Log.e("DataHandler", "Something went wrong");
        }
    }

    public void setRoutePlaces(JSONObject response) {
        Log.v("DataHandler", "setRoutePlaces()");
        // Both lists are emptied even when the response lacks either key, which leaves them both
        // empty.
        mOrigins.clear();
        mDestinations.clear();
        if(response.has("origins") && response.has("destinations")) {
            try {
                JSONArray origins = response.getJSONArray("origins");
                JSONArray destinations = response.getJSONArray("destinations");
                // Origins are parsed before destinations. An error among the origins therefore
                // stops the destination parsing as well, and whatever was added before it stays.
                for (int i = 0; origins != null && i < origins.length(); i++) {
                    RouteMarker o = new RouteMarker();
                    JSONObject row = origins.getJSONObject(i);
                    if (row.has("id") && row.has("name")) {
                        o.id = row.getInt("id");
                        o.name = row.getString("name");
                        o.position = i;
                        mOrigins.add(o);
                    }
                }
                for (int i = 0; destinations != null && i < destinations.length(); i++) {
                    RouteMarker o = new RouteMarker();
                    JSONObject row = destinations.getJSONObject(i);
                    if (row.has("id") && row.has("name")) {
                        o.id = row.getInt("id");
                        o.name = row.getString("name");
                        o.position = i;
                        mDestinations.add(o);
                    }
                }
            } catch (Exception e) {
                Log.e("DataHandler", "JSON parsing error");
            }
        }
    }

    /**
     * These getters return the live lists, not copies, so anything a caller changes in them
     * changes this handler's state.
     */
    public ArrayList getOrigins() {
        return mOrigins;
    }

    public ArrayList getDestinations() {
        return mDestinations;
    }

    public ArrayList getInstantDeviceList() {
        return mInstantDeviceList;
    }

    /**
     * A linear search that returns the first device whose id matches, or null when none does.
     */
    public InstantDevice getInstantDevice( long id ) {
        for(int i=0; i<mInstantDeviceList.size(); i++) {
            if(((InstantDevice)mInstantDeviceList.get(i)).id == id)
                return (InstantDevice)mInstantDeviceList.get(i);
        }
        return null;
    }

    public ArrayList getSamplePlaceList( int type ) {
        ArrayList<SamplePlace> returnList = new ArrayList();
        for(int i=0; i<mSamplePlaceList.size(); i++) {
            if(((SamplePlace) mSamplePlaceList.get(i)).type == type) {
                returnList.add((SamplePlace) mSamplePlaceList.get(i));
            }
        }
        return returnList;
    }

    /**
     * Looks up by sample place id and returns that place's own category list, or null when no
     * place has the id.
     */
    public ArrayList getInstantCategoryList(int id) {
        for(int i=0; i<mSamplePlaceList.size(); i++) {
            if(((SamplePlace)mSamplePlaceList.get(i)).id == id)
                return ((SamplePlace)mSamplePlaceList.get(i)).foodCategories;
        }
        return null;
    }

    /**
     * Searches the categories of all places and returns the subcategories of the first category
     * with the id, or null when none matches.
     */
    public ArrayList getInstantSubcategoryList(int id) {
        for(int i=0; i<mSamplePlaceList.size(); i++) {
            for(int j=0; j<((SamplePlace)mSamplePlaceList.get(i)).foodCategories.size(); j++) {
                if (((FoodCategory) ((SamplePlace) mSamplePlaceList.get(i)).foodCategories.get(j)).id == id)
                    return ((FoodCategory) ((SamplePlace) mSamplePlaceList.get(i)).foodCategories.get(j)).subCategories;
            }
        }
        return null;
    }

    public ArrayList getScaleDeviceList( boolean isBtDevice ) {
        ArrayList<ScaleDevice> returnList = new ArrayList<ScaleDevice>();
        for(ScaleDevice device: (ArrayList<ScaleDevice>)mScaleDeviceList) {
            // Bluetooth devices are always included, and manual devices only when isBtDevice is
            // false. So true gives only Bluetooth devices, and false gives every device.
            if(device.btDevice || device.btDevice==isBtDevice)
                returnList.add(device);
        }
        return returnList;
    }

    /**
     * Returns 0 when the id is unknown.
     */
    public double getScaleDeviceSlope( long id ) {
        for(ScaleDevice d: (ArrayList<ScaleDevice>)mScaleDeviceList) {
            if(d.id == id) {
                return d.slope;
            }
        }
        return 0;
    }

    /**
     * Sets the tare in memory only. The return value tells whether a device with that id was
     * found.
     */
    public boolean setScaleDeviceTare( long id, double tare ) {
        for(ScaleDevice d: (ArrayList<ScaleDevice>)mScaleDeviceList) {
            if(d.id == id) {
                d.tare = tare;
                return true;
            }
        }
        return false;
    }

    public ArrayList getFoodWasteCategoryList() {
        return mFoodWasteCategoryList;
    }

    public ArrayList<CompanyMember> getMemberList() {
        return mMemberList;
    }

    public ArrayList getReasonList() {
        return mReasonList;
    }

    /**
     * True once more than DATA_REFRESH_INTERVAL seconds have passed since the last stamp. For
     * example, with a stamp at 1000 and the time now at 1061, the difference is 61, which is over
     * 60.
     */
    public Boolean timeToRefreshData() {
        //Get seconds since start of epoch
        return (System.currentTimeMillis()/1000-mDataRefreshTime)>DATA_REFRESH_INTERVAL;
    }

    public void setDataRefreshTime() {
        mDataRefreshTime = System.currentTimeMillis()/1000;
    }

    public void clearKikkomanDevices(){
        mKikkomanDevices.clear();
    }

    /**
     * Devices are told apart by address only. A second call with a known address keeps the first
     * name and adds nothing.
     */
    public void setKikkomanDevice(String name, String address){
        for(KikkomanDevice device: (ArrayList<KikkomanDevice>)mKikkomanDevices)
        {
            if(device.address.equals(address)){
                return;
            }
        }
        KikkomanDevice newDevice = new KikkomanDevice();
        newDevice.name = name;
        newDevice.address = address;
        mKikkomanDevices.add(newDevice);
    }

    public ArrayList getKikkomanDevices(){
        return mKikkomanDevices;
    }

    /**
     * Sorts the shared scan list in place, strongest rssi first. It then keeps the devices that
     * reach rssiLimit and were seen within the last timeStampLimit milliseconds, and truncates to
     * the six strongest. The timestamp is compared with currentTimeMillis, so scan times must be
     * in milliseconds.
     */
    public ArrayList getDeliveryDevices(int rssiLimit, long timeStampLimit){
        ArrayList<BroadcastData> list = new ArrayList<BroadcastData>();
        Collections.sort(mScannedDevices, new Comparator<BroadcastData>() {
            @Override
            public int compare(BroadcastData o1, BroadcastData o2) {
                return Integer.compare(o2.rssi, o1.rssi);
            }
        });
        for( BroadcastData device: (ArrayList<BroadcastData>)mScannedDevices ) {
            ManufacturerSpecificData data = new ManufacturerSpecificData(device.broadcastValue);
            if( device.rssi >= rssiLimit &&
                    device.broadcastTimestamp > (System.currentTimeMillis() - timeStampLimit)
            ) {
                list.add(device);
            }
        }
        // The list is already sorted by signal, so removing from the end drops the weakest matches
        // first.
        while(list.size()>6) {
            list.remove(list.size()-1);
        }
        return list;
    }

    public void setSampleMeasurement(TemperatureRecord sample) {
        sampleMeasurementDao.insertAll(sample);
    }

    public List getSampleMeasurements() {
        return sampleMeasurementDao.getAll();
    }

    public void deleteSampleMeasurements() {
        sampleMeasurementDao.deleteAll();
    }

    /**
     * Builds one object per stored sample. It does not delete them, so calling it again yields the
     * same samples until deleteSampleMeasurements runs.
     */
    public JSONArray generateJson() {
        Log.v("DataHandler", "generateJson()");
        JSONObject sampleMeasurementJson;
        JSONArray sampleMeasurementsJson = new JSONArray();
        List<TemperatureRecord> sampleMeasurements = getSampleMeasurements();

        for(TemperatureRecord sample : sampleMeasurements) {

            sampleMeasurementJson = new JSONObject();
            try {
                sampleMeasurementJson.put("deviceUid", sample.deviceId);
                sampleMeasurementJson.put("timestamp", sample.timestamp);
                sampleMeasurementJson.put("category", sample.subCategoryId);
                sampleMeasurementJson.put("value", sample.temperature);
                sampleMeasurementJson.put("type", sample.type);
                // An empty note leaves out the comment key. A null note throws inside the try, so
                // that sample is logged and left out of the array.
                if (sample.note.length()>0) {
                    sampleMeasurementJson.put("comment", sample.note);
                }
                // Only a positive user id is sent. 0 or below means no user is attached.
                if (sample.userId>0) {
                    sampleMeasurementJson.put("user", sample.userId);
                }
                if (sample.batteryLevel>=0 && sample.batteryLevel<=100) {
                    sampleMeasurementJson.put("battery", sample.batteryLevel);
                }

                sampleMeasurementsJson.put(sampleMeasurementJson);

            } catch (Exception e) {
                Log.d("DataHandler", "JSON exception:" + e.toString());
            }
        }
        return sampleMeasurementsJson;
    }

    /**
     * Formats the id as twelve zero-padded hex digits with a colon after every pair, in upper
     * case. For example, 0x1A2B3C4D5E6F becomes 1A:2B:3C:4D:5E:6F. A value with more than twelve
     * hex digits, including any negative one, gives an empty string.
     */
    public String idToString( long oneCatcherId ) {
        String oneCatcherIdHexString = String.format(Locale.US, "%012x", oneCatcherId);
        char delimiter = ':';
        String oneCatcherIdHexStringWithColons = "";

        if (oneCatcherIdHexString.length() == 12) {
            // Replace every 2nd char with itself followed by delimiter
            oneCatcherIdHexStringWithColons =
                    oneCatcherIdHexString.replaceAll("(.{2})", "$1" + delimiter);

            // Remove the trailing delimiter
            oneCatcherIdHexStringWithColons =
                    oneCatcherIdHexStringWithColons.substring(0, oneCatcherIdHexStringWithColons.length()
                            - 1);
        }

        return oneCatcherIdHexStringWithColons.toUpperCase(Locale.getDefault());
    }

    /**
     * Strips the colons and parses the rest as hex. For example, AA:BB:CC:DD:EE:FF becomes
     * 0xAABBCCDDEEFF. A part that is not hex, or an empty key, throws NumberFormatException.
     */
    public final long addressToLong(String key) {
        String[] oneCatcherIdCharArray = key.split( ":");
        String oneCatcherIdString = "";

        for(String oneCatcherIdChar : oneCatcherIdCharArray) {
            oneCatcherIdString += oneCatcherIdChar;
        }

        return Long.parseLong( oneCatcherIdString, 16);
    }

    public boolean setStartTime() {
        Log.v("DataHandler", "setStartTime()");
        // Stored in epoch milliseconds. getStartTime returns 0 until this has been called.
        mEditor.putLong("start_time", System.currentTimeMillis());
        return mEditor.commit(); // Save the value synchronously rather than asynchronously with apply()
    }

    public Long getStartTime() {
        return mSharedPreferences.getLong("start_time", 0);
    }

    /**
     * Empties only the in-memory lists. Preferences, the database, the selected device, the last
     * temperature, the refresh time and the pending sync uids all keep their values.
     */
    public void clearData() {
        Log.v("DataHandler", "clearData()");
        mInstantDeviceList.clear();
        mSamplePlaceList.clear();
        mScaleDeviceList.clear();
        mFoodWasteCategoryList.clear();
        mMemberList.clear();
        mReasonList.clear();
        mKikkomanDevices.clear();
        mScannedDevices.clear();
        mOrigins.clear();
        mDestinations.clear();
    }

}
