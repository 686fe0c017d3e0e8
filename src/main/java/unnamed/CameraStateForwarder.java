/*
 * Relays each camera device state change to every StateCallback in the registry's listener list,
 * in list order, passing along the same camera and, for errors, the same error code.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.Iterator;
import java.util.List;

public final class CameraStateForwarder extends CameraDevice.StateCallback {

    /**
     * Must be assigned before the camera reports any state, since every callback dereferences it.
     */
    public StateCallbackRegistry callbacks;

    @Override
    public final void onClosed(CameraDevice camera) {
        // Throws NullPointerException on a null camera before any listener is called.
        camera.getClass();

        Iterator it = ((List) callbacks.listeners).iterator();
        while (it.hasNext()) {
            ((CameraDevice.StateCallback) it.next()).onClosed(camera);
        }
    }

    @Override
    public final void onDisconnected(CameraDevice camera) {
        camera.getClass();

        Iterator it = ((List) callbacks.listeners).iterator();
        while (it.hasNext()) {
            ((CameraDevice.StateCallback) it.next()).onDisconnected(camera);
        }
    }

    @Override
    public final void onError(CameraDevice camera, int error) {
        camera.getClass();

        // A listener that throws stops delivery to the listeners after it.
        Iterator it = ((List) callbacks.listeners).iterator();
        while (it.hasNext()) {
            ((CameraDevice.StateCallback) it.next()).onError(camera, error);
        }
    }

    @Override
    public final void onOpened(CameraDevice camera) {
        camera.getClass();

        Iterator it = ((List) callbacks.listeners).iterator();
        while (it.hasNext()) {
            ((CameraDevice.StateCallback) it.next()).onOpened(camera);
        }
    }
}
