/*
 * Builds a Bundle of saved state from source, whose type depends on kind. Kind 0 copies an
 * ActivityResultRegistry's fields under four fixed keys, kind 1 stores each list of a map as a
 * parcelable array list, kind 2 calls kg.y until it returns false and then passes ON_STOP to y0.x,
 * and kind 3 delegates to X(). Any other kind writes live values into a handle, then packs the
 * handle's map as pairs through oh6.a.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.activity.result.ActivityResultRegistry;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BundleSaver implements jq3 {
    public final byte kind;
    public final Object source;

    public BundleSaver(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.jq3
    public final Bundle a() {
        switch (this.kind) {
            case 0:
                fk0 activity = (fk0) this.source;
                Bundle bundle = new Bundle();
                ActivityResultRegistry registry = activity.k0;
                // Keys and values are read back to back from the same map, so both lists line up
                // entry by entry.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.b.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.b.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.d));
                // new Bundle(Bundle) makes a shallow copy, so later changes to registry.g do not
                // reach the saved state.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.g));
                return bundle;
            case 1:
                Map values = ((yp3) this.source).e();
                Bundle bundle2 = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // putParcelableArrayList takes only an ArrayList, so any other List is copied.
                    bundle2.putParcelableArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
                }
                return bundle2;
            case 2:
                while (kg.y(((io1) ((kg) this.source).x0.Y).i0)) {
                }
                ((kg) this.source).y0.x(qe2.ON_STOP);
                return new Bundle();
            case 3:
                return ((uo1) this.source).X();
            default:
                e75 handle = (e75) this.source;
                // Flow values and then nested savers' results go into the handle through E before
                // handle.Y is read below.
                for (Map.Entry entry : (Set<Map.Entry>) rm2.g((LinkedHashMap) handle.h0).entrySet()) {
                    String key = (String) entry.getKey();
                    handle.E(((MutableStateFlow) entry.getValue()).getValue(), key);
                }
                for (Map.Entry entry : (Set<Map.Entry>) rm2.g((LinkedHashMap) handle.f0).entrySet()) {
                    String key = (String) entry.getKey();
                    handle.E(((jq3) entry.getValue()).a(), key);
                }
                LinkedHashMap linkedHashMap = (LinkedHashMap) handle.Y;
                Pair[] pairs;
                // Entries become Pairs in insertion order; e.g. {a=1, b=2} gives [(a,1), (b,2)],
                // and an empty map gives an empty array.
                if (linkedHashMap.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    ArrayList pairList = new ArrayList<>(linkedHashMap.size());
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        pairList.add(new Pair(key, value));
                    }
                    pairs = (Pair[]) pairList.toArray(new Pair[0]);
                }
                return oh6.a(Arrays.copyOf(pairs, pairs.length));
        }
    }
}
