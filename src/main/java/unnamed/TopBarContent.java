/*
 * Draws the tasks screen's top bar slot, and decides on showBar every time it composes. When
 * showBar is true it calls the activity's TaskScaffold with the date and a remembered back handler
 * built from the activity and showBar. When it is false it leaves an empty group.
 */
package unnamed;

import com.beltetec.ioliving.ui.TaskActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The tasks screen's top bar, shown when the screen was opened with show_tasks_mainpage_bar: the
 * title, the way back and the menu with the date.
 */
public final class TopBarContent implements Function2 {
    public final TaskActivityCompose activity;
    public final String date;
    public final long background;
    public final long foreground;
    /**
     * Read during composition, so a change to it recomposes this slot and switches between the two
     * groups.
     */
    public final MutableState showBar;
    public final MutableState token;

    public TopBarContent(TaskActivityCompose activity, String date, long background, long foreground, MutableState showBar, MutableState token) {
        this.activity = activity;
        this.date = date;
        this.background = background;
        this.foreground = foreground;
        this.showBar = showBar;
        this.token = token;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if ((Boolean) showBar.getValue()) {
            // Each branch has its own replace group key, so toggling showBar replaces the bar's
            // content instead of reusing it.
            composer.startReplaceGroup(-1034261210);
            boolean changedActivity = composer.changedInstance(activity);
            Object onFinish = composer.rememberedValue();
            // The handler is rebuilt on the first composition or when the activity instance
            // changes, so it never keeps an old activity.
            if (changedActivity || onFinish == EmptyComposerSlot.EMPTY) {
                onFinish = new DismissHandler(activity, showBar, (byte) 1);
                composer.updateRememberedValue(onFinish);
            }
            activity.TaskScaffold(date, (DismissHandler) onFinish, null, composer, 0);
            composer.endGroup(false);
        } else {
            // An empty group is still opened and closed while the bar is hidden.
            composer.startReplaceGroup(-1033897812);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
