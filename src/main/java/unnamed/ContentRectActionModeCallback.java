/*
 * Adapts a floating action mode to an ActionModeDelegate. The delegate fills the menu on both
 * create and prepare. Its rectangle provider supplies the content bounds used to place the mode.
 * Destroying the mode closes the delegate's session.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ContentRectActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {

    public final ActionModeDelegate delegate;

    // ==== CONSTRUCTOR ====
    public ContentRectActionModeCallback(ActionModeDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Item clicks are never consumed here.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.delegate.onPrepareMenu(menu);
        // Returning false when the delegate added no items cancels the action mode, so an empty
        // menu is never shown.
        return menu.size() > 0;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        this.delegate.session.close();
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        var rectProvider = this.delegate.rectProvider;
        // The provider must return a RectBounds, or the cast fails. Its float edges are rounded to
        // whole pixels, so a left of 10.5 becomes 11 and 10.4 becomes 10.
        var rectBounds = (RectBounds) rectProvider.get();

        var left = Math.round(rectBounds.left);
        var top = Math.round(rectBounds.top);
        var right = Math.round(rectBounds.right);
        var bottom = Math.round(rectBounds.bottom);

        outRect.set(left, top, right, bottom);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The prepare result is the delegate's own return value, unlike create, which checks the
        // menu size.
        return this.delegate.onPrepareMenu(menu);
    }
}
