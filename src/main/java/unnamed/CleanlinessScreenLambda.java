/*
 * A two-argument function object whose byte mode picks one of three jobs for the cleanliness
 * activity. Mode 0 composes the screen body: it remembers a nullable selection and three false
 * toggles, collects the view model's status flow, launches two effects and renders the content
 * lambda with that state. Mode 1 composes an action bar and remembers its callback per activity
 * instance. Any other mode treats its arguments as a delay and a callback and schedules the
 * callback on the activity's handler.
 */
package unnamed;

import com.beltetec.ioliving.ui.CleanlinessActivityCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CleanlinessScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 are composition modes, and every other value is the
     * scheduling mode.
     */
    public final byte mode;
    public final CleanlinessActivityCompose activity;

    public CleanlinessScreenLambda(CleanlinessActivityCompose activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Sentinel that the composer returns for a slot not yet written, used below to detect the
        // first pass.
        Object empty = EmptyComposerSlot.EMPTY;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) a;
                int flags = (Integer) b;
                // When the composer reports that the group can be skipped, nothing is remembered
                // or launched and only skipToGroupEnd runs.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // On the first pass the slot holds EMPTY, so a state holding null is created
                    // and stored, and later passes get the stored state back. The four reads are
                    // matched by position, so their order must stay fixed.
                    Object selection = composer.rememberedValue();
                    if (selection == empty) {
                        selection = StateUtils.createCompleted(null);
                        composer.updateRememberedValue(selection);
                    }
                    MutableState selectionState = (MutableState) selection;

                    Object first = composer.rememberedValue();
                    if (first == empty) {
                        first = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(first);
                    }
                    MutableState firstToggle = (MutableState) first;

                    Object second = composer.rememberedValue();
                    if (second == empty) {
                        second = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(second);
                    }
                    MutableState secondToggle = (MutableState) second;

                    Object third = composer.rememberedValue();
                    if (third == empty) {
                        third = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(third);
                    }
                    MutableState thirdToggle = (MutableState) third;

                    final CleanlinessActivityCompose activityCompose = this.activity;
                    MutableState status = StateCollectors.collectAsState(activityCompose.getViewModel().statusFlow, composer);

                    // Effect keyed on Unit, recreated when the activity instance changes
                    boolean activityChanged = composer.changedInstance(activityCompose);
                    Object startEffect = composer.rememberedValue();
                    // Rebuilt only on the first pass or when the activity instance differs from
                    // the recorded one, while the effect key stays Unit throughout.
                    if (activityChanged || startEffect == empty) {
                        startEffect = new ActivityEffectLambda(activityCompose, thirdToggle, selectionState,
                                firstToggle, secondToggle, null, (byte) 1);
                        composer.updateRememberedValue(startEffect);
                    }
                    EffectHandler.launchedEffect((Function2) startEffect, composer, Unit.INSTANCE);

                    // Effect keyed on the collected status value
                    Boolean statusValue = (Boolean) status.getValue();
                    // The non-short-circuit | makes both change checks run on every pass, even
                    // when the first already reports a change.
                    boolean statusChanged = composer.changed(status) | composer.changedInstance(activityCompose);
                    Object statusEffect = composer.rememberedValue();
                    if (statusChanged || statusEffect == empty) {
                        statusEffect = new SuspendLambdaTask(activityCompose, status, null, (byte) 5);
                        composer.updateRememberedValue(statusEffect);
                    }
                    EffectHandler.launchedEffect((Function2) statusEffect, composer, statusValue);

                    // Hands the same selection and toggle states to the content lambda that the
                    // start effect received, so both work on shared state objects.
                    ComposeRunner.render(ComposableLambdas.rememberLambda(-1172977712,
                            new ComposeContentLambda(activityCompose, activityCompose, selectionState,
                                    firstToggle, secondToggle, thirdToggle, (byte) 1),
                            composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) a;
                int flags = (Integer) b;

                int idx = CleanlinessActivityCompose.stability;

                int mask = 3;
                int baseFlags = flags & mask;
                boolean shouldExecute = composer.shouldExecute(flags & 1, baseFlags != 2 ? true : false);
                if (!shouldExecute) {
                    composer.skipToGroupEnd();
                } else {
                    final CleanlinessActivityCompose activityCompose = this.activity;
                    boolean activityChanged = composer.changedInstance(activityCompose);
                    Object current = composer.rememberedValue();
                    // The action handler is recreated only on the first pass or when the activity
                    // instance changes, so the action bar gets the same callback object across
                    // ordinary recompositions.
                    if (activityChanged || (current == empty)) {
                        final CleanlinessActionHandler handler = new CleanlinessActionHandler(activityCompose, (byte) 17);
                        current = handler;
                        composer.updateRememberedValue(current);
                    }
                    Function0 callback = (Function0) current;

                    ActionBar.render(callback,
                            null,
                            false,
                            null,
                            null,
                            DefaultsHolder.defaults,
                            composer, 1572864, 62);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Here the first argument is the delay given to postDelayed and the second is the
                // callback to run. Both casts fail if arguments meant for the composition modes
                // arrive.
                long retrierDelay = ((Long) a).longValue();
                final Function0 callback = (Function0) b;

                CallbackRunnable runnable = new CallbackRunnable(callback, (byte) 5);
                this.activity.handler.postDelayed(runnable, retrierDelay);
                // Returns the posted runnable itself, not Unit as the composition modes do.
                return runnable;
            }
        }
    }
}
