package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds the update policy of this run. App creates one at start; its check fills updateFlow, which
 * App's routing and the selection screen read.
 */
public final class UpdatePolicyManager {
    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences prefs;
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(UpdateInfo.DEFAULT);
    public final StateFlow updateFlow = FlowKt.asStateFlow(state);
    // Set once the recommended-update reminder was shown in this run.
    public boolean reminderShown;
    // Set by a check the user asked for: its answer may show the recommended-update reminder before
    // the remind-later date, once (triggered) per asked check.
    public final MutableStateFlow enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public boolean triggered;

    public UpdatePolicyManager(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
        this.prefs = context.getSharedPreferences("updates", 0);
    }

    /**
     * Asks check_version.php on the IO dispatcher and publishes the policy. Returns it, or null
     * when the server answered with an error status; a failed request throws.
     */
    public final Object run(Continuation completion) {
        UpdateCheckContinuation frame;
        if (completion instanceof UpdateCheckContinuation && (((UpdateCheckContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (UpdateCheckContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new UpdateCheckContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new UpdatePolicyCheck(2, null, (byte) 2), frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        UpdatePolicyResult policy = (UpdatePolicyResult) result;
        if (policy == null) {
            return null;
        }
        state.setValue(policy.info);
        return policy.info;
    }
}
