// Stand-in for CameraX's CameraXConfig (renamed: CameraConfig, whose OPTION_* keys CameraX keeps to
// itself): the options an activity hands CameraX as its config provider. Nothing reads them here:
// the camera is the phone's camera stand-in, reached through ProcessCameraProvider's stand-in.
package unnamed;

public final class CameraConfig {
    public static final String OPTION_CAMERA_FACTORY = "camerax.core.appConfig.cameraFactoryProvider";
    public static final String OPTION_SURFACE_MANAGER = "camerax.core.appConfig.deviceSurfaceManagerProvider";
    public static final String OPTION_USE_CASE_CONFIG = "camerax.core.appConfig.useCaseConfigFactoryProvider";
    public static final String OPTION_CONFIG_FLAG = "camerax.core.appConfig.configImplType";
    public final ImmutableOptions options;

    public CameraConfig(ImmutableOptions options) {
        this.options = options;
    }
}
