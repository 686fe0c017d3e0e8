/*
 * Bundles many unrelated zero-argument callbacks behind one Function0: invoke switches on the
 * opcode fixed at construction and casts the three stored objects to whatever that branch expects.
 * Several branches persist data. Two merge a session's delivery devices or sample configuration
 * into the "registered_home_configuration" JSON in SharedPreferences, one turns stored logger
 * readings into upload rows keyed by a SHA-256 hash, and one deletes notice rows for a hashed
 * owner. The other branches flip Compose MutableState values, request the camera permission, open
 * location settings or chain caller callbacks. Any throwable, checked or not, leaves through
 * sneakyThrow unchanged.
 */
package unnamed;

import com.beltetec.ioliving.data.LocalUserRepository;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.util.Log;

import com.beltetec.ioliving.data.AppDatabase;
import com.beltetec.ioliving.ui.CleanlinessActivityCompose;
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;
import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.collections.ArraysKt;
import androidx.core.content.ContextCompat;
import androidx.room.util.DBUtil;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

// Several unrelated zero-argument callbacks share this class; the opcode picks which one runs.
public final class DispatchTask3 implements Function0 {
    /**
     * Chosen once by the creator; a value with no matching case makes invoke throw
     * IllegalArgumentException instead of doing nothing.
     */
    public final byte opcode;

    /**
     * Untyped slots whose meaning depends entirely on the opcode; a wrong type for the chosen
     * opcode shows up only as a ClassCastException when invoke runs.
     */
    public final Object first, second, third;

    /**
     * The opcode is the last argument, so callers list the three payload objects first in the
     * order the matching case casts them.
     */
    public DispatchTask3(Object a, Object b, Object c, byte opcode) {
        this.opcode = opcode;
        this.first = a;
        this.second = b;
        this.third = c;
    }


    /**
     * Most branches return Unit; opcode 14 returns the number of rows inserted, 15 the matching
     * upload row or null, and 22 a Boolean.
     */
    @Override
    public final Object invoke() {
        try {
            byte op = opcode;
            Unit unit = Unit.INSTANCE;
            String s = null;
            Object fallback = null;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (op) {
                // Sets the state to false before the callback runs, so the callback sees the flag
                // already cleared; opcode 23 uses the opposite order.
                case 1: {
                    Function1 callback = (Function1) first;
                    String name = (String) second;
                    ((MutableState) third).setValue(Boolean.FALSE);
                    callback.invoke(name);
                    return unit;
                }
                case 3: {
                    CleanlinessActivityCompose compose = (CleanlinessActivityCompose) first;
                    CleanlinessActivityCompose compose1 = (CleanlinessActivityCompose) second;
                    MutableState state = (MutableState) third;
                    int noFlags = CleanlinessActivityCompose.stability;
                    // Mode 0 is Context.MODE_PRIVATE; the first activity supplies the preferences
                    // while the second supplies the data handler, and the two may be the same
                    // instance.
                    SharedPreferences sharedPreferences = compose.getSharedPreferences("settings", 0);
                    sharedPreferences.getClass();
                    DataHandler dataHandler = compose1.mDataHandler;
                    // Room-style lateinit check: using this path before mDataHandler is assigned
                    // throws instead of passing null on.
                    if (dataHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                        throw null;
                    }
                    // Clearing the state only after migrate returns means a migrate exception
                    // leaves the payload in place.
                    UiPayload payload = (UiPayload) state.getValue();
                    payload.getClass();
                    PreferenceMigrator.migrate(compose, sharedPreferences, dataHandler, (ActivitySession) payload.content);
                    state.setValue(null);
                    return unit;
                }
                case 6: {
                    DataHandler dataHandler = (DataHandler) first;
                    List deliveryDevices = (List) second;
                    ActivitySession session = (ActivitySession) third;
                    // The getClass calls on this and later lines are plain null checks: a null
                    // value throws NullPointerException here rather than later.
                    dataHandler.getClass();
                    dataHandler.deliveryDevices = deliveryDevices;
                    SharedPreferences prefs = dataHandler.preferences;
                    prefs.getClass();
                    String owner = session.token;
                    // A blank token skips persistence entirely, but the device list and account on
                    // the handler are still updated below.
                    if (!StringsKt.isBlank(owner)) {
                        JSONObject object;
                        l2: {
                            l3: {
                                if (!StringsKt.isBlank(owner)) {
                                    Object result;
                                    try {
                                        // The stored configuration is reused only when it exists,
                                        // parses and has an "owner" equal to this token; a missing
                                        // key, parse error or owner mismatch all yield null, and a
                                        // fresh object holding just the owner replaces it.
                                        String string = prefs.getString("registered_home_configuration", null);
                                        if (string == null) {
                                            break l3;
                                        }
                                        JSONObject object1 = new JSONObject(string);
                                        result = object1;
                                        if (!Intrinsics.areEqual(object1.getString("owner"), owner)) {
                                            result = null;
                                        }
                                    } catch (Throwable e) {
                                        result = new Failure(e);
                                    }
                                    object = (JSONObject) (result instanceof Failure ? null : result);
                                    break l2;
                                }
                            }
                            object = null;
                        }
                        if (object == null) {
                            object = new JSONObject().put("owner", owner);
                        }
                        // Rebuilds "delivery" from the whole list each time, so devices absent
                        // from the new list drop out; an empty list stores an empty array.
                        JSONArray array = new JSONArray();
                        for (DeliveryDevice device : (List<DeliveryDevice>) deliveryDevices) {
                            array.put(new JSONObject().put("id", device.id).put("nickname", device.nickname).put("type", device.type));
                        }
                        object.put("delivery", array);
                        // commit writes synchronously, so the saved JSON is on disk before the
                        // account is switched.
                        prefs.edit().putString("registered_home_configuration", object.toString()).commit();
                    }
                    dataHandler.account = session;
                    return unit;
                }
                // Same owner-matching load as opcode 6, but this branch merges server
                // configuration into the "sample" object instead of replacing the delivery list.
                case 7: {
                    DataHandler dataHandler = (DataHandler) first;
                    ActivitySession session = (ActivitySession) second;
                    JSONObject configuration = (JSONObject) third;
                    SharedPreferences prefs = dataHandler.preferences;
                    prefs.getClass();
                    String owner = session.token;
                    if (!StringsKt.isBlank(owner)) {
                        JSONObject object1;
                        l4: {
                            l5: {
                                if (!StringsKt.isBlank(owner)) {
                                    Object result;
                                    try {
                                        String string = prefs.getString("registered_home_configuration", null);
                                        if (string == null) {
                                            break l5;
                                        }
                                        JSONObject object2 = new JSONObject(string);
                                        result = object2;
                                        if (!Intrinsics.areEqual(object2.getString("owner"), owner)) {
                                            result = null;
                                        }
                                    } catch (Throwable e) {
                                        result = new Failure(e);
                                    }
                                    object1 = (JSONObject) (result instanceof Failure ? null : result);
                                    break l4;
                                }
                            }
                            object1 = null;
                        }
                        if (object1 == null) {
                            object1 = new JSONObject().put("owner", owner);
                        }
                        // Keeps existing sample keys and overwrites only those the new
                        // configuration carries; keys outside the fixed list are ignored.
                        JSONObject sample = object1.optJSONObject("sample");
                        if (sample == null) {
                            sample = new JSONObject();
                        }
                        for (String key : (List<String>) CollectionsKt.listOf(new String[]{"instant_devices", "sample_places", "scale_devices", "food_waste_categories", "blast_chilling_categories", "members", "reasons", "route", "devices", "tasks"})) {
                            if (configuration.has(key)) {
                                sample.put(key, configuration.get(key));
                            }
                        }
                        // Without a "tasks" entry, tasks are stored as {"availability": false},
                        // replacing any earlier tasks value; for example a configuration holding
                        // only "members" leaves tasks marked unavailable.
                        if (!configuration.has("tasks")) {
                            sample.put("tasks", new JSONObject().put("availability", false));
                        }
                        object1.put("sample", sample);
                        prefs.edit().putString("registered_home_configuration", object1.toString()).commit();
                    }
                    dataHandler.account = session;
                    return unit;
                }
                case 8: {
                    Function0 callback = (Function0) first;
                    Function0 callback2 = (Function0) second;
                    Activity activity = (Activity) third;
                    // A supplied callback replaces the default of opening the system location
                    // settings screen; the second callback runs in either case.
                    if (callback != null) {
                        callback.invoke();
                    } else {
                        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    }
                    callback2.invoke();
                    return unit;
                }
                case 13: {
                    LoggerItem item = (LoggerItem) first;
                    LoggerDeviceActivityCompose compose = (LoggerDeviceActivityCompose) second;
                    MutableState state = (MutableState) third;
                    int noFlags = LoggerDeviceActivityCompose.NO_FLAGS;
                    // Resets the item's tracking window, comment and acceptance in memory before
                    // touching storage.
                    item.trackingStopped = 0L;
                    String address = item.address;
                    item.trackingStarted = 0L;
                    item.comment = "";
                    item.accepted = null;
                    // Stored keys are removed only for items whose data was sent; both batches use
                    // apply, so the removals are written asynchronously.
                    if (item.dataSend) {
                        LocalUserRepository manufacturerData = compose.localUserRepository;
                        if (manufacturerData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localUserRepository");
                            throw null;
                        }
                        address.getClass();
                        SharedPreferences.Editor editor = ((SharedPreferences) manufacturerData.sharedPreferences).edit();
                        editor.remove(address.concat("_accepted"));
                        editor.remove(address.concat("_comment"));
                        editor.remove(address.concat("_personId"));
                        editor.apply();
                        LocalUserRepository manufacturerData2 = compose.localUserRepository;
                        if (manufacturerData2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localUserRepository");
                            throw null;
                        }
                        SharedPreferences.Editor editor4 = ((SharedPreferences) manufacturerData2.sharedPreferences).edit();
                        editor4.remove(address.concat("_trackingStarted"));
                        editor4.remove(address.concat("_trackingStopped"));
                        editor4.apply();
                    }
                    // The item is removed from the discovered list whether or not storage was
                    // touched, then the state is cleared.
                    CollectionsKt.removeAll(compose.discoveredDevices, new ClearAction(item, (byte) 1));
                    state.setValue(null);
                    return unit;
                }
                // Converts each address in the "failedAddresses" set into an upload row and
                // returns how many rows were inserted; addresses that fail the checks below are
                // skipped without error.
                case 14: {
                    SharedPreferences preferences = (SharedPreferences) first;
                    Repository repository = (Repository) second;
                    ActivitySession session = (ActivitySession) third;
                    Set set = EmptySet.INSTANCE;
                    Set<String> stringSet = preferences.getStringSet("failedAddresses", set);
                    int i = 0;
                    // Iterates over a copy so the stored set is not read while being walked; a
                    // missing set falls back to the empty set and gives a count of zero.
                    for (String address : (Set<String>) CollectionsKt.toSet((Iterable) (stringSet != null ? stringSet : set))) {
                        String string = preferences.getString(address + "_temperatureString", "");
                        if (string == null) {
                            string = "";
                        }
                        long newest = preferences.getLong(address + "_measurementTime", 0L);
                        Object o3;
                        try {
                            // Invalid Base64 becomes null and so fails the check below instead of
                            // aborting the loop.
                            o3 = Base64.decode(string, 0);
                        } catch (Throwable e) {
                            o3 = new Failure(e);
                        }
                        if (o3 instanceof Failure) {
                            o3 = null;
                        }
                        byte[] bs = (byte[]) o3;
                        // The address must parse through LongParser, a measurement time must
                        // exist, and the payload must be at least 9 bytes with fixed header bytes
                        // at 0, 1 and 3, a nonzero big-endian value in bytes 4-5, and bytes 6-7
                        // giving the remaining length; for a 20-byte payload bytes 6-7 must read
                        // 0x00 0x0C, that is 12 = 20 - 8.
                        if (LongParser.parse(address) != null && bs != null && bs.length >= 9 && newest > 0 && bs[0] == -103 && bs[1] == 7 && bs[3] == 61 && ((bs[4] & 0xff) * 256) + (bs[5] & 0xff) != 0 && ((bs[6] & 0xff) * 256) + (bs[7] & 0xff) == bs.length - 8) {
                            long started = preferences.getLong(address + "_trackingStarted", 0L);
                            long stopped = preferences.getLong(address + "_trackingStopped", 0L);
                            String string1 = preferences.getString(address + "_accepted", null);
                            Boolean accepted;
                            // Only the exact strings "true" and "false" map to a Boolean; anything
                            // else, including a missing key, leaves acceptance unknown.
                            if (string1 != null) {
                                if (string1.equals("true")) {
                                    accepted = Boolean.TRUE;
                                } else if (string1.equals("false")) {
                                    accepted = Boolean.FALSE;
                                } else {
                                    accepted = null;
                                }
                            } else {
                                accepted = null;
                            }
                            String comment = preferences.getString(address + "_comment", "");
                            if (comment == null) {
                                comment = "";
                            }
                            int personId = preferences.getInt(address + "_personId", -1);
                            // The id is hashed from this JSON, so the same owner, address,
                            // payload, times, acceptance, comment and person always give the same
                            // id; RSSI and the current time are left out of the hash.
                            String json = new JSONObject().put("owner", Repository.ownerKey(session)).put("address", address).put("payload", string).put("newest", newest).put("started", started).put("stopped", stopped).put("accepted", accepted).put("comment", comment).put("person", personId).toString();
                            json.getClass();
                            MessageDigest instance = MessageDigest.getInstance("SHA-256");
                            byte[] bytes = json.getBytes(Charsets.UTF_8);
                            bytes.getClass();
                            byte[] bs1 = instance.digest(bytes);
                            bs1.getClass();
                            // Prefixing "legacy-" keeps these hashed ids apart from ids made
                            // elsewhere; each digest byte is formatted by ResultConverter and
                            // joined with no separator.
                            String id = "legacy-".concat(ArraysKt.joinToString(bs1, "", "", "", -1, "...", new ResultConverter((byte) 14)));
                            LoggerDao dao = repository.dao;
                            String owner = Repository.ownerKey(session);
                            address.getClass();
                            int rssi = preferences.getInt(address.concat("_rssi"), 0);
                            long currentTimeMillis = System.currentTimeMillis();
                            // The four trailing zeros and the insertion time fill the row's
                            // remaining counters and timestamp.
                            SyncResponse entry = new SyncResponse(id, owner, address, string, newest, started, stopped, rssi, accepted, comment, personId, currentTimeMillis, 0, 0, 0, 0);
                            dao.insertUpload(entry);
                            i++;
                        }
                    }
                    return i;
                }
                // Returns the stored upload for the address only when its owner key matches this
                // session; a different owner gets null, the same as a missing row.
                case 15: {
                    Repository repository = (Repository) first;
                    String address = (String) second;
                    ActivitySession session = (ActivitySession) third;
                    LoggerDao dao = repository.dao;
                    dao.getClass();
                    address.getClass();
                    SyncResponse entry = dao.getUpload(address);
                    return entry != null && Intrinsics.areEqual(entry.owner, Repository.ownerKey(session)) ? entry : fallback;
                }
                case 18: {
                    AppDatabase database = (AppDatabase) first;
                    ActivitySession session = (ActivitySession) second;
                    ArrayList list = (ArrayList) third;
                    CategoryNoticeDao ir = database.getCategoryNoticeDao();
                    String owner = session.token;
                    // Notice rows are keyed by a SHA-256 of the session token rather than the
                    // token itself, so the same hashing must be used when they are written.
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = owner.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    byte[] bs = instance.digest(bytes);
                    bs.getClass();
                    String s1 = ArraysKt.joinToString(bs, "", "", "", -1, "...", new ResultConverter((byte) 23));
                    ir.getClass();
                    // Builds one placeholder per id, so three ids give "IN (?,?,?)"; the hashed
                    // owner and the id list are handed to ListQueryTask along with the query.
                    StringBuilder builder = new StringBuilder("DELETE FROM missing_category_notice WHERE owner = ? AND id IN (");
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        builder.append("?");
                        if (i < size - 1) {
                            builder.append(",");
                        }
                    }
                    String query = builder.append(")").toString();
                    DBUtil.performBlocking(ir.db, false, true, new ListQueryTask(query, s1, list, (byte) 11));
                    return unit;
                }
                case 20: {
                    Context context = (Context) first;
                    ResultLauncherHolder holder = (ResultLauncherHolder) second;
                    MutableState state = (MutableState) third;
                    // With the permission granted the state flips to true at once; otherwise the
                    // request goes through the registered launcher and the state is left
                    // unchanged.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                        state.setValue(Boolean.TRUE);
                    } else {
                        ActivityResultLauncher launcher = holder;
                        if (launcher != null) {
                            launcher.launch("android.permission.CAMERA");
                        } else {
                            // The holder must be registered before this runs, otherwise the branch
                            // throws instead of skipping the request.
                            throw new IllegalStateException("Launcher has not been initialized");
                        }
                    }
                    return unit;
                }
                case 21: {
                    SelectionActivityCompose compose = (SelectionActivityCompose) first;
                    MutableState state = (MutableState) second;
                    MutableState state1 = (MutableState) third;
                    int noFlags = SelectionActivityCompose.DEFAULT_INT;
                    // Runs the pending action held in the state once, then clears it so a repeat
                    // call does nothing, hides the flag and re-applies update info.
                    Function0 value = (Function0) state.getValue();
                    if (value != null) {
                        value.invoke();
                    }
                    state.setValue(null);
                    state1.setValue(Boolean.FALSE);
                    compose.reapplyUpdateInfo();
                    return unit;
                }
                case 22: {
                    MetricsSink metrics = (MetricsSink) first;
                    ComponentActivity owner = (SelectionActivityCompose) second;
                    SelectionActionSupplier action = (SelectionActionSupplier) third;
                    // True only while the sink still points at this activity, the activity is not
                    // destroyed and the supplied action returns true; any failed check
                    // short-circuits so the action is not run.
                    return (SelectionActivityCompose) metrics.Z == owner && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && ((Boolean) action.invoke()).booleanValue();
                }
                case 23: {
                    Function1 callback = (Function1) first;
                    MutableState state = (MutableState) third;
                    // Passes the second slot to the callback before setting the state to false.
                    callback.invoke(second);
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
                case 24: {
                    TemperatureChartActivityCompose compose = (TemperatureChartActivityCompose) first;
                    MutableState state = (MutableState) second;
                    MutableState c = (MutableState) third;
                    int noFlags = TemperatureChartActivityCompose.NO_FLAGS;
                    state.setValue(Boolean.FALSE);
                    // Drops the queued upload for the current submission before finishing, so the
                    // activity closes without sending it.
                    compose.getViewModel().clearQueuedUpload(((SubmissionState) c.getValue()).operationId);
                    compose.finish();
                    return unit;
                }
                case 25: {
                    Long value = (Long) first;
                    Function0 callback = (Function0) second;
                    Function1 callback2 = (Function1) third;
                    // A null value runs the no-argument callback; any non-null value calls the
                    // other callback with null rather than with the value.
                    if (value == null) {
                        callback.invoke();
                    } else {
                        callback2.invoke(null);
                    }
                    return unit;
                }
                default: throw new IllegalArgumentException("Unknown DispatchTask3 opcode " + opcode);
            }
        } catch (Throwable thrown) {
            // Rethrows every failure unchanged, including NoSuchAlgorithmException from
            // MessageDigest and JSONException from org.json, which invoke cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (digest, JSON) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so it never fails and the original throwable propagates
        // as is.
        throw (T) thrown;
    }
}
