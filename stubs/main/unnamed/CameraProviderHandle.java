// Stand-in for CameraX's ProcessCameraProvider (renamed: CameraProviderHandle; getInstance is
// BuilderCompat.a): binds a preview and an analysis to a lifecycle on the camera the selector
// picks. Its registry is the phone's camera stand-in, which keeps what is bound; the analysis gets
// the camera's frames, the preview gets no picture (nothing is drawn here).
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import stubs.devices.PhoneCamera;

public final class CameraProviderHandle {
    public final PhoneCamera registry = new PhoneCamera();

    CameraProviderHandle() {
    }

    /** bindToLifecycle(owner, selector, use cases...): the analysis among them gets the camera's frames. */
    public final void bind(LifecycleOwner owner, CameraChooser chooser, Object... useCases) {
        for (Object useCase : useCases) {
            if (useCase instanceof AnalysisUseCase) {
                registry.bind(owner, chooser.lensFacing(), ((AnalysisUseCase) useCase).analyzerHost);
            }
        }
    }
}
