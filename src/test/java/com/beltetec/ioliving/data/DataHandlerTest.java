/*
 * Each test builds a new DataHandler singleton on Robolectric's application, drives one of its
 * public methods, and checks the result in shared preferences, in the sync_v2 JSON or in the lists
 * the screens read. The sync test depends on call order: save, generate, mark synced, then
 * generate again. The fetch test calls GetDataTask's background step directly against a started
 * BackendServer, so both outcomes reach the callback in the order they run.
 */
package com.beltetec.ioliving.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Base64;

import com.beltetec.ioliving.helper.GetDataCallback;
import com.beltetec.ioliving.serverComms.GetDataTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** The old screens' data rules: no stored password, the sync_v2 body per device, their reference data from get_sample_v2, and which scales the weighing screen lists. */
@RunWith(RobolectricTestRunner.class)
public class DataHandlerTest {

    private DataHandler dataHandler;

    @Before
    public void freshDataHandler() {
        // Clearing the static instance makes getInstance build a new handler, so measurements,
        // tokens and lists from an earlier test do not carry into this one.
        DataHandler.mInstance = null;
        dataHandler = DataHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedCredentialsKeepTheAccountButNotThePassword() {
        dataHandler.setUserCredentials("cook@lakeside.example", "secret");
        assertEquals("cook@lakeside.example", dataHandler.getUsername());
        // Only the username can be read back: the check looks in the settings preferences, opened
        // with mode 0, and expects no user_password key.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).contains("user_password"));
    }

    @Test
    public void eachDeviceSyncsItsOwnUnsentStreamsOnce() throws Exception {
        // Three saves come from two addresses, and the first and third share a device, so the body
        // must group by device into two datasets: one with two streams and one with one.
        dataHandler.saveMeasurementData("F0:A1:B2:00:00:04", 1000L, new byte[] {1, 2});
        dataHandler.saveMeasurementData("C4:4F:33:00:00:01", 2000L, new byte[] {3});
        dataHandler.saveMeasurementData("F0:A1:B2:00:00:04", 3000L, new byte[] {4});

        JSONArray datasets = dataHandler.generateSyncv2Json();
        assertEquals(2, datasets.length());
        for (int i = 0; i < datasets.length(); i++) {
            JSONObject dataset = datasets.getJSONObject(i);
            JSONArray streams = dataset.getJSONArray("measurementStreams");
            // The deviceUid is the address read as a single 48-bit number, so F0:A1:B2:00:00:04 is
            // compared as 0xF0A1B2000004, and the else branch is the other device.
            if (dataset.getLong("deviceUid") == 0xF0A1B2000004L) {
                assertEquals(2, streams.length());
                // Streams keep their save order within a device: index 1 is the 3000 ms save,
                // whose single byte 4 is sent as Base64 without line breaks.
                assertEquals(Base64.encodeToString(new byte[] {4}, Base64.NO_WRAP), streams.getJSONObject(1).getString("data"));
            } else {
                assertEquals(1, streams.length());
                // The time given to saveMeasurementData comes back as gatewayReadTime.
                assertEquals(2000L, streams.getJSONObject(0).getLong("gatewayReadTime"));
            }
        }

        // After marking, both devices still give a dataset, but each stream list is empty, so
        // nothing is sent twice.
        dataHandler.updateSyncedMeasurements();
        JSONArray again = dataHandler.generateSyncv2Json();
        assertEquals(0, again.getJSONObject(0).getJSONArray("measurementStreams").length());
        assertEquals(0, again.getJSONObject(1).getJSONArray("measurementStreams").length());
    }

    @Test
    public void aDeviceIdWithALeadingZeroStillGivesItsAddress() {
        // Each byte prints as two hex digits, so the high byte 0x0A keeps its leading zero instead
        // of shrinking to a single A.
        assertEquals("0A:A1:B2:00:00:04", dataHandler.idToString(0x0AA1B2000004L));
    }

    @Test
    public void theOldScreensFetchTheCompanysDataAndHearOfARefusedToken() throws Exception {
        BackendServer server = BackendServer.start();
        List<Object> results = new ArrayList<>();
        GetDataCallback caller = new GetDataCallback() {
            public void getDataCompleted(Boolean parsingOk) {
                results.add(parsingOk);
            }

            public void getDataError(int response) {
                results.add(response);
            }
        };
        // register issues a token that BackendServer accepts; the second run below swaps in one it
        // refuses.
        dataHandler.setAuthToken(server.register(482913));
        // doInBackground is called directly, so the fetch and its callback run on the test thread
        // and results fills in the order of the two runs.
        new GetDataTask(dataHandler, caller).doInBackground();
        dataHandler.setAuthToken("expired-7f3a");
        new GetDataTask(dataHandler, caller).doInBackground();

        // Success reports true through getDataCompleted, and the refused token reports 403 through
        // getDataError.
        assertEquals(Arrays.asList(true, 403), results);
        // The seed's temperature places (type 1) and the company's members.
        assertEquals(2, dataHandler.getSamplePlaceList(1).size());
        // The lists were filled by the first, successful fetch, and the refused second fetch
        // leaves them filled.
        assertEquals(2, dataHandler.getMemberList().size());
    }

    @Test
    public void weighingListsEveryScaleAndBluetoothOnlyOnRequest() throws Exception {
        dataHandler.setScaleDevices(new JSONArray("[{id: 1, nickname: 'Bin scale', manual: false, slope: 1.2},"
                + " {id: 2, nickname: 'Typed in', manual: true}]"));
        // Passing false lists both scales, including the one marked manual; passing true narrows
        // the list to one of the two, which matches the test name's Bluetooth-only request.
        assertEquals(2, dataHandler.getScaleDeviceList(false).size());
        assertEquals(1, dataHandler.getScaleDeviceList(true).size());
    }
}
