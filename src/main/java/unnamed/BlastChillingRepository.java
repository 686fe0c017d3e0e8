package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The blast chilling screens' view model: its scope runs fetchBlastChillingLambda, and parseList
 * reads the answer of get_blast_chilling.php.
 */
public final class BlastChillingRepository extends AndroidViewModel {
    public final Context context;

    public BlastChillingRepository(Application application) {
        super(application);
        this.context = application;
    }

    /**
     * {"blast_chilling": [events]}. A missing required key fails the whole answer, so a broken
     * event is never shown half read; the texts and the latest reading may be left out.
     */
    public static ArrayList<BlastChillingRecord> parseList(JSONObject json) throws JSONException {
        ArrayList<BlastChillingRecord> records = new ArrayList<>();
        JSONArray events = json.getJSONArray("blast_chilling");
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            // The newest of the event's readings, if it has any.
            double temperature = Double.NaN;
            long timestamp = 0L;
            JSONArray temperatures = event.optJSONArray("temperatures");
            if (temperatures != null && temperatures.length() > 0) {
                JSONObject last = temperatures.getJSONObject(temperatures.length() - 1);
                temperature = last.getDouble("value");
                timestamp = last.getLong("timestamp");
            }
            records.add(new BlastChillingRecord(event.getInt("id"), event.getLong("device_id"), text(event, "device_name"),
                    event.getInt("status"), text(event, "product_name"), text(event, "batch_name"), name(event, "category_name"),
                    name(event, "subcategory_name"), text(event, "item_code"), text(event, "label"), event.getLong("start_time"),
                    event.optLong("end_time", 0L), event.optLong("updated_at", 0L), temperature, timestamp));
        }
        return records;
    }

    private static String text(JSONObject json, String key) {
        return json.isNull(key) ? "" : json.optString(key);
    }

    /** The screens tell a category that is not set by null. */
    private static String name(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
