/*
 * Adapts a touch forwarder to two kinds of menu view, picked by the type byte that each
 * constructor sets: 0 for an ActionMenuItemView and 1 for an OverflowButton. getPopup,
 * performClick and onLongClick each switch on that byte, so the byte must match the runtime class
 * of view or the cast fails. The popup is looked up through the presenter on every call, and a
 * missing link anywhere in that chain yields null.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemHelper extends TouchForwarder {

  /**
   * Set only by the constructors: 0 means view is an ActionMenuItemView, 1 means it is an
   * OverflowButton.
   */
  public final byte type;

  public final View view;

  public ActionMenuItemHelper(ActionMenuItemView view) {
    super(view);
    this.type = 0;
    this.view = view;
  }

  /**
   * Forwarding is attached to parent, while item is the view that the type-1 branches cast and
   * use.
   */
  public ActionMenuItemHelper(OverflowButton item, OverflowButton parent) {
    super(parent);
    this.type = 1;
    this.view = item;
  }

  @Override
  public final ShowablePopup getPopup() {
    switch (this.type) {
      case 0:
        MenuPopupCallback callback = ((ActionMenuItemView) this.view).q0;
        if (callback != null) {
          MenuPopup actionPopup = ((PresenterPopupCallback) callback).presenter.actionButtonPopup;
          if (actionPopup != null) {
            return actionPopup.getPopup();
          }
        }
        return null;
      default:
        OverflowButton button = (OverflowButton) this.view;
        MenuPopup overflowPopup = button.presenter.overflowPopup;
        return overflowPopup != null ? overflowPopup.getPopup() : null;
    }
  }

  @Override
  public final boolean performClick() {
    switch (this.type) {
      case 0:
        ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
        ItemInvoker invoker = actionMenuItemView.o0;
        // The click counts as handled only when the item is invoked and its popup is now showing;
        // a failed invoke or a hidden popup returns false.
        if (invoker != null && invoker.invokeItem(actionMenuItemView.l0)) {
          ShowablePopup popup = getPopup();
          if (popup != null && popup.isShowing()) {
            return true;
          }
        }
        return false;
      default:
        OverflowButton button = (OverflowButton) this.view;
        // Opening the overflow always consumes the click, whatever the presenter does.
        button.presenter.showOverflow();
        return true;
    }
  }

  @Override
  public boolean onLongClick() {
    switch (this.type) {
      case 1:
        OverflowButton button = (OverflowButton) this.view;
        ActionMenuController controller = button.presenter;
        // While an open is still pending, the long click is left unhandled and the overflow is not
        // touched; otherwise the overflow is hidden and the event consumed.
        if (controller.pendingOpen != null) {
          return false;
        }
        controller.hideOverflow();
        return true;
      default:
        return super.onLongClick();
    }
  }
}
