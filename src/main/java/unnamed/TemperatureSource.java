package unnamed;

import kotlin.jvm.functions.Function1;

/** Byte formats for joining bytes into text; kind 4 writes a byte as two lowercase hex digits. */
public final class TemperatureSource implements Function1 {
    public final byte kind;

    public TemperatureSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", (Byte) value);
    }
}
