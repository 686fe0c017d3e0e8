/*
 * Holds one shared composable block that shows the tasks title text, looked up from
 * R.string.title_tasks with the composer it is given each time it runs.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The tasks top bar's fixed parts: its title. */
public final class TaskTopBarParts {
    public static final ComposableBlock TITLE = new ComposableBlock(-1120498447, false, (Function2) (composerArg, changed) -> {
        Composer composer = (Composer) composerArg;
        TextComposables.text(StringResources.stringResource(R.string.title_tasks, composer), null, 0L, 0L, null, 0L, null, 0L, 0, true,
                0, 1, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    });

    /**
     * Private so that only TITLE is ever used.
     */
    private TaskTopBarParts() {
    }
}
