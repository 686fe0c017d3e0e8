/*
 * Sends one delivery comment through sendCommentToServer and inspects what BackendServer stored
 * under save_delivery_comment.php. The Kotlin callback only fires once the main looper runs, so
 * the send helper drains that looper while it polls a one-slot queue. The server is started once
 * for the class and reused by both sends.
 */
package com.beltetec.ioliving.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** The logger chart's accept/reject comment, sent with Retrofit/OkHttp to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCommentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    private static boolean send(String token) throws Exception {
        // The queue has capacity one because the callback is expected exactly once per send.
        BlockingQueue<Boolean> result = new ArrayBlockingQueue<>(1);
        TemperatureMeasurementKt.sendCommentToServer("F0:A1:B2:00:00:04", 1_760_000_000L, 1_759_990_000L, 42,
                "Too warm on arrival", false, token, ok -> {
                    result.add(ok);
                    // The lambda implements a Kotlin function type from Java, so it must return
                    // Unit.
                    return kotlin.Unit.INSTANCE;
                });
        // The callback comes on the main thread, as on a phone.
        for (long end = System.currentTimeMillis() + 20_000; result.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.poll();
    }

    @Test
    public void rejectionIsStoredInMillisecondsAndNeedsAValidToken() throws Exception {
        assertTrue(send(server.register(482913)));
        List<?> stored = server.received("save_delivery_comment.php");
        JsonObject comment = (JsonObject) stored.get(stored.size() - 1);
        // The address F0:A1:B2:00:00:04 arrives as one number: 0xF0A1B2000004 is 264577266745348.
        assertEquals(264577266745348L, comment.get("deviceUid").getAsLong());
        // The time was passed in seconds as 1_760_000_000 and is stored multiplied by 1000.
        assertEquals(1_760_000_000_000L, comment.get("timestamp").getAsLong());
        assertFalse(comment.get("acceptance").getAsBoolean());

        // With a token that was never issued, the callback reports false and the number of stored
        // comments must not grow.
        assertFalse(send("not-a-token"));
        assertEquals(stored.size(), server.received("save_delivery_comment.php").size());
    }
}
