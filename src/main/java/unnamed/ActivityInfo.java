/*
 * Captures an activity's hash code, canonical class name and launch intent as a parcelable value,
 * built through fromActivity and written field by field in writeToParcel.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityInfo extends b1 {
	public static final Parcelable.Creator<ActivityInfo> CREATOR = new zd5((byte)20);
	public final int activityHashCode;
	public final String activityName;
	public final Intent intent;

	public ActivityInfo(int activityHashCode, String activityName, Intent intent) {
		this.activityHashCode = activityHashCode;
		this.activityName = activityName;
		this.intent = intent;
	}

	public static ActivityInfo fromActivity(Activity activity) {
		return new ActivityInfo(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ActivityInfo)) {
			return false;
		} else {
			ActivityInfo that = (ActivityInfo)other;
			// Equality needs all three fields to match, while hashCode uses only activityHashCode,
			// so equal objects always share a hash.
			return this.activityHashCode == that.activityHashCode && Objects.equals(this.activityName, that.activityName) && Objects.equals(this.intent, that.intent);
		}
	}

	@Override
	public final int hashCode() {
		return this.activityHashCode;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Writes a header, then field 1 as a 4-byte int, field 2 as the name and field 3 as the
		// intent with the given flags; z86.l then closes the header.
		int header = z86.k(parcel, 20293);
		z86.j(parcel, 1, 4);
		parcel.writeInt(this.activityHashCode);
		z86.f(parcel, 2, this.activityName);
		z86.e(parcel, 3, this.intent, flags);
		z86.l(parcel, header);
	}
}
