package unnamed;

import java.util.ArrayList;

/** A food waste category with its subcategories. */
public final class FoodWasteCategory {
    public int id;
    public String name;
    public final ArrayList<FoodWasteSubcategory> subCategories = new ArrayList<>();
}
