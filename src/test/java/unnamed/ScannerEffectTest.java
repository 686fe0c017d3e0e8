/*
 * Checks that ScannerEffect reads the code on the image that PhoneCamera shows, hands it once to
 * the result callback and switches the shared cameraActive state off. The effect is started by
 * calling onRemembered on a LaunchedEffectImpl, and the main looper is then idled. unbind clears
 * the registry of the CameraProviderHandle got from BuilderCompat.a and removes the shown image,
 * so the next test starts with nothing bound and nothing in view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.camera.view.PreviewView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.devices.PhoneCamera;

/** The login screen's camera effect, launched as the composition launches it. */
@RunWith(RobolectricTestRunner.class)
public class ScannerEffectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    @After
    public void unbind() throws Exception {
        ((CameraProviderHandle) BuilderCompat.a(activity).get()).registry.clearAll();
        PhoneCamera.show(null);
    }

    @Test
    public void firstCodeSwitchesTheCameraOffAndGoesToOnResult() throws Exception {
        // The shown image encodes the text 771205, which is the exact value the callback must
        // later receive.
        PhoneCamera.show(CameraBindingTaskTest.qrImage(folder.getRoot(), "771205"));
        MutableState cameraActive = new MutableState(Boolean.TRUE, StatePolicy.DEFAULT);
        List<Object> codes = new ArrayList<>();
        ScannerEffect effect = new ScannerEffect(activity, activity, new PreviewView(activity), code -> {
            codes.add(code);
            return Unit.INSTANCE;
        }, cameraActive, new i53(0), BuilderCompat.a(activity));
        // Starting the effect this way follows the path a composition takes when the effect enters
        // it.
        new LaunchedEffectImpl(effect).onRemembered();
        // This runs 500 ms of queued main-looper work so the scan and its callback can complete
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("771205"), codes);
        // The effect itself must have set the state it was given to false.
        assertEquals(Boolean.FALSE, cameraActive.getValue());
    }
}
