package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The tracking time dialog's OK: the hours and minutes typed in go to onConfirm; a field left empty
 * or not a number keeps the span shown (hours, minutes).
 */
public final class TrackingTimeCallback implements Function0 {
    public final long hours;
    public final long minutes;
    public final Function2 onConfirm;
    public final MutableState hoursText;
    public final MutableState minutesText;

    public TrackingTimeCallback(long hours, long minutes, Function2 onConfirm, MutableState hoursText, MutableState minutesText) {
        this.hours = hours;
        this.minutes = minutes;
        this.onConfirm = onConfirm;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
    }

    @Override
    public final Object invoke() {
        Long typedHours = StringsKt.toLongOrNull(((String) hoursText.getValue()).trim());
        Long typedMinutes = StringsKt.toLongOrNull(((String) minutesText.getValue()).trim());
        onConfirm.invoke(typedHours != null ? typedHours : hours, typedMinutes != null ? typedMinutes : minutes);
        return Unit.INSTANCE;
    }
}
