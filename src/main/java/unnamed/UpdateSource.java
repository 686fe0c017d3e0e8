package unnamed;

/** Where the newer version is to be had: a store name and, outside the Play store, its file. */
public final class UpdateSource {
    public final String store;
    public final String artifactUrl;

    public UpdateSource(String store, String artifactUrl) {
        this.store = store;
        this.artifactUrl = artifactUrl;
    }
}
