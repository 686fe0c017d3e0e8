package unnamed;

/** A blast chilling food subcategory. */
public final class BlastChillingSubcategory {
    public final int id;
    public final String name;

    public BlastChillingSubcategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
