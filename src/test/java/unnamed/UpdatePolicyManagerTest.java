/*
 * Runs one PolicyFetchTask to completion and checks two things: what the task sent to
 * check_version.php, and what the UpdatePolicyManager holds afterwards. updateFlow must carry an
 * UpdateInfo with status NONE, and state must return that same object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** The start-up policy check: PolicyFetchTask asks check_version.php and the answer becomes the coordinator's state. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePolicyManagerTest {

    @Test
    public void policyFromTheServerFeedsTheCoordinatorsState() throws Exception {
        BackendServer server = BackendServer.start();
        // Counting first means only this task's request is measured, however many the server
        // already held.
        int before = server.received("check_version.php").size();
        UpdatePolicyManager coordinator = new UpdatePolicyManager(RuntimeEnvironment.getApplication(),
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        // runBlocking returns only when the task is finished, so the request and the manager's
        // state are settled before the asserts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new PolicyFetchTask(coordinator, RuntimeEnvironment.getApplication(), null, (byte) 4));
        List sent = server.received("check_version.php");
        assertEquals(before + 1, sent.size());
        // The last entry is this task's request, because the list keeps earlier ones.
        JsonObject request = (JsonObject) sent.get(sent.size() - 1);
        assertEquals(173, request.getAsJsonObject("installed_version").get("code").getAsInt());
        // The seeded newest release is the installed 2.6.3, so nothing is asked of the user.
        UpdateInfo info = (UpdateInfo) coordinator.updateFlow.getValue();
        assertEquals(UpdateStatus.NONE, info.status);
        // assertSame requires state to expose the very object in updateFlow, not an equal copy.
        assertSame(info, coordinator.state.getValue());
    }
}
