/*
 * Holds a fixed boolean and hands it out as a boxed Boolean on each getValue call.
 */
package unnamed;

public final class BooleanValue implements ValueProvider {

  public final boolean value;

  public BooleanValue(boolean b) {
    this.value = b;
  }

  @Override
  public final Object getValue() {
    return Boolean.valueOf(this.value);
  }
}
