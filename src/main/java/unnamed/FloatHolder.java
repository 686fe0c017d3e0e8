package unnamed;

import java.io.Serializable;

/** A mutable {@code float} reference. */

public final class FloatHolder implements Serializable {
    /**
     * Plain field, neither volatile nor guarded; holders are shared by reference.
     */
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
