/*
 * Holds a text, a selection packed into a long, and a TextClassification; equality, hashing and
 * printing all handle the selection through OffsetBits helpers.
 */
package unnamed;

import android.view.textclassifier.TextClassification;
import kotlin.jvm.internal.Intrinsics;

public final class TextClassificationResult {
    public final CharSequence text;
    public final long selection;
    public final TextClassification textClassification;

    public TextClassificationResult(CharSequence charSequence, long selection, TextClassification textClassification) {
        this.text = charSequence;
        this.selection = selection;
        this.textClassification = textClassification;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextClassificationResult)) {
            return false;
        }
        TextClassificationResult other = (TextClassificationResult) obj;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        // The selection is a packed long, so it is compared through OffsetBits.rangeEquals.
        if (!OffsetBits.rangeEquals(this.selection, other.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textClassification, other.textClassification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the text hash times 31, folds in the selection through combineHash with
        // multiplier 31, then adds the classification hash; unlike equals, a null text or
        // classification throws NullPointerException here.
        int hashCode = this.text.hashCode() * 31;
        long selectionBits = this.selection;
        int stable = OffsetBits.stableMarker;
        return this.textClassification.hashCode() + BatteryLevelMapper.combineHash(selectionBits, hashCode, 31);
    }

    @Override
    public final String toString() {
        // The selection is printed through rangeToString rather than as its raw long.
        return "TextClassificationResult(text=" + this.text + ", selection=" + OffsetBits.rangeToString(this.selection) + ", textClassification=" + this.textClassification + ")";
    }
}
