/*
 * A CheckBox that hands the tinting of its button, background and compound drawables to three
 * helpers, and emoji handling to a helper built on first use. The constructor checks the context
 * before the superclass runs, then creates each tint helper and loads it from the same attributes.
 * Setters that change a drawable or a tint forward to the matching helper. The tint helpers are
 * null while the superclass constructor runs, so most overrides check for null first.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class TintAwareCheckBox extends CheckBox implements ButtonTintSupport {
    /**
     * These final fields stay null until super(...) returns. Overrides that the superclass
     * constructor may call therefore have to check them for null.
     */
    public final CompoundButtonHelper buttonTintHelper;

    public final BackgroundTintHelper backgroundTintHelper;

    public final CompoundDrawableHelper compoundTintHelper;

    /**
     * Created on first use by getEmojiTextViewHelper and reused after that.
     */
    public EmojiTextHelper emojiHelper;

    public TintAwareCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(checkedContext(context), attrs, defStyleAttr);
        // After the superclass is built, the theme is checked. Each helper is then created and
        // loaded from the same attrs and defStyleAttr, in a fixed order.
        AppCompatHelper.checkTheme(this, getContext());
        buttonTintHelper = new CompoundButtonHelper(this);
        buttonTintHelper.loadFromAttributes(attrs, defStyleAttr);
        backgroundTintHelper = new BackgroundTintHelper(this);
        backgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        compoundTintHelper = new CompoundDrawableHelper(this);
        compoundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        getEmojiTextViewHelper().loadFromAttributes(attrs, defStyleAttr);
    }

    // runs the context check before the superclass constructor and passes the same context on
    private static Context checkedContext(Context context) {
        ContextGuard.checkResources(context);
        return context;
    }

    /**
     * Builds the helper on the first call and caches it. Because it is never null when used,
     * setAllCaps and setFilters need no guard, even if they run before the constructor body.
     */
    private EmojiTextHelper getEmojiTextViewHelper() {
        EmojiTextHelper emojiHelper = this.emojiHelper;
        if (emojiHelper == null) {
            emojiHelper = new EmojiTextHelper(this);
            this.emojiHelper = emojiHelper;
        }
        return emojiHelper;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Reapplies the background and compound tints when the drawable state changes. The button
        // tint is not reapplied here.
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTints();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundTintHelper != null ? backgroundTintHelper.getSupportBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintHelper != null ? backgroundTintHelper.getSupportBackgroundTintMode() : null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        // Returns the helper's stored fields directly, cast to the platform types, or null before
        // the helper exists.
        return buttonTintHelper != null ? (ColorStateList) buttonTintHelper.buttonTintList : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonTintHelper != null ? (PorterDuff.Mode) buttonTintHelper.buttonTintMode : null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        // Unlike the other getters, the compound-drawable getters and setters do not check for
        // null, so they need the constructor to have finished.
        return compoundTintHelper.getCompoundDrawablesTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return compoundTintHelper.getCompoundDrawablesTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        // The superclass applies the caps setting first; the emoji helper is then given the same
        // flag.
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        super.setButtonDrawable(buttonDrawable);
        if (buttonTintHelper != null) {
            // Calls alternate. A call that finds skipNextApply set clears it and skips tinting.
            // Otherwise the flag is set before applyButtonTint, so a setButtonDrawable made during
            // that apply returns without applying a second time.
            if (buttonTintHelper.skipNextApply) {
                buttonTintHelper.skipNextApply = false;
                return;
            }
            buttonTintHelper.skipNextApply = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTints();
        }
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // Installs whatever array the emoji helper's provider returns for the given filters, not
        // the caller's array itself.
        super.setFilters(((EmojiFilterProvider) getEmojiTextViewHelper().viewHelper.internal).getFilters(filters));
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        if (buttonTintHelper != null) {
            // The value and its has-flag are stored before applyButtonTint so that the apply sees
            // the new tint. The mode setter below follows the same order.
            buttonTintHelper.buttonTintList = tint;
            buttonTintHelper.hasButtonTint = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (buttonTintHelper != null) {
            buttonTintHelper.buttonTintMode = tintMode;
            buttonTintHelper.hasButtonTintMode = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        // The tint is stored first and then applied to the current compound drawables.
        compoundTintHelper.setCompoundDrawablesTintList(tint);
        compoundTintHelper.applyCompoundDrawablesTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        compoundTintHelper.setCompoundDrawablesTintMode(tintMode);
        compoundTintHelper.applyCompoundDrawablesTints();
    }

    @Override
    public void setButtonDrawable(int resId) {
        // A resource id is turned into a Drawable and passed to the Drawable overload, so the
        // button-tint handling above also applies here.
        setButtonDrawable(DrawableLoader.getDrawable(getContext(), resId));
    }
}
