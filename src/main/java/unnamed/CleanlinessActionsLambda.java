/*
 * Composable lambda that draws the title string it was built with as text each time it is invoked.
 * It ignores the scope and change arguments it receives.
 */
package unnamed;

import com.beltetec.ioliving.ui.CleanlinessActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The cleanliness screen's top bar actions: today's date. */
public final class CleanlinessActionsLambda implements Function3 {
    public final MutableState state;
    public final CleanlinessActivityCompose activity;
    public final String title;

    public CleanlinessActionsLambda(MutableState state, CleanlinessActivityCompose activity, String title) {
        this.state = state;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, (Composer) composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
