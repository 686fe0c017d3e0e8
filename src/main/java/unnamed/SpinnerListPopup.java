/*
 * Dropdown list popup for a SpinnerView, built on ListPopup. The constructor anchors it to the
 * spinner, makes it modal and focusable and installs the item click listener. showPopup sizes and
 * places the list through computeContentWidth, shows it, then marks the spinner's selected
 * position as the checked row. On a first show it also adds a global layout listener to the
 * spinner and a dismiss listener that is given that listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.beltetec.ioliving.instant.R;

public final class SpinnerListPopup extends ListPopup implements DropdownPopup {
    /**
     * Set by setAdapter and measured when the drop-down width is wrap-content.
     */
    public PopupAdapter adapter;
    public CharSequence prompt;
    public final Rect paddingRect;
    public final SpinnerView spinner;
    /**
     * Extra shift: added to the position in left-to-right layouts, subtracted in right-to-left.
     */
    public int horizontalOffset;

    public SpinnerListPopup(SpinnerView spinner, Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.spinnerStyle, 0);
        Rect rect = new Rect();
        this.spinner = spinner;
        this.paddingRect = rect;
        this.anchorView = spinner;
        this.modal = true;
        this.popup.setFocusable(true);
        this.itemClickListener = new DropdownItemClickListener(this, (byte) 0);
    }

    @Override
    public final void setPromptText(CharSequence text) {
        this.prompt = text;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        this.horizontalOffset = i;
    }

    @Override
    public final void showPopup(int textDirection, int textAlignment) {
        PopupWindow popupWindow = this.popup;
        // Read before show() so the listeners below are added only when the popup was not already
        // visible.
        boolean isShowing = popupWindow.isShowing();
        computeContentWidth();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup may cover the soft keyboard.
        popupWindow.setInputMethodMode(2);
        show();
        PopupListView dropDownListView = this.listView;
        // Choice mode 1 is ListView.CHOICE_MODE_SINGLE; the row check below needs a non-zero
        // choice mode.
        dropDownListView.setChoiceMode(1);
        dropDownListView.setTextDirection(textDirection);
        dropDownListView.setTextAlignment(textAlignment);
        SpinnerView spinnerView = this.spinner;
        int selectedItemPosition = spinnerView.getSelectedItemPosition();
        PopupListView dropDownListView2 = this.listView;
        if (popupWindow.isShowing() && dropDownListView2 != null) {
            dropDownListView2.setListSelectionHidden(false);
            dropDownListView2.setSelection(selectedItemPosition);
            if (dropDownListView2.getChoiceMode() != 0) {
                dropDownListView2.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing) {
            ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                GlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this, (byte) 1);
                viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
                popupWindow.setOnDismissListener(new PopupDismissListener(this, globalLayoutListener));
            }
        }
    }

    @Override
    public final CharSequence getPrompt() {
        return this.prompt;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // An adapter that is not a PopupAdapter fails this cast after super.setAdapter has run.
        this.adapter = (PopupAdapter) listAdapter;
    }

    public final void computeContentWidth() {
        PopupWindow popupWindow = this.popup;
        Drawable background = popupWindow.getBackground();
        SpinnerView spinnerView = this.spinner;
        Rect padding = spinnerView.popupPadding;
        int right;
        if (background != null) {
            background.getPadding(padding);
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL: the shift is +padding.right there
            // and -padding.left otherwise.
            if (spinnerView.getLayoutDirection() == 1) {
                right = padding.right;
            } else {
                right = -padding.left;
            }
        } else {
            padding.right = 0;
            padding.left = 0;
            right = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int width = spinnerView.getWidth();
        int dropDownWidth = spinnerView.dropDownWidth;
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT. Example: a 100-wide content on a 400-wide
        // spinner with 20 and 20 padding becomes 360, and 1200 on a 1080 display with background
        // padding 10 and 10 is capped at 1060.
        if (dropDownWidth == -2) {
            int contentWidth = spinnerView.measureContentWidth(this.adapter, popupWindow.getBackground());
            int displayWidth = spinnerView.getContext().getResources().getDisplayMetrics().widthPixels;
            int leftPadding = padding.left;
            int rightPadding = padding.right;
            int maxWidth = displayWidth - leftPadding - rightPadding;
            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }
            setContentWidth(Math.max(contentWidth, (width - paddingLeft) - paddingRight));
        } else if (dropDownWidth == -1) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(dropDownWidth);
        }
        int horizontalOffset;
        if (spinnerView.getLayoutDirection() == 1) {
            // Example: left-to-right, paddingLeft 16, horizontalOffset 0 and background left
            // padding 8 give 16 + 0 - 8 = 8.
            horizontalOffset = ((width - paddingRight) - this.popupWidth) - this.horizontalOffset + right;
        } else {
            horizontalOffset = paddingLeft + this.horizontalOffset + right;
        }
        this.dropDownHorizontalOffset = horizontalOffset;
    }
}
