// Stand-in for Camera2's Camera2Config.defaultConfig (camera-camera2 is not served here): the same
// options QrActivityCompose builds inline.
package unnamed;

public final class Camera2Config {
    public static CameraConfig defaultConfig() {
        MutableOptions options = new OptionsBuilder((byte) 12).options;
        options.insert(CameraConfig.OPTION_CAMERA_FACTORY, new CameraFactoryOption());
        options.insert(CameraConfig.OPTION_SURFACE_MANAGER, new SurfaceManagerOption());
        options.insert(CameraConfig.OPTION_USE_CASE_CONFIG, new UseCaseConfigOption());
        options.insert(CameraConfig.OPTION_CONFIG_FLAG, Boolean.TRUE);
        return new CameraConfig(ImmutableOptions.from(options));
    }
}
