/*
 * Extends BaseInterface with one accessor that returns a ProviderResult.
 */
package unnamed;

public interface ProviderInterface extends BaseInterface
{
    ProviderResult getProvider();
}
