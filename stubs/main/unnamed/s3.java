package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** Stand-in for activity-compose's key initializer (kind 1): a new random key for a result registration. */
public final class s3 implements Function0 {
    private final byte kind;

    public s3(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
