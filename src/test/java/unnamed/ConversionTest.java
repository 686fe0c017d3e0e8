/*
 * Checks two parts of a logger's conversion data: fetching device details from the stub backend,
 * and keeping and applying a conversion function. fetch runs the FetchDeviceDetails body directly
 * through invokeSuspend and casts the result, so the body must finish without suspending for the
 * cast to hold.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** A logger's conversion from raw readings to degrees: fetched from get_device_details.php, kept in ConversionPreferences. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    private static FetchResult fetch(String token, Long... ids) {
        return (FetchResult) new FetchDeviceDetails(new Controller(), new ActivitySession(token, 1L),
                new ArrayList<>(Arrays.asList(ids)), null, (byte) 0).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void aRefusedTokenGivesAFailedFetchWithTheServersCodeAndNoDevices() throws Exception {
        // The stub server must be started before fetch; a token it refuses gives success false,
        // the server's 403 code and an empty device list instead of an exception.
        BackendServer.start();
        FetchResult refused = fetch("not-a-token", 264577266745346L);
        assertFalse(refused.success);
        assertEquals(403, refused.code);
        assertTrue(((DeviceList2) refused.data).devices.isEmpty());
    }

    @Test
    public void anInvalidTableIsNotKeptAndInterpolationScalesByTheConversion() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Double> single = new LinkedHashMap<>();
        single.put("0", 0.5);
        // A table with only one point is refused, so saving it under id 7 keeps nothing and
        // reading it back gives null.
        DataHandler.Companion.getInstance(context).saveConversionFunction(context, 7, new ConversionFunction("table", single));
        assertNull(DataHandler.Companion.getInstance(context).getConversionFunction(context, 7));

        Map<String, Double> line = new LinkedHashMap<>();
        line.put("0", 1.0);
        line.put("100", 0.0);
        ConversionFunction interpolation = new ConversionFunction("interpolation", line);
        // Interpolation tables are scaled by 4096, or by 1024 for conversion 3, and round to tenths.
        assertEquals(75.6f, TableMath.interpolateValue(interpolation, 1000, 2, null), 0f);
        assertEquals(2.3f, TableMath.interpolateValue(interpolation, 1000, 3, null), 0f);
        assertTrue(Float.isNaN(TableMath.interpolateValue(interpolation, 5000, 2, null)));
    }
}
