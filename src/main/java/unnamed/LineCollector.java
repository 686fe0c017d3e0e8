package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Collects a reply read line by line (forEachLine): each line is appended to the builder as it
 * is, so a JSON body comes out whole.
 */
public final class LineCollector implements Function1 {
    public final StringBuilder builder;
    public final byte kind;

    public LineCollector(StringBuilder builder, byte kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object line) {
        builder.append((String) line);
        return Unit.INSTANCE;
    }
}
