/*
 * Three shared marker objects labelled NULL, UNINITIALIZED and DONE, each a distinct instance made
 * once at class load.
 */
package unnamed;

public abstract class SentinelValues {
    public static final Sentinel2 NULL_MARKER = new Sentinel2("NULL");
    public static final Sentinel2 UNINITIALIZED_MARKER = new Sentinel2("UNINITIALIZED");
    public static final Sentinel2 DONE_MARKER = new Sentinel2("DONE");
}
