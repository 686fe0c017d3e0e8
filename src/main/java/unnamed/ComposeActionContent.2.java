package unnamed;

import java.util.List;
import java.util.Map;

// ComposeActionContent's variant 1 (another version's device list body; its DeviceListContent and
// ChangedFlags are not in this tree and nothing builds it), moved word for word out of the build.
final class ComposeActionContent {
    /**
     * The int argument is not stored.
     */
    public ComposeActionContent(DeviceRecord deviceRecord, List list, Map map, long j, int i) {
        this.variant = 1;
        this.context = deviceRecord;
        this.scope = list;
        this.state = map;
        this.duration = j;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (b) {
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming changed int is unboxed but ignored; ChangedFlags.bits(1) is passed
                // instead.
                DeviceListContent.render((DeviceRecord) obj5, (List) obj4, (Map) obj3, j, composer2, ChangedFlags.bits(1));
                break;
        }
    }
}
