/*
 * Describes the video stabilization feature with its mode fixed to PREVIEW, and answers support
 * queries from camera capabilities according to that mode.
 */
package unnamed;

public final class VideoStabilizationFeature extends BaseFeature {
    public static final StabilizationMode DEFAULT_MODE = StabilizationMode.OFF;
    public final FeatureType feature;
    public final StabilizationMode mode;

    public VideoStabilizationFeature() {
        // mode is final and assigned only here, so every instance, and its toString, reports
        // PREVIEW.
        StabilizationMode mode = StabilizationMode.PREVIEW;
        this.mode = mode;
        this.feature = FeatureType.VIDEO_STABILIZATION;
    }

    @Override
    public final FeatureType getFeature() {
        return this.feature;
    }

    @Override
    public final boolean isSupported(CameraCapabilities cameraCapabilities, kh1 cameraWrapper) {
        // Switches on the mode's enum position. Positions 0 and 1 are supported without a check, 2
        // defers to cameraCapabilities.b(), 3 to cameraCapabilities.t(), and any other position
        // calls AppLog.a() and reports unsupported.
        int ordinal = this.mode.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return cameraCapabilities.t();
                }
                AppLog.a();
                return false;
            }
            return cameraCapabilities.b();
        }
        return true;
    }

    @Override
    public final String toString() {
        return "VideoStabilizationFeature(mode=" + this.mode.name() + ")";
    }
}
