/*
 * Singleton supplier that hands out one GbraidCampaignFlags instance, created when the class loads
 * and held in a LazyValue.
 */
package unnamed;

public final class GbraidCampaignFlagsSupplier implements i94 {

    // ==== CONSTANTS ====
    public static final GbraidCampaignFlagsSupplier INSTANCE = new GbraidCampaignFlagsSupplier();

    public final LazyValue lazyValue;

    public GbraidCampaignFlagsSupplier() {
        GbraidCampaignFlags flags = new GbraidCampaignFlags();
        lazyValue = new LazyValue(flags);
    }

    @Override
    public final Object get() {
        // Reads the wrapped value field directly, which holds the instance the constructor stored.
        return (GbraidCampaignFlags) this.lazyValue.value;
    }
}
