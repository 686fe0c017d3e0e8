/*
 * Pairs a broadcast receiver with its intent filter and two flags, registered and dead, which stay
 * false until set elsewhere. toString prints the receiver and filter and appends DEAD once dead is
 * set.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
	public final BroadcastReceiver receiver;
	public final IntentFilter filter;
	public boolean registered;
	public boolean dead;

	public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
		this.receiver = receiver;
		this.filter = filter;
	}

	@Override
	public final String toString() {
		StringBuilder s = new StringBuilder(128);
		s.append("Receiver{");
		s.append(receiver);
		s.append(" filter=");
		s.append(filter);
		if (dead) {
			s.append(" DEAD");
		}
		s.append("}");
		return s.toString();
	}
}
