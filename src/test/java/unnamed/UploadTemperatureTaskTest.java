/*
 * Runs UploadTemperatureTask twice under runBlocking and reads the Kotlin Result its callback
 * receives through toString. The first run, for a known device, must succeed and leave a
 * sync_v2.php dataset with that uid, the broadcast text and a broadcastTime 12 000 ms before the
 * upload. The second run, for an unknown device, must fail with an IOException that names status
 * 404.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** A catcher's broadcast goes to sync_v2 as its device's dataset; the callback hears how it went. */
@RunWith(RobolectricTestRunner.class)
public class UploadTemperatureTaskTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @Test
    public void theBroadcastReachesSyncV2AndAnUnknownDeviceIsAFailure() throws Exception {
        Object[] outcome = new Object[1];
        // This is taken before the run so broadcastTime can be bounded on both sides.
        long before = System.currentTimeMillis();
        run(new UploadTemperatureTask("mTkBOg==", 12L, 0xC44F33000002L, -61, result -> outcome[0] = result, null));

        assertEquals("Success(kotlin.Unit)", outcome[0].toString());
        List<JsonElement> received = server.received("sync_v2.php");
        JsonObject dataset = received.get(received.size() - 1).getAsJsonObject().getAsJsonArray("deviceDatasets").get(0).getAsJsonObject();
        assertEquals(0xC44F33000002L, dataset.get("deviceUid").getAsLong());
        assertEquals("mTkBOg==", dataset.get("broadcastStream").getAsString());
        long heard = dataset.get("broadcastTime").getAsLong();
        // Example: if before is 100 000 and the check runs at 100 050, broadcastTime must lie
        // between 88 000 and 88 050.
        assertTrue(heard >= before - 12_000L && heard <= System.currentTimeMillis() - 12_000L);

        run(new UploadTemperatureTask("mTkBOg==", 0L, 0x123456L, -61, result -> outcome[0] = result, null));
        // A failed Result prints as Failure(...) around its exception, so this prefix fixes both
        // the exception type and the status.
        assertTrue(outcome[0].toString().startsWith("Failure(java.io.IOException: sync_v2 answered 404"));
    }

    /**
     * The raw cast to Function2 lets the task be passed to runBlocking as its block; the
     * suppressed warnings come from that cast.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void run(UploadTemperatureTask task) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) task);
    }
}
