/*
 * Binds CameraBindingTask to a stubbed camera that shows a chosen picture file, and collects each
 * code its callback hands back. Each test sets the picture with PhoneCamera.show and binds by
 * adding the task as a listener on the future from BuilderCompat.a. It then advances the main
 * looper's clock so that frames get analysed. After each test the registry is cleared and the
 * picture removed, so no binding or image carries over into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.Unit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.devices.PhoneCamera;

/** The QR screens' camera binding: the camera's frames go through the barcode scanner to onResult. */
@RunWith(RobolectricTestRunner.class)
public class CameraBindingTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    private final List<Object> codes = new ArrayList<>();

    @After
    public void unbind() throws Exception {
        ((CameraProviderHandle) BuilderCompat.a(activity).get()).registry.clearAll();
        PhoneCamera.show(null);
    }

    /** A QR code of the text, as a picture file: black modules on white. */
    public static File qrImage(File dir, String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = new File(dir, "qr-" + Integer.toHexString(text.hashCode()) + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * The task runs on the main executor once the future completes; the lambda returns
     * Unit.INSTANCE because the callback is a Kotlin function returning Unit.
     */
    private void bind(int lensFacing) {
        ListenableFuture future = BuilderCompat.a(activity);
        future.addListener(new CameraBindingTask(future, activity, lensFacing, activity, new PreviewView(activity), code -> {
            codes.add(code);
            return Unit.INSTANCE;
        }), activity.getMainExecutor());
    }

    /**
     * Advances the main looper's clock by the given time, running the frame work posted within it.
     */
    private static void runCamera(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void qrCodeInFrontOfTheCameraIsReadOnce() throws Exception {
        PhoneCamera.show(qrImage(folder.getRoot(), "482913"));
        bind(1);
        runCamera(500);
        assertEquals(List.of("482913"), codes);

        // Once read, the binding hands on no other code; binding again reads anew.
        PhoneCamera.show(qrImage(folder.getRoot(), "771205"));
        runCamera(500);
        assertEquals(List.of("482913"), codes);
        // A second bind, here with lens 0, reads the picture that is now in view.
        bind(0);
        runCamera(500);
        assertEquals(List.of("482913", "771205"), codes);
    }

    @Test
    public void framesWithoutACodeGiveNothingUntilOneShows() throws Exception {
        File blank = folder.newFile("blank.png");
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "png", blank);
        // A picture with no code keeps codes empty, and a QR shown later on the same binding is
        // read within 300 ms.
        PhoneCamera.show(blank);
        bind(1);
        runCamera(500);
        assertTrue(codes.isEmpty());
        PhoneCamera.show(qrImage(folder.getRoot(), "https://www.app-backend.example/register?code=482913"));
        runCamera(300);
        assertEquals(List.of("https://www.app-backend.example/register?code=482913"), codes);
    }

    @Test
    public void unknownLensIsReportedAndBindsNothing() throws Exception {
        // Clears the stored errors so that the record read back below is the one this bind
        // produced.
        ErrorReporter.STORAGE.entries.clear();
        PhoneCamera.show(qrImage(folder.getRoot(), "482913"));
        // Lens value 2 is neither of the two used above, so the task must bind nothing and store
        // one error record whose extra is the exception's simple class name.
        bind(2);
        runCamera(500);
        assertTrue(codes.isEmpty());
        CacheRecord record = (CacheRecord) new ArrayList(ErrorReporter.STORAGE.entries.values()).get(0);
        assertEquals(5001, record.codeId);
        assertEquals("IllegalArgumentException", record.extra);
    }
}
