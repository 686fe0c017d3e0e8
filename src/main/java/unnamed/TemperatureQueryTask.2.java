/*
 * Converts one argument into a result, picked by opCode. The text cases turn the cursor position
 * in a TextSelection into a SurroundingDeletion of characters before or after it. Other cases
 * build a drag state from a saved list, step database statements and wrap numbers as
 * DimensionValue. The only constructor shown sets opCode 20, whose branch returns TRUE for any
 * argument. Every branch casts its argument to the type it expects, so a mismatched argument
 * throws ClassCastException.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The rest of class TemperatureQueryTask, kept out of the build: the small operations R8 merged into
 * the temperature history's queries (text deletions around a cursor, drag state, dimensions and
 * others of Compose's internals); the Compose stand-in has none of them.
 */
public final class TemperatureQueryTask implements Function1 {
    public final byte opCode;

    /**
     * None of the three parameters is stored.
     */
    public TemperatureQueryTask(nj3 owner, int i, HostScope host) {
        this.opCode = (byte) 20;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opCode) {
            case 12: {
                TextSelection textSelection = (TextSelection) obj;
                String s = textSelection.content.text;
                long selection = textSelection.selection;
                // Only the low 32 bits of the packed selection are used as the cursor position.
                // For example, 0x0000000500000007 gives position 7.
                int position = (int) (selection & 4294967295L);
                int boundary = -1;
                // At position 0 nothing comes before the cursor, so boundary stays -1 and the
                // result is null.
                if (position > 0) {
                    BreakFinder breakFinder = StringUtils.breakFinder();
                    if (breakFinder != null) {
                        // Searches from position − 1. When the finder returns a negative value or
                        // is absent, the code steps back one code point instead, which keeps a
                        // surrogate pair together. For "ab" with the cursor at 2, the fallback
                        // gives 1.
                        boundary = breakFinder.preceding(s, position - 1);
                        if (boundary < 0) {
                            boundary = position > 0 ? s.offsetByCodePoints(position, -1) : -1;
                        }
                    } else {
                        boundary = position > 0 ? s.offsetByCodePoints(position, -1) : -1;
                    }
                }
                if (boundary != -1) {
                    int position2 = (int) (textSelection.selection & 4294967295L);
                    // Deletes position − boundary characters before the cursor, for example 2 − 1
                    // = 1, and none after.
                    return new SurroundingDeletion(position2 - boundary, 0);
                }
                return null;
            }
            case 13: {
                TextSelection textSelection2 = (TextSelection) obj;
                String s2 = textSelection2.content.text;
                long selection2 = textSelection2.selection;
                // -1 means there is no next boundary, and the result is then null. Otherwise
                // boundary − position characters are deleted after the cursor.
                int boundary2 = StringUtils.nextBoundary((int) (selection2 & 4294967295L), s2);
                if (boundary2 != -1) {
                    int position3 = (int) (textSelection2.selection & 4294967295L);
                    return new SurroundingDeletion(0, boundary2 - position3);
                }
                return null;
            }
            case 14: {
                TextSelection textSelection3 = (TextSelection) obj;
                // Cases 14 to 17 follow the same pattern with word and line offsets. A null offset
                // gives a null result, backward offsets delete before the cursor, and forward
                // offsets delete after it.
                Number offset = textSelection3.previousWordOffset();
                if (offset != null) {
                    int offsetValue = offset.intValue();
                    int position4 = (int) (textSelection3.selection & 4294967295L);
                    return new SurroundingDeletion(position4 - offsetValue, 0);
                }
                return null;
            }
            case 15: {
                TextSelection textSelection4 = (TextSelection) obj;
                Number offset2 = textSelection4.nextWordOffset();
                if (offset2 != null) {
                    int offsetValue2 = offset2.intValue();
                    int position5 = (int) (textSelection4.selection & 4294967295L);
                    return new SurroundingDeletion(0, offsetValue2 - position5);
                }
                return null;
            }
            case 16: {
                TextSelection textSelection5 = (TextSelection) obj;
                Number offset3 = textSelection5.lineStartOffset();
                if (offset3 != null) {
                    int offsetValue3 = offset3.intValue();
                    int position6 = (int) (textSelection5.selection & 4294967295L);
                    return new SurroundingDeletion(position6 - offsetValue3, 0);
                }
                return null;
            }
            case 17: {
                TextSelection textSelection6 = (TextSelection) obj;
                Number offset4 = textSelection6.lineEndOffset();
                if (offset4 != null) {
                    int offsetValue4 = offset4.intValue();
                    int position7 = (int) (textSelection6.selection & 4294967295L);
                    return new SurroundingDeletion(0, offsetValue4 - position7);
                }
                return null;
            }
            case 18: {
                // The list holds the Float initial value at index 0 and the Boolean vertical flag
                // at index 1, and that order is required.
                List initialValue = (List) obj;
                Object obj2 = initialValue.get(1);
                r23 orientation = ((Boolean) obj2).booleanValue() ? r23.Vertical : r23.Horizontal;
                Object obj3 = initialValue.get(0);
                return new AnchoredDragState(orientation, ((Float) obj3).floatValue());
            }
            case 19: {
                gk4 textFieldValue = (gk4) obj;
                return Unit.INSTANCE;
            }
            case 20: {
                FilterTarget target = (FilterTarget) obj;
                return Boolean.TRUE;
            }
            case 21: {
                Runnable runnable = (Runnable) obj;
                MainHandler.handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 22: {
                Signal signal = (Signal) obj;
                return Unit.INSTANCE;
            }
            case 23: {
                DbStatement stmt2 = (DbStatement) obj;
                return Boolean.valueOf(stmt2.step());
            }
            case 24: {
                DbStatement stmt3 = (DbStatement) obj;
                GrowableList list = new GrowableList();
                // Collects the first column of every row as an int, narrowing the long value, and
                // then seals the list.
                while (stmt3.step()) {
                    list.add(Integer.valueOf((int) stmt3.getLong(0)));
                }
                return SharedHelpers.sealList(list);
            }
            case 25: {
                InspectableNode node = (InspectableNode) obj;
                // Returns the node's stored value unchanged.
                return node.value;
            }
            case 26: {
                float floatValue = ((Float) obj).floatValue();
                return new DimensionValue(floatValue);
            }
            case 27: {
                float intValue = ((Integer) obj).intValue();
                return new DimensionValue(intValue);
            }
            case 28:
                // Truncates the fractional part, so 2.7 becomes 2.
                return Integer.valueOf((int) ((DimensionValue) obj).value);
            // Any opCode without its own case reads the density.
            default: {
                float density = ((DensityHolder) obj).density;
                return new DimensionValue(density);
            }
        }
    }
}
