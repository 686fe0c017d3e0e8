/*
 * Turns a JSON object holding a "devices" array into a list of DeviceSample, one per device that
 * yields a reading. The static parser needs no instance; the constructor only hands a non-null
 * Application to AndroidViewModel.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceJsonParser extends AndroidViewModel {
	public DeviceJsonParser(Application application) {
		super(Objects.requireNonNull(application));
	}

	public static ArrayList<DeviceSample> parseDevices(JSONObject jsonObject) throws JSONException {
		ArrayList<DeviceSample> devices = new ArrayList<DeviceSample>();
		// A missing or non-array "devices" entry gives an empty list, and a device without a
		// readable "id" throws JSONException.
		JSONArray jsonArray = jsonObject.optJSONArray("devices");
		if (jsonArray != null) {
			int i = jsonArray.length();
			for (int j = 0; j < i; ++j) {
				JSONObject jSONObject = jsonArray.getJSONObject(j);
				long l = jSONObject.getLong("id");
				String string = jSONObject.optString("name");
				JSONArray jSONArray = jSONObject.optJSONArray("values");
				if (jSONArray == null) continue;
				long l2 = 0L;
				int k = jSONArray.length();
				double d = Double.NaN;
				// Keep the newest sample across all value series
				for (int i2 = 0; i2 < k; ++i2) {
					long l4;
					double d3;
					jSONObject = jSONArray.getJSONObject(i2);
					JSONArray jSONArray2 = jSONObject.optJSONArray("data");
					if (jSONArray2 == null) continue;
					int i3 = jSONArray2.length();
					if (i3 <= 0) continue;
					// Only the first element of each "data" array is read; missing or empty arrays
					// are skipped.
					JSONObject jSONObject2 = jSONArray2.getJSONObject(0);
					long l3 = jSONObject2.optLong("timestamp");
					// Because l2 starts at 0, timestamps of 0 or below never count, and a tie
					// keeps the earlier series; e.g. first entries stamped 5 and 9 give the value
					// stamped 9.
					if (l3 <= l2) continue;
					l4 = l3;
					d3 = jSONObject2.optDouble("value", Double.NaN);
					l2 = l4;
					d = d3;
				}
				// If the winning entry has no "value", d ends as NaN and the device is dropped,
				// even when an older series had a value.
				if (!Double.isNaN(d)) {
					devices.add(new DeviceSample(l, Objects.requireNonNull(string), d, l2));
				}
			}
		}
		return devices;
	}
}
