/*
 * A font callback whose kind byte picks the target: kind 0 treats it as a Chip and any other kind
 * as a DrawableHolder. For a chip, a retrieved font re-applies the text and requests layout and
 * redraw. For a holder, a failed or freshly fetched font marks it dirty and refreshes its drawable
 * if the reference still yields one.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class TypefaceCallbackAdapter extends ElementLookup {
    public final Object target;
    public final byte kind;

    public TypefaceCallbackAdapter(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void clearPending(int token) {
    }

    @Override
    public final void onFontRequestFailed(int error) {
        // Kind 0 does nothing on failure.
        switch (kind) {
            case 0:
                break;
            default:
                DrawableHolder holder = (DrawableHolder) target;
                holder.dirty = true;
                ChipDrawable drawable = (ChipDrawable) holder.drawableRef.get();
                if (drawable != null) {
                    drawable.onSizeChange();
                    drawable.invalidateSelf();
                    return;
                }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        byte kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                Chip chip = (Chip) target;
                ChipDrawable chipDrawable = chip.chipDrawable;
                // Uses the drawable's text when it draws text itself and otherwise the chip's own,
                // so setText re-applies whichever text is shown.
                CharSequence text = chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // A font served from cache causes no refresh for a holder.
                if (fromCache) {
                    return;
                }

                DrawableHolder holder = (DrawableHolder) target;
                holder.dirty = true;
                ChipDrawable drawable = (ChipDrawable) holder.drawableRef.get();
                if (drawable != null) {
                    drawable.onSizeChange();
                    drawable.invalidateSelf();
                }
        }
    }
}
