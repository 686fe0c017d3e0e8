/*
 * Checks whether a cache key is allowed and turns policy requests into prepared requests.
 */
package unnamed;

public interface PolicyProvider {
    public boolean isAllowed(CacheKey cacheKey);

    public PreparedRequest createRequest(PolicyRequest request);
}
