/*
 * Constant state that passes theme and configuration queries to a wrapped state. Each newDrawable
 * variant asks the delegate for a drawable with the same arguments and sets it as the project of a
 * new CompatVectorDrawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorStateDelegate extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public VectorStateDelegate(final Drawable.ConstantState delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        final BaseVectorDrawable drawable = new CompatVectorDrawable();
        // The cast requires the delegate to produce a VectorDrawable; any other type throws
        // ClassCastException.
        drawable.project = (VectorDrawable)this.delegate.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        final BaseVectorDrawable drawable = new CompatVectorDrawable();
        // Passes the resources through unchanged so the wrapped drawable is built from them.
        drawable.project = (VectorDrawable)this.delegate.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(final Resources resources, final Resources.Theme theme) {
        final BaseVectorDrawable drawable = new CompatVectorDrawable();
        // Both the resources and the theme go to the delegate, so theming happens in the wrapped
        // drawable.
        drawable.project = (VectorDrawable)this.delegate.newDrawable(resources, theme);
        return drawable;
    }
}
