/*
 * Holds eight ComposableBlock constants, each built once at class load from a factory and a byte
 * selector, and two static helpers that work out how far an ellipsized line should shift
 * horizontally. The left helper handles left-to-right paragraphs whose line starts left of zero.
 * The right helper handles right-to-left paragraphs whose line ends past the layout width. Both
 * return 0 when their conditions do not hold.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;

public abstract class EllipsisOffsets {

    public static final ComposableBlock sizeSmall;

    public static final ComposableBlock sizeMedium;

    public static final ComposableBlock sizeLarge;

    public static final ComposableBlock weightLight;

    public static final ComposableBlock weightRegular;

    public static final ComposableBlock weightBold;

    public static final ComposableBlock weightBlack;

    public static final ComposableBlock weightThin;

    static {
        // Two factory classes with distinct byte selectors are used, and each ComposableBlock gets
        // its own factory instance and a fixed integer key.
        FontSpecFactory factory0 = new FontSpecFactory((byte) 13);
        sizeSmall = new ComposableBlock(1242716688, false, factory0);

        FontSpecFactory factory1 = new FontSpecFactory((byte) 14);
        sizeMedium = new ComposableBlock(821681520, false, factory1);

        FontSpecFactoryB factory2 = new FontSpecFactoryB((byte) 19);
        sizeLarge = new ComposableBlock(-1186415730, false, factory2);

        FontSpecFactoryB factory3 = new FontSpecFactoryB((byte) 20);
        weightLight = new ComposableBlock(2019413964, false, factory3);

        FontSpecFactoryB factory4 = new FontSpecFactoryB((byte) 21);
        weightRegular = new ComposableBlock(261019037, false, factory4);

        FontSpecFactory factory5 = new FontSpecFactory((byte) 15);
        weightBold = new ComposableBlock(-1575905224, false, factory5);

        FontSpecFactory factory6 = new FontSpecFactory((byte) 16);
        weightBlack = new ComposableBlock(-163178729, false, factory6);

        FontSpecFactory factory7 = new FontSpecFactory((byte) 17);
        weightThin = new ComposableBlock(-745687903, false, factory7);
    }

    public static final float getLeftEllipsisShift(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        ThreadLocal cache = TextLayoutCache.cache;
        boolean ellipsized = layout.getEllipsisCount(line) > 0;
        float offset = 0.0f;

        // Only an ellipsized left-to-right line (direction 1) that overflows on the left is
        // shifted; otherwise the result stays 0.
        if (ellipsized && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
            int lineStart = layout.getLineStart(line);
            int ellipsisStart = layout.getEllipsisStart(line);
            // Adding -lineLeft moves the ellipsis position into the line's own coordinates, and
            // adding the measured ellipsis width then gives where the ellipsis glyph ends.
            float ellipsisCharStart = layout.getPrimaryHorizontal(lineStart + ellipsisStart) + (-lineLeft);
            float ellipsisEnd = ellipsisCharStart + paint.measureText("…");
            Layout.Alignment alignment = layout.getParagraphAlignment(line);
            int alignOrdinal = alignment == null ? -1 : AlignmentSwitchMaps.layoutAlignment[alignment.ordinal()];

            float translationCalc;
            // When the mapped alignment equals 1 the remaining slack is halved; any other value,
            // including -1 for a null alignment, uses the whole slack.
            if (alignOrdinal == 1) {
                translationCalc = (layout.getWidth() - ellipsisEnd) / 2.0f;
            } else {
                translationCalc = layout.getWidth() - ellipsisEnd;
            }
            // Example: lineLeft -20, ellipsis position 80, ellipsis width 10 and width 100 give
            // ellipsisEnd 110, so the full-slack case yields 20 + (-10) = 10 and the halved case
            // yields 20 + (-5) = 15.
            offset = -lineLeft + translationCalc;
        }

        return offset;
    }

    public static final float getRightEllipsisShift(Layout layout, int line, Paint paint) {
        ThreadLocal cache = TextLayoutCache.cache;
        float offset = 0.0f;

        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            // Mirrors the left helper for right-to-left paragraphs (direction -1) whose right edge
            // extends past the layout width.
            if (paragraphDirection == -1) {
                int layoutWidth = layout.getWidth();
                float lineRight = layout.getLineRight(line);
                if (layoutWidth < lineRight) {
                    int lineStart = layout.getLineStart(line);
                    int ellipsisStart = layout.getEllipsisStart(line);
                    float charRight = layout.getPrimaryHorizontal(lineStart + ellipsisStart);
                    // Distance from the ellipsis position to the line's right edge, plus the
                    // ellipsis width, measured from the right side.
                    float ellipsisCharEnd = (layout.getLineRight(line) - charRight) + paint.measureText("…");
                    int alignOrdinal = -1;
                    Layout.Alignment alignment = layout.getParagraphAlignment(line);
                    if (alignment != null) {
                        alignOrdinal = AlignmentSwitchMaps.layoutAlignment[alignment.ordinal()];
                    }

                    float rightEdge = layout.getWidth() - layout.getLineRight(line);
                    float translationCalc;
                    if (alignOrdinal == 1) {
                        translationCalc = (layout.getWidth() - ellipsisCharEnd) / 2.0f;
                    } else {
                        translationCalc = layout.getWidth() - ellipsisCharEnd;
                    }
                    // Example: width 100, lineRight 120, ellipsis position 40 and ellipsis width
                    // 10 give ellipsisCharEnd 90 and rightEdge -20, so full slack 10 yields -30
                    // and halved slack 5 yields -25.
                    offset = rightEdge - translationCalc;
                }
            }
        }

        return offset;
    }
}
