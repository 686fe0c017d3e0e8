/*
 * Launches UploadLambda on Dispatchers.IO and polls until its callback has reported a success flag
 * and an HTTP status. A known device id must give true and 200, and sync_v2.php must record a
 * dataset with that uid, the broadcast text and rssi -61. Id 1 must give false and 404. The server
 * is started once for the class, so its received list grows across uploads and the test reads the
 * last entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** A logger broadcast uploaded to sync_v2.php: only the server's exact ok counts as sent. */
@RunWith(RobolectricTestRunner.class)
public class UploadLambdaTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    /** Runs the upload and returns what it told its callback: success and HTTP status. */
    private static Object[] upload(long deviceId) throws Exception {
        List<Object[]> outcome = new ArrayList<>();
        // The arguments are the broadcast text, 5L, the device id, rssi -61, the callback and
        // null. Only what the callback records is read back.
        UploadLambda upload = new UploadLambda("CQAAAAAAAAEs", 5L, deviceId, -61, (ok, code) -> {
            outcome.add(new Object[] {ok, code});
            return Unit.INSTANCE;
        }, null);
        // The coroutine is launched rather than run with runBlocking, so the callback may reach
        // this thread through the main looper, which the loop below idles.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, upload);
        // Polls for at most 400 rounds of 50 ms, about 20 s, stopping once the callback has fired.
        // If it never fires, get(0) below throws IndexOutOfBoundsException.
        for (int i = 0; i < 400 && outcome.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome.get(0);
    }

    @Test
    public void broadcastIsSentAsItsDeviceAndRefusedForAnUnknownOne() throws Exception {
        Object[] sent = upload(264577266745345L);
        assertEquals(Boolean.TRUE, sent[0]);
        assertEquals(200, sent[1]);
        List<?> received = server.received("sync_v2.php");
        // Reads the first entry of deviceDatasets from the newest sync_v2.php body.
        JsonObject dataset = ((JsonObject) received.get(received.size() - 1)).getAsJsonArray("deviceDatasets").get(0).getAsJsonObject();
        assertEquals(264577266745345L, dataset.get("deviceUid").getAsLong());
        assertEquals("CQAAAAAAAAEs", dataset.get("broadcastStream").getAsString());
        assertEquals(-61, dataset.get("rssi").getAsInt());

        // An id the server does not know must come back as false with status 404.
        Object[] refused = upload(1L);
        assertEquals(Boolean.FALSE, refused[0]);
        assertEquals(404, refused[1]);
    }
}
