/*
 * Holds a notification action built from a title and a PendingIntent, with a fixed drawable icon,
 * an empty extras Bundle and isContextual set to true.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.beltetec.ioliving.instant.R;

public final class NotificationAction {
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public IconCompat icon;
    public boolean isContextual;
    public int semanticAction;
    public final CharSequence title;

    public NotificationAction(String str, PendingIntent pendingIntent) {
        IconCompat iconCompatA = IconCompat.a(R.drawable.common_full_open_on_phone);
        Bundle bundle = new Bundle();
        this.isContextual = true;
        this.icon = iconCompatA;
        int type = iconCompatA.a;
        // An IconCompat type of -1 means the type is read from the wrapped platform Icon;
        // semanticAction is set from iconCompatA.b() only when the resolved type equals 2, and
        // otherwise keeps its default 0.
        if ((type == -1 ? ((Icon) iconCompatA.b).getType() : type) == 2) {
            this.semanticAction = iconCompatA.b();
        }
        this.title = TextFormatter.a(str);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.isContextual = true;
    }
}
