/*
 * Kotlin Function1 for a weight screen with two behaviors, chosen by mode. Mode 0 handles the
 * result of a weight save for the activity's current session with a non-blank token: it updates
 * the screen state and then shows a toast, publishes the session, or logs an error. Any other mode
 * takes the typed weight text, turns commas into dots and stores it in the state. Each call
 * returns Unit.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.WeightActivityCompose;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WeightInputHandler implements Function1 {
    public final WeightActivityCompose activity;
    public final byte mode;

    public WeightInputHandler(WeightActivityCompose activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object oJson) {
        switch (this.mode) {
            default:
                WeightActivityCompose activity = this.activity;
                String raw = (String)oJson;
                int NONE = WeightActivityCompose.NONE;
                // Throws NullPointerException on null input; the replace turns "72,5" into "72.5"
                // and leaves "72.5" unchanged.
                raw.getClass();
                String d = raw.replace(',', '.');
                d.getClass();
                // The text goes into copy's tenth slot, with null in the nine slots before it and
                // 1535 as the last argument.
                activity.setState(WeightUiState.copy(activity.getState(), null, null, null, null, null, null, null, null, null, d, 1535));
                return Unit.INSTANCE;
            case 0:
                activity = this.activity;
                final ResultWrapper result = (ResultWrapper)oJson;
                ActivitySession session = activity.activitySession;
                // activitySession is a late-initialized property, so reading it before assignment
                // throws.
                if (session == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activitySession");
                    throw null;
                }
                // A blank token ends handling with no state change and no message.
                if (StringsKt.isBlank(session.token)) {
                    return Unit.INSTANCE;
                }
                SessionStore store = SessionStore.INSTANCE;

                // If isCurrentSession returns false, nothing else happens.
                if (SessionStore.isCurrentSession(activity, session)) {
                    WeightUiState snapshot = activity.getState();
                    Object outcome = result.value;
                    boolean failed = outcome instanceof Failure;
                    // A Failure leaves saveResult null, so clearDraft is false and the draft is
                    // kept.
                    Pair saveResult = (Pair)(failed ? null : outcome);
                    boolean clearDraft = saveResult != null && ((Boolean)saveResult.getFirst()).booleanValue();
                    snapshot.getClass();
                    // When the save reports true as its first value, the draft text slot is reset
                    // to the empty string.
                    WeightUiState appState = clearDraft ? WeightUiState.copy(snapshot, null, null, null, null, null, null, null, null, null, "", 1535) : snapshot;
                    activity.setState(appState);
                    LogSource logName = LogSource.NETWORK;
                    if (!failed) {
                        Pair saved1 = (Pair)outcome;
                        boolean saved = (Boolean)saved1.getFirst();
                        // A success value is a Pair of a saved flag and a numeric code. For
                        // example, (false, 403) leads to publishSession, and (false, 500) logs
                        // error 3004 and shows a toast.
                        int code = ((Number)saved1.getSecond()).intValue();
                        if (saved) {
                            PreferenceMigrator.showToast(activity, activity.getString(R.string.dialog_weight_save_successful));
                        } else if (code == 403) {
                            ActivitySession accountref = activity.activitySession;
                            if (accountref == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activitySession");
                                throw null;
                            }
                            SessionStore.publishSession(activity, accountref);
                        } else {
                            ErrorReporter reporter1 = ErrorReporter.INSTANCE;
                            ErrorReporter.logError(activity, 3004, logName, null, FragmentEffectUtils.concatIntAndString(code, "Weight save failed code="), null, 40);
                            PreferenceMigrator.showToast(activity, activity.getString(R.string.toast_sync_failed_weight));
                        }
                    }
                    // A failed outcome gets no toast above; here it logs error 3001 with the
                    // exception's message and shows the same sync-failed toast.
                    Throwable error = ResultWrapper.exceptionOf(outcome);
                    if (error != null) {
                        ErrorReporter reporter = ErrorReporter.INSTANCE;
                        ErrorReporter.logError(activity, 3001, logName, null, error.getMessage(),
                                null, 40);
                        PreferenceMigrator.showToast(activity, activity.getString(R.string.toast_sync_failed_weight));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
