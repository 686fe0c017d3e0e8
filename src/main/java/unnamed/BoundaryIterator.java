/*
 * Finds the text range just before or just after a given offset, with the behaviour picked by the
 * variant byte. Variant 0 walks plain BreakIterator boundaries. Variant 1 walks BreakIterator
 * boundaries but accepts only ranges that start and end on letter-or-digit word edges. Any other
 * variant maps offsets to laid-out lines through TextLayoutData. The shared iterator field must be
 * set before any lookup, or each access throws an uninitialized-property exception. getOffsetsFor
 * searches backward with preceding and getSegmentsFor searches forward with following, and each
 * returns a makeIndexPair result or null.
 */
package unnamed;

import java.text.BreakIterator;
import kotlin.jvm.internal.Intrinsics;

public final class BoundaryIterator extends ActionReceiverHelper {
    /**
     * Selects the branch in every switch below: 0, 1, or any other value for the line-based
     * branch.
     */
    public final byte variant;
    public static final TextDirection ltrDirection;
    public static final TextDirection rtlDirection;
    public static BoundaryIterator graphemeInstance;
    public static BoundaryIterator wordInstance;
    /**
     * Holds a BreakIterator for the boundary branches and a TextLayoutData for the line branch,
     * and each branch casts it to the type it expects.
     */
    public Object iterator;
    public static BoundaryIterator lineInstance;

    public BoundaryIterator(byte b) {
        super((byte) 0);
        this.variant = b;
    }

    static {
        // Cached so the line branches can pass fixed directions to transformOffset.
        ltrDirection = TextDirection.Ltr;
        rtlDirection = TextDirection.Rtl;
    }

    /**
     * Returns the segment that ends at or before offset, or null. Empty text or an offset at or
     * below zero gives null, and an offset past the end is clamped to the text length.
     */
    @Override
    public final int[] getOffsetsFor(int offset) {
        int[] result = null;
        switch (this.variant) {
            case 0: {
                int length = getText().length();
                // Nothing precedes offset 0, so only positive offsets on non-empty text are
                // searched.
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length;
                    }

                    // Steps backward until it lands on a boundary, then pairs that boundary with
                    // the one before it. With boundaries at 0, 3 and 5, offset 4 is not a
                    // boundary, so offset becomes preceding(4) = 3. Offset 3 is a boundary and
                    // preceding(3) = 0, which gives [0, 3].
                    do {
                        BreakIterator impl = (BreakIterator) this.iterator;
                        if (impl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }

                        boolean boundary = impl.isBoundary(offset);
                        BreakIterator current = (BreakIterator) this.iterator;
                        if (boundary) {
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }

                            int preceding = current.preceding(offset);
                            // A -1 here means offset was the first boundary, so no segment lies
                            // before it.
                            if (preceding == -1) {
                                return result;
                            }
                            return makeIndexPair(preceding, offset);
                        }

                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }

                        offset = current.preceding(offset);
                    } while (offset != -1);
                }

                return result;
            }
            case 1: {
                int length = getText().length();
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length;
                    }

                    do {
                        // Treats the current offset as a candidate end once a letter or digit sits
                        // just before it, or once the walk has reached 0.
                        if (offset <= 0 || isWordChar(offset - 1) || isWordEnd(offset)) {
                            BreakIterator impl = (BreakIterator) this.iterator;
                            if (impl == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }

                            int preceding = impl.preceding(offset);
                            // The start must open a word: a letter or digit with no letter or
                            // digit before it. For "hi there" with boundaries 0, 2, 3 and 8,
                            // offset 3 follows a space, so the walk moves to preceding(3) = 2. The
                            // 'i' before 2 qualifies, and preceding(2) = 0 is a word start, which
                            // gives [0, 2].
                            if (preceding != -1 && isWordChar(preceding) && (preceding == 0 || !isWordChar(preceding - 1))) {
                                result = makeIndexPair(preceding, offset);
                            }
                            // Returns after this single check, so a start that fails the test
                            // yields null instead of a further search.
                            return result;
                        }

                        BreakIterator impl = (BreakIterator) this.iterator;
                        if (impl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }

                        offset = impl.preceding(offset);
                    } while (offset != -1);
                }

                return result;
            }
            default:
                // The line branch picks the line whose last character sits just before offset and
                // returns that line's range as computed by transformOffset.
                if (getText().length() > 0 && offset > 0) {
                    int length = getText().length();
                    TextLayoutData layout = (TextLayoutData) this.iterator;
                    TextDirection ltr = ltrDirection;
                    int line;
                    // An offset beyond the text uses the line that holds the text length, with no
                    // adjustment.
                    if (offset > length) {
                        if (layout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }

                        int textLength = getText().length();
                        line = layout.paragraphs.lineForOffset(textLength);
                    } else {
                        if (layout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }

                        line = layout.paragraphs.lineForOffset(offset);
                        if (transformOffset(line, ltr) + 1 != offset) {
                            line--;
                        }
                    }

                    // line is -1 when offset was on the first line but not at its end, and then
                    // null is returned.
                    if (line >= 0) {
                        // In a left-to-right paragraph the Rtl call yields the line start and the
                        // Ltr call yields the last index, so the pair is [start, end). In a
                        // right-to-left paragraph the two calls swap roles.
                        result = makeIndexPair(transformOffset(line, rtlDirection), transformOffset(line, ltr) + 1);
                    }
                }

                return result;
        }
    }

    /**
     * Returns the segment that starts at or after offset, or null. Empty text or an offset at or
     * past the end gives null, and a negative offset is clamped to 0.
     */
    @Override
    public final int[] getSegmentsFor(int offset) {
        int[] result = null;
        switch (this.variant) {
            case 0: {
                int length = getText().length();
                if (length > 0 && offset < length) {
                    if (offset < 0) {
                        offset = 0;
                    }

                    // Mirrors the backward walk. With boundaries at 0, 3 and 5, offset 1 moves to
                    // following(1) = 3, which is a boundary, and following(3) = 5 gives [3, 5].
                    do {
                        BreakIterator impl = (BreakIterator) this.iterator;
                        if (impl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }

                        boolean boundary = impl.isBoundary(offset);
                        BreakIterator current = (BreakIterator) this.iterator;
                        if (boundary) {
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }

                            int following = current.following(offset);
                            // A -1 here means offset was the last boundary, so nothing follows it.
                            if (following == -1) {
                                return result;
                            }
                            return makeIndexPair(offset, following);
                        }

                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }

                        offset = current.following(offset);
                    } while (offset != -1);
                }

                return result;
            }
            case 1:
                if (getText().length() > 0 && offset < getText().length()) {
                    if (offset < 0) {
                        offset = 0;
                    }

                    do {
                        // Both sides of the || require a letter or digit at offset, so this branch
                        // is taken exactly when offset sits on one.
                        if (isWordChar(offset) || isWordChar(offset) && (offset == 0 || !isWordChar(offset - 1))) {
                            BreakIterator impl = (BreakIterator) this.iterator;
                            if (impl == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }

                            int following = impl.following(offset);
                            // The next boundary must close a word. For "hi there", offset 2 is a
                            // space, so the walk moves to following(2) = 3. 't' qualifies,
                            // following(3) = 8, and isWordEnd(8) holds at the text length, which
                            // gives [3, 8].
                            if (following != -1 && isWordEnd(following)) {
                                result = makeIndexPair(offset, following);
                            }
                            return result;
                        }

                        BreakIterator impl = (BreakIterator) this.iterator;
                        if (impl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }

                        offset = impl.following(offset);
                    } while (offset != -1);
                }

                return result;
            default:
                // Finds the first line that starts at or after offset and returns that line's
                // range.
                if (getText().length() > 0 && offset < getText().length()) {
                    TextLayoutData layout = (TextLayoutData) this.iterator;
                    TextDirection rtl = rtlDirection;
                    int line;
                    if (offset < 0) {
                        if (layout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }

                        line = layout.paragraphs.lineForOffset(0);
                    } else {
                        if (layout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }

                        line = layout.paragraphs.lineForOffset(offset);
                        if (transformOffset(line, rtl) != offset) {
                            line++;
                        }
                    }

                    TextLayoutData current = (TextLayoutData) this.iterator;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                        throw null;
                    }

                    // Stepping past the last line leaves line equal to lineCount, which yields
                    // null.
                    if (line < current.paragraphs.lineCount) {
                        result = makeIndexPair(transformOffset(line, rtl), transformOffset(line, ltrDirection) + 1);
                    }
                }

                return result;
        }
    }

    /**
     * Maps a line index to one end of that line. If targetDirection matches the paragraph
     * direction at the line start, it returns lineEnd(line, false) - 1, the line's last index;
     * otherwise it returns the line start. For a left-to-right line at [4, 6), Ltr gives 5 and Rtl
     * gives 4.
     */
    public int transformOffset(int lineOffset, TextDirection targetDirection) {
        TextLayoutData layout = (TextLayoutData) this.iterator;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        int lineStart = layout.lineStart(lineOffset);
        layout = (TextLayoutData) this.iterator;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        TextDirection direction = layout.paragraphDirection(lineStart);
        layout = (TextLayoutData) this.iterator;
        if (targetDirection == direction) {
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            } else {
                return layout.paragraphs.lineEnd(lineOffset, false) - 1;
            }
        } else {
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            } else {
                return layout.lineStart(lineOffset);
            }
        }
    }

    /**
     * Stores the text and points the BreakIterator at it, so boundary queries and isWordChar read
     * the same string. Both branches require iterator to hold a BreakIterator.
     */
    public void setText(String newTxt) {
        switch (this.variant) {
            case 0: {
                this.text = newTxt;
                BreakIterator impl = (BreakIterator) this.iterator;
                if (impl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("impl");
                    throw null;
                }

                impl.setText(newTxt);
                return;
            }
            default: {
                this.text = newTxt;
                BreakIterator impl = (BreakIterator) this.iterator;
                if (impl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("impl");
                    throw null;
                }

                impl.setText(newTxt);
                return;
            }
        }
    }

    /**
     * Out-of-range offsets give false, so callers can probe offset - 1 or offset at the text edges
     * without their own checks. codePointAt reads a whole surrogate pair when offset points at a
     * high surrogate.
     */
    public boolean isWordChar(int offset) {
        return (offset >= 0 && offset < getText().length())
                ? Character.isLetterOrDigit(getText().codePointAt(offset)) :
                false;
    }

    /**
     * In "hi there", offsets 2 and 8 qualify, while offsets 1 and 3 do not.
     */
    public boolean isWordEnd(int offset) {
        return offset > 0 && isWordChar(offset - 1) && (offset == getText().length() || !isWordChar(offset));
    }
}
