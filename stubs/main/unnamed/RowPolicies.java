package unnamed;

/** Stand-in for Compose foundation's rowMeasurePolicy (renamed: RowLayouts.a = RowPolicies.measurePolicy/rowPolicy/...). */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowMeasurePolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return new RowMeasurePolicy(horizontalArrangement, verticalAlignment);
    }
}
