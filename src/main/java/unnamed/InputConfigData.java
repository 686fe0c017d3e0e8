/*
 * Value holder for a width, a height and a format. Two instances are equal when all three ints
 * match, and the hash is built from the three in that order.
 */
package unnamed;

public final class InputConfigData {

  public final int width;
  public final int height;
  public final int format;

  public InputConfigData(int w, int h, int f) {
    this.width = w;
    this.height = h;
    this.format = f;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof InputConfigData)) {
      return false;
    } else {
      InputConfigData config = (InputConfigData) other;
      if (this.width != config.width) {
        return false;
      } else if (this.height != config.height) {
        return false;
      } else {
        return this.format == config.format;
      }
    }
  }

  @Override
  public final int hashCode() {
    // The width times 31 is combined with the height, then the format is added, so equal objects
    // always get the same hash.
    int result = Integer.hashCode(this.width) * 31;
    result = FragmentEffectUtils.combineHash(this.height, result, 31);
    return Integer.hashCode(this.format) + result;
  }

  @Override
  public final String toString() {
    // Example: width 640, height 480 and format 1 print InputConfigData(width=640, height=480,
    // format=1).
    return "InputConfigData(width="
        + this.width
        + ", height="
        + this.height
        + ", format="
        + this.format
        + ")";
  }
}
