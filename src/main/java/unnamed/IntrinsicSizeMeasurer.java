/*
 * Contract for reporting minimum and maximum intrinsic sizes. Height queries also take the layout
 * direction, while width queries take only the density scope.
 */
package unnamed;

public interface IntrinsicSizeMeasurer {
    int maxIntrinsicHeight(DensityScope densityScope, LayoutDirection layoutDirection);

    int maxIntrinsicWidth(DensityScope densityScope);

    int minIntrinsicHeight(DensityScope densityScope, LayoutDirection layoutDirection);

    int minIntrinsicWidth(DensityScope densityScope);
}
