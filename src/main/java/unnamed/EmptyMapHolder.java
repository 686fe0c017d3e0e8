/*
 * Exposes one shared instance, created when the class is first loaded.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder EMPTY;

    static {
        EmptyMapHolder emptyMapHolder = new EmptyMapHolder();
        Map emptyMap = Collections.EMPTY_MAP;
        EMPTY = emptyMapHolder;
    }
}
