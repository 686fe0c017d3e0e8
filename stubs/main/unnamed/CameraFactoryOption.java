// Stand-in for Camera2's camera factory provider (renamed: CameraFactoryOption), a CameraX config
// option that makes the cameras. Here the camera is the phone's camera stand-in, which
// ProcessCameraProvider's stand-in binds to.
package unnamed;

public final class CameraFactoryOption {
}
