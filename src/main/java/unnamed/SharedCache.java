/*
 * Holds one static lock object and one static map for shared use.
 */
package unnamed;

import java.util.HashMap;

public abstract class SharedCache {
    public static final Object LOCK = new Object();
    public static final HashMap cache = new HashMap<>();
}
