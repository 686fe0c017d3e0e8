/*
 * A single static map shared process-wide, iterated in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class SharedRegistry {
    public static final LinkedHashMap entries = new LinkedHashMap<>();
}
