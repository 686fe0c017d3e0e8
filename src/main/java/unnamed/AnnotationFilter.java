/*
 * Returns the ranges from text.X that fall in the window [start, end). Ranges can be kept only
 * when the predicate accepts their field a. For a partial window, each range is clipped to the
 * window and shifted to begin at zero. An empty window or a null list gives null, and
 * rangesOverlap decides which ranges count as inside.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.ranges.RangesKt;

public abstract class AnnotationFilter {
    public static final bf EMPTY = new bf("");

    public static final List filterRange(bf text, int start, int end, d2 predicate) {
        List annotations;
        if (start != end && (text.X) != null) {
            List list = text.X;
            if (start != 0 || end < text.Y.length()) {
                ArrayList newAnnotations = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    af range = (af) list.get(i);
                    if (predicate == null || ((Boolean) predicate.j(range.a)).booleanValue()) {
                        int rangeEnd = range.c;
                        if (rangesOverlap(start, end, range.b, rangeEnd)) {
                            String tag = range.d;
                            xe style = (xe) range.a;
                            // Example: range 2..8 in window 5..10 is clipped by coerceIn to 5..8,
                            // then rebased by subtracting start to 0..3.
                            newAnnotations.add(new af(RangesKt.coerceIn(range.b, start, end) - start, RangesKt.coerceIn(rangeEnd, start, end) - start, style, tag));
                        }
                    }
                }
                return newAnnotations;
            }
            // A window covering all of text.Y needs no clipping, so without a predicate the stored
            // list itself is returned.
            if (predicate == null) {
                return list;
            }
            ArrayList filtered = new ArrayList<>(list.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object element = list.get(i);
                af range = (af) element;
                if (((Boolean) predicate.j(range.a)).booleanValue()) {
                    filtered.add(element);
                }
            }
            annotations = filtered;
        } else {
            annotations = null;
        }
        return annotations;
    }

    public static final boolean rangesOverlap(int first1, int last1, int first2, int last2) {
        // True for proper overlap, or when either range is empty and both start at the same index:
        // (4, 4, 4, 9) is true, while touching ranges (0, 4, 4, 9) are false.
        return (first1 < last2 && first2 < last1) || ((first1 == last1 || first2 == last2) && first1 == first2);
    }
}
