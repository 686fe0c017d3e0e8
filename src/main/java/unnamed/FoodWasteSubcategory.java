package unnamed;

/** A food waste subcategory with its price and CO2 impact per kilogram. */
public final class FoodWasteSubcategory {
    public int id;
    public String name;
    public double price;
    public double co2Impact;
}
