package unnamed;

import java.util.ArrayList;

/** A blast chilling food category with its subcategories. */
public final class BlastChillingCategory {
    public final int id;
    public final String name;
    public final ArrayList subcategories;

    public BlastChillingCategory(int id, String name, ArrayList subcategories) {
        this.id = id;
        this.name = name;
        this.subcategories = subcategories;
    }
}
