package unnamed;

import android.app.ActionBar;

/**
 * Stand-in for the base of the splash, selection and weight screens: the HostContext activity with
 * its window's action bar in reach (getActionBarController; null when the theme has none).
 */
public class BaseActivity extends HostContext {
    public ActionBarController getActionBarController() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBarController(bar);
    }
}
