/*
 * Computes an Activity's bounds as a Rect; DEFAULT exposes the shared Defaults2 instance, and
 * callers must handle the reflective exceptions listed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

public interface BoundsProvider {
    Defaults2 DEFAULT = Defaults2.INSTANCE;

    Rect computeBounds(Activity activity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
