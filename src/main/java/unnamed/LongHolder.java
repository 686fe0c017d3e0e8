/*
 * Mutable boxed long whose toString returns the decimal text of value; for example, -5 gives "-5".
 */
package unnamed;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
