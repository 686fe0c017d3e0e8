/*
 * Value holder for a display density and a font scale, with equality, hashing and a printable form
 * over both fields.
 */
package unnamed;

public final class DensityImpl implements DensityScope {

  public final float density;

  public final float fontScale;

  public DensityImpl(float density, float fontScale) {
    this.density = density;
    this.fontScale = fontScale;
  }

  @Override
  public final float getDensity() {
    return this.density;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof DensityImpl)) {
      return false;
    } else {
      DensityImpl densityImpl = (DensityImpl) o;
      // Float.compare treats NaN as equal to itself and 0.0f as unlike -0.0f, which keeps equals
      // consistent with the Float.hashCode used in hashCode.
      if (Float.compare(this.density, densityImpl.density) != 0) {
        return false;
      } else {
        return Float.compare(this.fontScale, densityImpl.fontScale) == 0;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Example: density 2.0 and fontScale 1.0 give Float.hashCode(1.0f) + Float.hashCode(2.0f) *
    // 31, so swapping the two values changes the hash.
    return Float.hashCode(this.fontScale) + Float.hashCode(this.density) * 31;
  }

  @Override
  public final float getFontScale() {
    return this.fontScale;
  }

  @Override
  public final String toString() {
    return HashHelpers.appendFloat(
        new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="),
        this.fontScale,
        ')');
  }
}
