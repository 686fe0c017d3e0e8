/*
 * Parses three check_version.php answers, each with enforced true, and checks how status maps onto
 * isBlocking and isUpdateRequired. blocking gives both, interruptive gives required but not
 * blocking, and none gives neither. The apk url and version_code are read when they are present.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** check_version.php's answer as UpdateInfo: what blocks the app and what forces the update. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePolicyParserTest {

    @Test
    public void enforcedPolicyIsRequiredAndBlockingOnlyWhenItSaysSo() throws Exception {
        UpdateInfo blocking = UpdatePolicyParser.parse(new JSONObject("{\"status\":\"blocking\",\"enforced\":true,"
                + "\"target_version\":\"2.7.0\",\"version_code\":180,\"apk\":{\"url\":\"https://vendor.example/a.apk\",\"size\":10}}"));
        assertTrue(blocking.isBlocking());
        assertTrue(blocking.isUpdateRequired());
        assertEquals("https://vendor.example/a.apk", blocking.apk.url);
        assertEquals(Long.valueOf(180), blocking.versionCode);
        // interruptive with enforced true is required but not blocking, so enforced alone does not
        // make an update blocking.
        UpdateInfo recommended = UpdatePolicyParser.parse(new JSONObject("{\"status\":\"interruptive\",\"enforced\":true}"));
        assertFalse(recommended.isBlocking());
        assertTrue(recommended.isUpdateRequired());
        // A status of none overrides enforced true, so no update is required.
        UpdateInfo none = UpdatePolicyParser.parse(new JSONObject("{\"status\":\"none\",\"enforced\":true}"));
        assertFalse(none.isUpdateRequired());
        // With no apk object in the answer, apk is still non-null, since reading url does not
        // throw, but its url is null.
        assertNull(none.apk.url);
    }
}
