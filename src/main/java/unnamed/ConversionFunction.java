package unnamed;

import java.util.Map;

/** A logger channel's conversion from raw reading to value: its type and its lookup table. */
public final class ConversionFunction {
    public final String type;
    public final Map table;

    public ConversionFunction(String type, Map table) {
        this.type = type;
        this.table = table;
    }
}
