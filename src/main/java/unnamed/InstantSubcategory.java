package unnamed;

/**
 * A food subcategory with its limits: decimal ranges (NaN when absent) for temperature places,
 * integer limits (null when absent) for type 2 places.
 */
public final class InstantSubcategory {
    public int id;
    public String name;
    public double minValue;
    public double maxValue;
    public Integer minLimit;
    public Integer maxLimit;
}
