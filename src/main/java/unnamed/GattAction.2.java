package unnamed;

import com.beltetec.ioliving.data.AppDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * The rest of class GattAction, kept out of the build: a timed block R8 merged in, built by no file
 * of this tree; its type is not here.
 */
public final class GattAction {
    public final byte kind;
    public final Object target;
    public final Object arg;
    public final long key;

    public GattAction(byte kind, long key, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.arg = arg;
    }

    public final Object call() {
        switch (kind) {
            default -> {
                LongAction block = (LongAction) this.target;
                long timeoutMs = this.key;
                MutableState syncInProgress = (MutableState) this.arg;
                block.run(timeoutMs);
                // Cleared only after block returns; if block throws, the flag stays true.
                syncInProgress.setValue(false);
            }
        }
        return Unit.INSTANCE;
    }
}
