// Stand-in for CameraX's ProcessCameraProvider.getInstance (renamed: BuilderCompat.a): the one
// provider of the process, ready at once, on the phone's camera stand-in.
package unnamed;

import android.content.Context;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class BuilderCompat {
    private static CameraProviderHandle provider;

    public static synchronized ListenableFuture a(Context context) {
        if (provider == null) {
            provider = new CameraProviderHandle();
        }
        return Futures.immediateFuture(provider);
    }
}
