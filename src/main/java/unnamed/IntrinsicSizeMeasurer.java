package unnamed;

/**
 * Height queries take a layout direction; width queries do not.
 */
public interface IntrinsicSizeMeasurer {
    int maxIntrinsicHeight(DensityScope densityScope, LayoutDirectionMode layoutDirection);

    int maxIntrinsicWidth(DensityScope densityScope);

    int minIntrinsicHeight(DensityScope densityScope, LayoutDirectionMode layoutDirection);

    int minIntrinsicWidth(DensityScope densityScope);
}
