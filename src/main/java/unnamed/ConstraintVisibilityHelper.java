/*
 * ConstraintLayout helper that, when enabled by layout attributes, pushes its own visibility and
 * elevation onto the views it references. readAttributes sets the two flags, onAttachedToWindow
 * applies them to each referenced child found in the parent layout, and setVisibility and
 * setElevation resync with the parent through syncWithLayout after storing the new value.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintVisibilityHelper extends BaseConstraintHelper {
    public boolean applyVisibility;
    public boolean applyElevation;

    @Override
    public final void applyConstraints(ConstraintLayout constraintLayout) {
        this.syncWithLayout(constraintLayout);
    }

    @Override
    public void readAttributes(AttributeSet attributeSet) {
        super.readAttributes(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attributeSet, StyleableIds.LAYOUT_ATTRS);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Attribute indices 6 and 22 of StyleableIds.LAYOUT_ATTRS switch on the visibility
                // and elevation flags.
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray must be recycled once read and not touched afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = this.getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = this.getVisibility();
                float elevation = this.getElevation();
                // Only the first count entries of ids are used; ids without a child in
                // mChildrenByIds are skipped.
                for (int i = 0; i < this.count; i++) {
                    View view = (View) constraintLayout.mChildrenByIds.get(this.ids[i]);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to each child's existing translationZ rather than
                        // replacing it: elevation 4 on a child at 2 gives 6. Zero or negative
                        // elevation leaves children alone.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        // super runs first so syncWithLayout sees the new value; a helper outside a
        // ConstraintLayout skips the sync.
        ViewParent parent = this.getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            this.syncWithLayout((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        ViewParent parent = this.getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            this.syncWithLayout((ConstraintLayout) parent);
        }
    }

    public abstract void applyToLayout(GridHelper widget, int i, int i2);

    public ConstraintVisibilityHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
