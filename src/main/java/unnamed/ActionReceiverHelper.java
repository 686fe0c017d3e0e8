/*
 * Keeps two untyped slots, context and state, whose contents depend on which constructor ran and
 * which methods are then used. With a HostContext2, state holds the host and context holds a
 * lazily made TypedBroadcastReceiver, which registerReceiver registers against the host's
 * appContext for the filter from createIntentFilter. With an Android Context, state lazily becomes
 * a MenuItemCache that wrapMenuItem fills. With the byte constructor, any kind other than 3 gives
 * state a two-slot int array that makeIndexPair reuses. getText reads context as a String.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActionReceiverHelper {

    public Object context;
    public Object state;

    /**
     * Kind 3 fills both slots; every other kind leaves context null and sizes state for
     * makeIndexPair.
     */
    public ActionReceiverHelper(byte kind) {
        switch (kind) {
            case 3:
                this.context = ObjectPools.create(1);
                this.state = new PoolEntries();
                return;
            default:
                this.state = new int[2];
                return;
        }
    }

    public ActionReceiverHelper(HostContext2 host) {
        this.state = host;
    }

    public ActionReceiverHelper(Context host) {
        this.context = host;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int[] getSegmentsFor(int index);

    public abstract int getCount();

    public abstract void refresh();

    public abstract int[] getOffsetsFor(int index);


    /**
     * Does nothing when no receiver exists; otherwise the slot is cleared even when the platform
     * call fails.
     */
    public void unregisterReceiver() {
        TypedBroadcastReceiver receiver = (TypedBroadcastReceiver)this.context;
        if (receiver != null) {
            // Android throws IllegalArgumentException for a receiver that is not registered; that
            // case is ignored.
            try {
                ((HostContext2)this.state).appContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
            }

            this.context = null;
        }
    }

    /**
     * Each CompatMenuItem gets one WrappedMenuItem built with context and cached, so repeated
     * calls return the same wrapper; any other item passes through unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            CompatMenuItem compatItem = (CompatMenuItem)item;
            Object cache = this.state;
            MenuItem wrapped;
            if ((MenuItemCache)cache == null) {
                cache = new MenuItemCache(0);
                this.state = cache;
            }

            cache = ((MenuItemCache)cache).get(compatItem);
            wrapped = (MenuItem)cache;
            if (cache == null) {
                wrapped = new WrappedMenuItem((Context)this.context, compatItem);
                ((MenuItemCache)this.state).put(compatItem, wrapped);
            }

            return wrapped;
        } else {
            return item;
        }
    }

    /**
     * Returns null for a negative or equal pair; otherwise writes into the one shared array, so
     * (2, 5) gives [2, 5] and a later call overwrites it.
     */
    public int[] makeIndexPair(int first, int second) {
        if (first >= 0 && second >= 0 && first != second) {
            int[] pair = (int[])this.state;
            pair[0] = first;
            pair[1] = second;
            return pair;
        } else {
            return null;
        }
    }

    public String getText() {
        String text = (String)this.context;
        if (text != null) {
            return text;
        } else {
            // An unset text throws UninitializedPropertyAccessException; the throw below is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }
    }

    public void registerReceiver() {
        // Unregistering first means a repeat call never leaves the old receiver registered, and
        // the receiver slot is always empty below, so a new one is made.
        this.unregisterReceiver();
        IntentFilter filter = this.createIntentFilter();
        int actionCount = filter.countActions();
        // A filter with no actions registers nothing, leaving the receiver unregistered after the
        // call above.
        if (actionCount == 0) {
            return;
        }
        TypedBroadcastReceiver receiver = (TypedBroadcastReceiver)this.context;
        if (receiver == null) {
            receiver = new TypedBroadcastReceiver(this, (byte)0);
            this.context = receiver;
        }

        ((HostContext2)this.state).appContext.registerReceiver(receiver, filter);
    }

}
