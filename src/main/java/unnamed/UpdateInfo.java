package unnamed;

/** The update policy the server gave for this installed version (check_version.php). */
public final class UpdateInfo {
    public static final UpdateInfo DEFAULT = new UpdateInfo(UpdateStatus.NONE, false, null, null,
            new Apk(null, null, null), new UpdateSource(null, null));

    public final UpdateStatus status;
    public final boolean enforced;
    public final String targetVersion;
    public final Long versionCode;
    public final Apk apk;
    public final UpdateSource source;

    public UpdateInfo(UpdateStatus status, boolean enforced, String targetVersion, Long versionCode, Apk apk, UpdateSource source) {
        this.status = status;
        this.enforced = enforced;
        this.targetVersion = targetVersion;
        this.versionCode = versionCode;
        this.apk = apk;
        this.source = source;
    }

    public final boolean isBlocking() {
        return status == UpdateStatus.BLOCKING;
    }

    // The same test the selection screen applies to its updateRequired flag.
    public final boolean isUpdateRequired() {
        return status != UpdateStatus.NONE && enforced;
    }

    /** The APK offered for the in-app update, checked after download against sha256 and size. */
    public static final class Apk {
        public final String url;
        public final String sha256;
        public final Long size;

        public Apk(String url, String sha256, Long size) {
            this.url = url;
            this.sha256 = sha256;
            this.size = size;
        }
    }
}
