package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for SystemBarStyle's default dark-mode test as the oil screen builds it (renamed:
 * BarStyleLambda, kind 25): dark when the configuration's night mode is on.
 */
public final class BarStyleLambda implements Function1<Resources, Boolean> {
    public BarStyleLambda(byte kind) {
    }

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
