/*
 * Lets an ActionBarContextView's dismissal be held back. suspend sets suppressClose so that
 * onDismiss returns early, and resume calls ActionBarContextView.a on the view and then clears the
 * flag.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCloser implements ActionModeCallback {
    public boolean suppressClose;
    public byte closeReason;

    public ActionModeCloser(ActionBarContextView contextView) {
        this.suppressClose = false;
        this.contextView = contextView;
    }
    
    @Override
    public void onDismiss() {
        if (suppressClose) {
            return;
        }
        // Runs only while not suspended: k0 is cleared before closeReason is passed to
        // ActionBarContextView.b.
        this.contextView.k0 = null;
        ActionBarContextView.b(this.contextView, closeReason);
    }
    
    @Override
    public void suspend() {
        suppressClose = true;
    }
    
    @Override
    public void resume() {
        ActionBarContextView.a(this.contextView);
        this.suppressClose = false;
    }

    public final ActionBarContextView contextView;
}
