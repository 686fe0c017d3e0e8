package f8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** E-mail/password login of the login screen: the token the server issues becomes the stored one. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private static BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    private final List<Object> answers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    private void login(String username, String password) throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.login(context, username, password, error -> {
            answers.add(error);
            return Unit.INSTANCE;
        });
        viewModel.task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seededAccountLogsInAndItsTokenIsStored() throws Exception {
        login("anna.berg@harbour-kitchen.example", "salmon-42");
        assertEquals(1, answers.size());
        assertEquals(null, answers.get(0));
        assertTrue(server.isIssued(settings.getString("authtoken", "")));
    }

    @Test
    public void refusedAccountKeepsTheStoredToken() throws Exception {
        settings.edit().putString("authtoken", "earlier").commit();
        login("anna.berg@harbour-kitchen.example", "salmon-41");
        assertEquals(List.of(2), answers);
        assertEquals("earlier", settings.getString("authtoken", ""));
    }
}
