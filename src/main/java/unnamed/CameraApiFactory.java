/*
 * Static wrappers that build or read newer Android camera2 and view objects in one place, each
 * handing its arguments to the platform constructor or getter.
 */
package unnamed;

import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import java.util.ArrayList;

public abstract class CameraApiFactory {
    public static void noop() {
    }

    /**
     * Watch the argument order: width, camera id, height here, while the constructor takes width,
     * height, camera id.
     */
    public static MultiResolutionStreamInfo createMultiResolutionStreamInfo(int streamWidth, String physicalCameraId, int streamHeight) {
        return new MultiResolutionStreamInfo(streamWidth, streamHeight, physicalCameraId);
    }

    public static InputConfiguration createInputConfiguration(int format, ArrayList multiResolutionInputs) {
        return new InputConfiguration(multiResolutionInputs, format);
    }

    public static ExtensionSessionConfiguration createExtensionSessionConfiguration(int extension, ArrayList outputs, HandlerExecutor executor, CameraExtensionSession.StateCallback stateCallback) {
        return new ExtensionSessionConfiguration(extension, outputs, executor, stateCallback);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // Reads the translated value stored under the platform's text key.
        return response.getValue("android:text");
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // 0 is RoundedCorner.POSITION_TOP_LEFT.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        // 1 is RoundedCorner.POSITION_TOP_RIGHT.
        return windowInsets.getRoundedCorner(1);
    }
}
