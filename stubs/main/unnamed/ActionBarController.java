package unnamed;

import android.app.ActionBar;

/**
 * Stand-in for the action bar's controller, whose show/hide the callers inline: hiddenByApp set and
 * updateVisibility(false) hide it.
 */
public final class ActionBarController {
    public boolean hiddenByApp;
    private final ActionBar bar;

    ActionBarController(ActionBar bar) {
        this.bar = bar;
    }

    public void updateVisibility(boolean fromSystem) {
        if (hiddenByApp) {
            bar.hide();
        } else {
            bar.show();
        }
    }

    /** hide(), as LoginActivityCompose calls it where the other screens inline it. */
    public void hide() {
        if (!hiddenByApp) {
            hiddenByApp = true;
            updateVisibility(false);
        }
    }
}
