/*
 * Lists the four states a fetch can be in.
 */
package unnamed;

public enum FetchStatus {
    WAITING, LOCAL_ONLY, COMPLETE, EXPIRED
}
