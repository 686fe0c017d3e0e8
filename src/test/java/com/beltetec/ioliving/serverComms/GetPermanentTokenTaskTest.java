/*
 * Logs in through GetPermanentTokenTask against a BackendServer started once for the class, and
 * records whichever of the two callback methods fires in a small Result holder. The login helper
 * first waits for the task's background result and then drains the main looper, because the
 * callback is delivered there. The holder's state is only final after both steps.
 */
package com.beltetec.ioliving.serverComms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beltetec.ioliving.helper.GetPermanentTokenCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** E-mail/password login against the server stand-in: the token comes in a response header. */
@RunWith(RobolectricTestRunner.class)
public class GetPermanentTokenTaskTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    /**
     * One field is expected to be set per login while the other stays null, which the tests
     * assert.
     */
    private static class Result implements GetPermanentTokenCallback {
        String token;
        Integer error;

        @Override
        public void GetPermanentTokenCompleted(String token) {
            this.token = token;
        }

        @Override
        public void GetPermanentTokenError(int response) {
            error = response;
        }
    }

    private static Result login(String email, String password) throws Exception {
        Result result = new Result();
        // get() waits for the background work, and the idle call then runs the main-thread
        // completion that invokes the callback.
        new GetPermanentTokenTask(email, password, 77L, result).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void seededUserGetsANewTokenFromTheHeader() throws Exception {
        Result result = login("anna.berg@harbour-kitchen.example", "salmon-42");
        assertNull(result.error);
        // The token read from the response header must be one that BackendServer issued.
        assertTrue(server.isIssued(result.token));
    }

    @Test
    public void wrongPasswordIsForbidden() throws Exception {
        Result result = login("anna.berg@harbour-kitchen.example", "salmon-41");
        // A wrong password comes back as error code 2, and no token is set.
        assertEquals(Integer.valueOf(2), result.error);
        assertNull(result.token);
    }
}
