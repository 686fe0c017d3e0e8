/*
 * Text field state made of styled text, a packed selection range and an optional composition
 * range. Both ranges are bounded by the text length when the object is built. Equality and hashing
 * cover all three parts. copy$default and the secondary constructor fill their arguments from an
 * original value or from defaults, chosen by a bitmask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldValue {
    public final StyledText text;
    public final long selection;
    public final OffsetBits composition;

    public TextFieldValue(StyledText text, long selection, OffsetBits composition) {
        this.text = text;
        // Both ranges go through the same coerceIn against the text length; a null composition
        // stays null.
        this.selection = RangeUtils.coerceIn(text.text.length(), selection);
        this.composition = composition != null
                ? new OffsetBits(RangeUtils.coerceIn(text.text.length(), composition.packedValue))
                : null;
    }

    // Bits of the mask select which values are taken from the original
    public static TextFieldValue copy$default(TextFieldValue textFieldValue, StyledText text, long selection, int i) {
        if ((i & 1) != 0) {
            text = textFieldValue.text;
        }
        if ((i & 2) != 0) {
            selection = textFieldValue.selection;
        }
        // Composition has no parameter, so without bit 4 it becomes null. Example: mask 5 keeps
        // the original text and composition and takes the given selection.
        OffsetBits composition = null;
        if ((i & 4) != 0) {
            composition = textFieldValue.composition;
        }
        return new TextFieldValue(text, selection, composition);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" + OffsetBits.format(this.selection) + ", composition=" + this.composition + ")";
    }

    @Override
    public final int hashCode() {
        int hash = this.text.hashCode() * 31;
        int stability = OffsetBits.STABILITY;
        int combined = Hashing.combine(this.selection, hash, 31);
        OffsetBits comp = this.composition;
        // A null composition adds 0 to the hash.
        return combined + (comp != null ? Long.hashCode(comp.packedValue) : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue textFieldValue = (TextFieldValue) other;
        // Selection is compared with equalRanges, and composition and text with equals, matching
        // the parts that hashCode combines.
        return OffsetBits.equalRanges(this.selection, textFieldValue.selection) && Intrinsics.areEqual(this.composition, textFieldValue.composition) && Intrinsics.areEqual(this.text, textFieldValue.text);
    }

    public TextFieldValue(int i, long selection, String text) {
        // Bit 1 of i replaces the text with an empty string and bit 2 replaces the selection with
        // OffsetBits.ZERO; composition is always null. Example: i = 3 ignores both arguments.
        this(new StyledText((i & 1) != 0 ? "" : text), (i & 2) != 0 ? OffsetBits.ZERO : selection, null);
    }
}
