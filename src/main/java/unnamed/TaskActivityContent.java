/*
 * Composable content for the task screen, in two kinds. Kind 0 renders a remembered kind 1
 * instance through ComposeRunner, and kind 1 builds the screen itself. Kind 1 remembers an error
 * state, a show-bar flag from the launching intent, and an auth token from the activity's
 * dataHandler. It then starts an effect that receives the error state, lays out a scaffold with a
 * dated top bar and content, and shows an info dialog while the error state holds a non-null
 * value. The composer matches remembered slots by position, so the reads must keep the same order
 * on every composition.
 */
package unnamed;

import android.content.Intent;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.TaskActivityCompose;

import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskActivityContent implements Function2 {
    public final byte kind;
    public final TaskActivityCompose activity;

    public TaskActivityContent(TaskActivityCompose activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean flag = false;
        switch (kind) {
            case 0: {
                Composer composerImpl = (Composer)composer;
                int flags = (Integer)changedFlags;
                int s = TaskActivityCompose.DEFAULT_INT;
                // The second argument is true unless the low two bits equal exactly 2. Flags 6
                // give 2, which yields false. When shouldExecute returns false, the group is
                // skipped.
                if (composerImpl.shouldExecute(flags & 1, ((flags & 3) != 2 ? true : flag))) {
                    // Key 1179942274 identifies the remembered kind 1 lambda across
                    // recompositions, and 6 is passed as its flags.
                    ComposeRunner.render(ComposableLambdas.rememberLambda(1179942274, new TaskActivityContent(this.activity, (byte)1), composerImpl), composerImpl, 6);
                    break;
                }
                composerImpl.skipToGroupEnd();
                break;
            }
            default: {
                Composer composerImpl = (Composer)composer;
                int flags = (Integer)changedFlags;
                int s = TaskActivityCompose.DEFAULT_INT;
                TaskActivityCompose activity = this.activity;
                if (composerImpl.shouldExecute(flags & 1, ((flags & 3) != 2 ? true : flag))) {
                    // Each rememberedValue call reads the next slot. EMPTY means nothing is stored
                    // yet, so the value is created and stored only once.
                    Object obj = composerImpl.rememberedValue();
                    EmptyComposerSlot defaultByteValue = EmptyComposerSlot.EMPTY;
                    if (obj == defaultByteValue) {
                        // The error state starts as null, which keeps the dialog below hidden
                        // until something sets it.
                        Object state = StateUtils.createCompleted(null);
                        composerImpl.updateRememberedValue(state);
                        obj = state;
                    }
                    MutableState mutableState = (MutableState)obj;
                    Object obj2 = composerImpl.rememberedValue();
                    if (obj2 == defaultByteValue) {
                        // The show-bar flag is read from the intent only on the first composition.
                        // Later compositions reuse the stored state.
                        Intent intent = activity.getIntent();
                        boolean showBar = intent.getBooleanExtra("show_tasks_mainpage_bar", false);
                        Boolean value = Boolean.valueOf(showBar);
                        Object state2 = StateUtils.createCompleted(value);
                        composerImpl.updateRememberedValue(state2);
                        obj2 = state2;
                    }
                    MutableState showBarState = (MutableState)obj2;
                    boolean changed = composerImpl.changed(activity);
                    Object obj3 = composerImpl.rememberedValue();
                    // The effect is rebuilt whenever the activity instance changes, as well as on
                    // the first composition.
                    if (changed || obj3 == defaultByteValue) {
                        obj3 = new ActivityEffect(activity, mutableState, null, (byte)20);
                        composerImpl.updateRememberedValue(obj3);
                    }
                    Function2 nav = (Function2)obj3;
                    EffectHandler.launchedEffect(nav, composerImpl, unit);
                    // Both bar colors are resolved from resources on every composition and passed
                    // to the top bar.
                    long bg = ColorAndTextUtils.getComposeColor(R.color.bottom_action_bar_background, composerImpl);
                    long fg = ColorAndTextUtils.getComposeColor(R.color.bottombar_text, composerImpl);
                    Object obj4 = composerImpl.rememberedValue();
                    if (obj4 == defaultByteValue) {
                        // The token is read only once. If dataHandler was never assigned,
                        // composition fails with an uninitialized-property exception.
                        DataHandler dataHandler = activity.dataHandler;
                        if (dataHandler != null) {
                            Object authToken = dataHandler.getAuthToken();
                            Object state3 = StateUtils.createCompleted(authToken);
                            composerImpl.updateRememberedValue(state3);
                            obj4 = state3;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                            throw null;
                        }
                    }
                    MutableState authTokenState = (MutableState)obj4;
                    // The date has a two-digit day and month and a four-digit year separated by
                    // dots, uses the composition's locale, and is recomputed on every composition.
                    Object obj5 = new SimpleDateFormat("dd.MM.yyyy", ((LocaleHolder)composerImpl.consume(CompositionLocals.LOCALE)).locale).format(new Date());
                    String dateStr = "" + obj5;
                    ScaffoldSettings scaffoldSettings = new ScaffoldSettings();
                    // Only the top bar and content slots receive lambdas. The top bar gets the
                    // date, colors, show-bar state and token state, and the content gets the
                    // activity and token state.
                    ScreenScaffold.layout(null, ComposableLambdas.rememberLambda(1484137534, new TopBarContent(activity, dateStr, bg, fg, showBarState, authTokenState), composerImpl), null, null, null, 0, 0L, 0L, scaffoldSettings, ComposableLambdas.rememberLambda(1858269971, new ContentLambda2(activity, authTokenState, (byte)7), composerImpl), composerImpl, 0x30000030, 0xFD);
                    Object errorPayload = mutableState.getValue();
                    if (errorPayload != null) {
                        // The two replace groups use different keys, so the composer keeps the
                        // dialog and no-dialog branches apart.
                        composerImpl.startReplaceGroup(1651375179);
                        boolean flag3 = composerImpl.changed(activity);
                        Object obj7 = composerImpl.rememberedValue();
                        // The dismiss handler is rebuilt when the activity changes. It receives
                        // the error state along with the activity.
                        if (flag3 || obj7 == defaultByteValue) {
                            obj7 = new DismissHandler(activity, mutableState, (byte)0);
                            composerImpl.updateRememberedValue(obj7);
                        }
                        Function0 dismiss = (Function0)obj7;
                        AlertDialog.info(dismiss, composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(1651887392);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
        }
        return unit;
    }
}
