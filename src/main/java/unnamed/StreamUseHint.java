/*
 * Wraps a long as a typed hint; equality and hash follow the value, and valuesEqual compares two
 * raw longs without boxing.
 */
package unnamed;

public final class StreamUseHint {
  public final long value;

  public StreamUseHint(long value) {
    this.value = value;
  }

  public static final boolean valuesEqual(long a, long b) {
    return a == b;
  }

  @Override
  public final boolean equals(Object other) {
    // There is no identity shortcut; null and other types fall through to false.
    if (other instanceof StreamUseHint) {
      long otherValue = ((StreamUseHint) other).value;
      if (this.value == otherValue) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(value);
  }

  @Override
  public final String toString() {
    return "StreamUseHint(value=" + value + ")";
  }
}
