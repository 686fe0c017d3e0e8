/*
 * Checks SampleJsonParser on hand-built answers: place lists go through parseSamplePlaces, and one
 * place's measurements go through parseMeasurementBatch. answer() wraps measurement JSON in a
 * reply for place 7 with since 1699000000. parseMeasurementBatch is given the expected place id,
 * which must match the reply's id. Bad input is refused by an exception rather than skipped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history parser's rules for get_sample_measurements answers. */
@RunWith(RobolectricTestRunner.class)
public class SampleJsonParserTest {

    @Test
    public void placesKeepTheirPositionTakeMillisecondsAndFallBackToTheDefaultColour() throws Exception {
        // A blank color falls back to green_catcher, and seconds become milliseconds (1700000000 →
        // 1700000000000). A null latest_time stays null, and position is the index in the array,
        // so Buffet gets 1.
        ArrayList places = SampleJsonParser.parseSamplePlaces(new JSONObject("{\"sample_places\":["
                + "{\"id\":7,\"name\":\"Cold room\",\"color\":\" \",\"shared\":false,\"latest_time\":1700000000,\"latest_validity\":1},"
                + "{\"id\":3,\"name\":\"Buffet\",\"color\":\"red_catcher\",\"shared\":true,\"latest_time\":null}]}"));

        TemperaturePlaceRow cold = (TemperaturePlaceRow) places.get(0);
        TemperaturePlaceRow buffet = (TemperaturePlaceRow) places.get(1);
        assertEquals("green_catcher", cold.color);
        assertEquals(Long.valueOf(1700000000000L), cold.latestTime);
        assertEquals(Integer.valueOf(1), cold.latestValidity);
        assertEquals(1, buffet.position);
        assertEquals("red_catcher", buffet.color);
        assertNull(buffet.latestTime);
    }

    @Test
    public void aPlaceAnswerBecomesServerRecordsOfThatPlace() throws Exception {
        // The server id 42 becomes localId server-42, and the record takes the expected place 7.
        // created_at is turned into milliseconds, while since becomes coverageStartSeconds
        // unchanged.
        MeasurementBatch batch = SampleJsonParser.parseMeasurementBatch(new JSONObject(answer("{\"id\":42,\"created_at\":1700000100,"
                + "\"value\":4.5,\"validity\":1,\"category\":\"Fish\",\"manual\":true,\"device_id\":null}")), 7);

        assertEquals(1699000000L, batch.coverageStartSeconds);
        DeviceRecord record = (DeviceRecord) batch.measurements.get(0);
        assertEquals("server-42", record.localId);
        assertEquals(Long.valueOf(7), record.placeId);
        assertEquals(1700000100000L, record.timestamp);
        assertEquals(Double.valueOf(4.5), record.value);
        assertEquals(Boolean.TRUE, record.manual);
        assertNull(record.deviceId);
        assertEquals("", record.comment);
        // Samples from the server are uploaded ones.
        assertEquals(3, record.uploadState);
    }

    @Test
    public void answersForAnotherPlaceOrWithBadOrRepeatedIdsAreRefused() {
        // Each of these throws IllegalArgumentException: expected place 8 against an answer for
        // place 7, a measurement id of 0, the same measurement listed twice, and two places with
        // id 1.
        String sample = "{\"id\":42,\"created_at\":1700000100,\"value\":4.5}";
        assertThrows(IllegalArgumentException.class, () -> SampleJsonParser.parseMeasurementBatch(new JSONObject(answer(sample)), 8));
        assertThrows(IllegalArgumentException.class, () -> SampleJsonParser.parseMeasurementBatch(
                new JSONObject(answer("{\"id\":0,\"created_at\":1700000100}")), 7));
        assertThrows(IllegalArgumentException.class, () -> SampleJsonParser.parseMeasurementBatch(new JSONObject(answer(sample + "," + sample)), 7));
        assertThrows(IllegalArgumentException.class, () -> SampleJsonParser.parseSamplePlaces(new JSONObject(
                "{\"sample_places\":[{\"id\":1,\"name\":\"A\",\"shared\":false},{\"id\":1,\"name\":\"B\",\"shared\":false}]}")));
    }

    @Test
    public void absentFieldsStayUnknownWhileAValueOrTimeOutOfRangeIsRefused() throws Exception {
        // An absent value, manual flag or category, and a null validity, stay null or empty and
        // get no defaults. A value given as the string NaN is refused, and a created_at of
        // Long.MAX_VALUE overflows when turned into milliseconds and throws ArithmeticException. A
        // place id of 0 is refused as well.
        DeviceRecord bare = (DeviceRecord) SampleJsonParser.parseMeasurementBatch(
                new JSONObject(answer("{\"id\":5,\"created_at\":1700000100,\"validity\":null}")), 7).measurements.get(0);
        assertNull(bare.value);
        assertNull(bare.validity);
        assertNull(bare.manual);
        assertEquals("", bare.category);
        assertThrows(IllegalArgumentException.class, () -> SampleJsonParser.parseMeasurementBatch(
                new JSONObject(answer("{\"id\":5,\"created_at\":1700000100,\"value\":\"NaN\"}")), 7));
        assertThrows(ArithmeticException.class, () -> SampleJsonParser.parseMeasurementBatch(
                new JSONObject(answer("{\"id\":5,\"created_at\":" + Long.MAX_VALUE + "}")), 7));
        assertThrows(IllegalArgumentException.class, () -> SampleJsonParser.parseSamplePlaces(
                new JSONObject("{\"sample_places\":[{\"id\":0,\"name\":\"A\",\"shared\":false}]}")));
    }

    private static String answer(String measurements) {
        return "{\"sample_place\":{\"id\":7,\"name\":\"Cold room\",\"shared\":false},\"since\":1699000000,\"measurements\":[" + measurements + "]}";
    }
}
