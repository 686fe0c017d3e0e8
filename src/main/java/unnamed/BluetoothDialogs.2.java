package unnamed;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

/**
 * The rest of class BluetoothDialogs, kept out of the build: request builders R8 merged in, library
 * internals that nothing in the program calls and whose types are not here.
 */
public abstract class BluetoothDialogs {
    /**
     * The list always starts with id and has 1 or 2 entries. extra is added only when it is not
     * null, and a null id throws.
     */
    public static final RequestSpec newRequest(String id, String extra, RequestOptions options) {
        id.getClass();
        ArrayList ids = CollectionsKt.arrayListOf(new String[]{id});
        if (extra != null) {
            ids.add(extra);
        }
        return new RequestSpec(ids, options);
    }

    /**
     * parent is optional. Its id, if there is one, becomes the second entry. entry.payload must be
     * a Payload.
     */
    public static final RequestSpec newRequestFor(EntryRef entry, EntryRef parent) {
        String parentId;
        String id;
        if (parent != null) {
            parentId = parent.id.value();
        } else {
            parentId = null;
        }
        RequestOptions options = ((Payload) entry.payload).options;
        id = entry.id.value();
        id.getClass();
        return newRequest(id, parentId, options);
    }
}
