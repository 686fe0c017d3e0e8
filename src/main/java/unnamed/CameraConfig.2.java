package unnamed;

import android.content.Context;

public final class CameraConfig {

    public final Context appContext;
    public final ThreadConfig threadConfig;
    public final MetadataConfig metadataConfig;
    public final BackendConfig backendConfig;
    public final InteropConfig interopConfig;
    public final CameraFlags flags;

    public CameraConfig(
            Context appContext,
            ThreadConfig threadConfig,
            InteropConfig interopConfig
    ) {
        // Metadata and backend configs are always built fresh here with the fixed bytes 19 and 11,
        // and flags start at defaults.
        MetadataConfig metadataConfig = new MetadataConfig((byte) 19);
        BackendConfig backendConfig = new BackendConfig((byte) 11);
        CameraFlags flags = new CameraFlags();

        this.appContext = appContext;
        this.threadConfig = threadConfig;
        this.metadataConfig = metadataConfig;
        this.backendConfig = backendConfig;
        this.interopConfig = interopConfig;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CameraConfig) {
                CameraConfig config = (CameraConfig) object;
                if (this.appContext.equals(config.appContext)) {
                    if (this.threadConfig.equals(config.threadConfig)) {
                        // Metadata and backend configs are compared by reference, not equals().
                        if (this.metadataConfig != config.metadataConfig) {
                            return false;
                        } else if (this.backendConfig != config.backendConfig) {
                            return false;
                        } else if (!this.interopConfig.equals(config.interopConfig)) {
                            return false;
                        }

                        if (!this.flags.equals(config.flags)) {
                            return false;
                        }
                    } else
                        return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier hash. interopConfig is scaled by 961 (31*31), then combined with
        // false, and flags are not hashed.
        int result = this.appContext.hashCode() * 31;
        result = (this.threadConfig.hashCode() + result) * 31;
        result = (this.metadataConfig.hashCode() + result) * 31;
        result = (this.backendConfig.hashCode() + result) * 31;
        return HashHelpers.combineBoolean((this.interopConfig.hashCode() + result) * 961, 31, false);
    }

    @Override
    public final String toString() {
        // imageSources and platformApiCompat always print as null.
        return "" +
                "Config(appContext=" + this.appContext + ", threadConfig=" + this.threadConfig + ", " +
                "cameraMetadataConfig=" + this.metadataConfig + ", cameraBackendConfig=" + this.backendConfig +
                ", " + "cameraInteropConfig=" + this.interopConfig + ", imageSources=" + null +
                ", flags=" + this.flags + ", platformApiCompat=" + null + ')';
    }
}
