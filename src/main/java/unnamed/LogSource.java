package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Where a stored error report comes from; id is what error_manager and the status report carry. */
public enum LogSource {
    APP(1),
    BLE(2),
    DEVICE(3),
    NETWORK(4),
    SYSTEM(5);

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final int id;

    LogSource(int id) {
        this.id = id;
    }
}
