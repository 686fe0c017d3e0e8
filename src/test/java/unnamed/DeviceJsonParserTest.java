/*
 * Checks DeviceJsonParser.parseDevices on an answer listing two devices.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** get_latest_temperature.php's answer as the blast chilling screen reads it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJsonParserTest {

    @Test
    public void newestReadingOfAllSeriesIsKeptAndDevicesWithoutReadingsAreLeftOut() throws Exception {
        // Across both series of the first device the newest timestamp is 1700000200, so its 3.5 is
        // kept over sensor 1's 12.5 and 20.0; the second device has no data points and gives no
        // sample.
        JSONObject answer = new JSONObject("{\"devices\": ["
                + "{\"id\": 264577266745345, \"name\": \"Blast chiller 1\", \"values\": ["
                + "  {\"sensor\": 1, \"data\": [{\"timestamp\": 1700000100, \"value\": 12.5}, {\"timestamp\": 1700000000, \"value\": 20.0}]},"
                + "  {\"sensor\": 2, \"data\": [{\"timestamp\": 1700000200, \"value\": 3.5}]}]},"
                + "{\"id\": 264577266745346, \"name\": \"Dishwasher\", \"values\": [{\"sensor\": 1, \"data\": []}]}]}");
        ArrayList<DeviceSample> samples = DeviceJsonParser.parseDevices(answer);
        assertEquals(1, samples.size());
        assertEquals(new DeviceSample(264577266745345L, "Blast chiller 1", 3.5, 1700000200L), samples.get(0));
    }
}
