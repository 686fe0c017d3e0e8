/*
 * Exposes the density, maximum width and layout direction a layout computation works with.
 */
package unnamed;

public interface LayoutScope {

    DensityScope getDensity();

    long getMaxWidth();

    LayoutDirection getLayoutDirection();
}
