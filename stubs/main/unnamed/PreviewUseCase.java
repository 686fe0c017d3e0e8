// Stand-in for CameraX's Preview use case (renamed: PreviewUseCase; setting is the surface
// provider's executor, DEFAULT_SETTING the main thread's): keeps the surface provider it is given.
// No picture reaches it here.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.Preview;

import java.util.concurrent.Executor;

public final class PreviewUseCase {
    public static final Executor DEFAULT_SETTING = new Handler(Looper.getMainLooper())::post;
    public final PreviewSettings settings;
    public Executor setting;
    public Preview.SurfaceProvider surfaceProvider;

    public PreviewUseCase(PreviewSettings settings) {
        this.settings = settings;
    }

    public final void setSurfaceProvider(Preview.SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
