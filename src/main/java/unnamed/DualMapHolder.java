/*
 * Pairs a value map and a key map, both fixed once the constructor sets them.
 */
package unnamed;

import java.util.Map;

public final class DualMapHolder implements MarkerType{
    public final Map valueMap;
    public final Map keyMap;

    public DualMapHolder(Map valueMap, Map keyMap){
        this.valueMap = valueMap;
        this.keyMap = keyMap;
    }
}
