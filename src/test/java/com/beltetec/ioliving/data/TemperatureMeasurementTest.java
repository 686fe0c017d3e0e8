/*
 * Feeds hand-built TemperatureMeasurement packets to the top-level Kotlin functions in
 * TemperatureMeasurementKt and checks the bytes and numbers they return.
 */
package com.beltetec.ioliving.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logger packet that is uploaded to sync_v2: header, tracking window, raw to degrees. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureMeasurementTest {

    @Test
    public void packetKeepsOnlyTheTrackedSamplesBehindItsHeader() {
        // Packet 0 is the newest: its bytes are 0, 60 and 120 s old; packet 1's are 180, 240 and 300 s.
        List<TemperatureMeasurement> packets = Arrays.asList(
                new TemperatureMeasurement(1, new byte[] {(byte) 191, (byte) 202, (byte) 212}),
                new TemperatureMeasurement(0, new byte[] {(byte) 152, (byte) 166, (byte) 179}));
        // With 1000 as the newest sample's time and 60 s steps, the samples fall at 1000, 940 and
        // 880 (packet 0) and at 820, 760 and 700 (packet 1). The window 760 to 940 keeps four of
        // them, both ends included, even though the list gives packet 1 first.
        String encoded = TemperatureMeasurementKt.generateTemperatureString(87, packets, 1000, 60, 760, 940);
        // The bytes are 99 07, then 87 as the battery, then 3D, then the 60 s interval as 0 60,
        // then the count 4 as 0 4, followed by the kept readings from 60 to 240 s old, newest
        // first.
        byte[] expected = {(byte) 0x99, 0x07, 87, 0x3D, 0, 60, 0, 4, (byte) 166, (byte) 179, (byte) 191, (byte) 202};
        assertArrayEquals(expected, Base64.decode(encoded, Base64.NO_WRAP));
    }

    @Test
    public void rawReadingsFollowTheCurveAndRoundToHalfDegrees() {
        // A higher raw value means colder: 202 gives 5.0 and 200 gives 6.0, while 250 lies off the
        // curve and gives NaN.
        assertEquals(5.0f, TemperatureMeasurementKt.convertRawDataToTemperature(202), 0f);
        assertEquals(6.0f, TemperatureMeasurementKt.convertRawDataToTemperature(200), 0f);
        assertTrue(Float.isNaN(TemperatureMeasurementKt.convertRawDataToTemperature(250)));
        List<TemperatureMeasurement> packets = Arrays.asList(new TemperatureMeasurement(0, new byte[] {(byte) 212, 53}));
        // The extremes are taken over the converted readings, and the two raw bytes here span 0.0
        // to 70.0 °C.
        assertEquals(70.0f, TemperatureMeasurementKt.getHighestTemperature(packets), 0f);
        assertEquals(0.0f, TemperatureMeasurementKt.getLowestTemperature(packets), 0f);
    }
}
