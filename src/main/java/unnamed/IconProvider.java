/*
 * Abstract icon source that creates an IconPresenter delegate and supplies a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class IconProvider {
    public abstract IconPresenter createDelegate();
    public abstract Drawable getDrawable();
}
