/*
 * Wraps another IntrinsicSizeMeasurer and forwards each of its four queries only when a chosen bit
 * of the sides mask is set; otherwise the query answers 0. Width queries test fixed bits, while
 * height queries pick their bit from the layout direction. equals, hashCode and toString all cover
 * both the wrapped measurer and the mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsSidesFilter implements IntrinsicSizeMeasurer {
    public final IntrinsicSizeMeasurer wrapped;
    public final int sides;

    public InsetsSidesFilter(IntrinsicSizeMeasurer wrapped, int sides) {
        this.wrapped = wrapped;
        this.sides = sides;
    }

    @Override
    public final int minIntrinsicWidth(DensityScope receiver) {
        // Bit 32 controls the minimum width and bit 16 the maximum width. With sides == 48 both
        // width queries are forwarded; with sides == 0 both return 0 and the wrapped measurer is
        // never called.
        return (this.sides & 32) != 0 ? this.wrapped.minIntrinsicWidth(receiver) : 0;
    }

    @Override
    public final int maxIntrinsicWidth(DensityScope receiver) {
        return (this.sides & 16) != 0 ? this.wrapped.maxIntrinsicWidth(receiver) : 0;
    }

    @Override
    public final int minIntrinsicHeight(DensityScope receiver, LayoutDirection layoutDirection) {
        // Ltr tests bit 4 and any other direction tests bit 1. A mask of 4 therefore forwards this
        // query in Ltr but returns 0 in Rtl.
        int sides = layoutDirection == LayoutDirection.Ltr ? 4 : 1;
        if ((sides & this.sides) != 0) {
            return this.wrapped.minIntrinsicHeight(receiver, layoutDirection);
        }

        return 0;
    }

    @Override
    public final int maxIntrinsicHeight(DensityScope receiver, LayoutDirection layoutDirection) {
        // Uses the same direction choice as the minimum height, but with bits 8 and 2.
        int sides = layoutDirection == LayoutDirection.Ltr ? 8 : 2;
        if ((sides & this.sides) != 0) {
            return this.wrapped.maxIntrinsicHeight(receiver, layoutDirection);
        }

        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof InsetsSidesFilter)) {
            return false;
        } else {
            // Two filters are equal only when both the wrapped measurers, compared with Kotlin's
            // null-tolerant areEqual, and the masks match. This keeps equals consistent with
            // hashCode.
            return Intrinsics.areEqual(this.wrapped, ((InsetsSidesFilter) o).wrapped) && this.sides == ((InsetsSidesFilter) o).sides;
        }
    }

    @Override
    public final int hashCode() {
        int wrappedHash = this.wrapped.hashCode();
        // Combines the same two fields that equals compares, using the usual multiplier of 31.
        return wrappedHash * 31 + Integer.hashCode(this.sides);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append(this.wrapped);
        builder.append(" only ");
        StringBuilder sidesBuilder = new StringBuilder();
        sidesBuilder.append("WindowInsetsSides(");
        StringBuilder sideNames = new StringBuilder();
        int sides = this.sides;
        // A side name is added only when every bit of its flag is set. Top and Bottom use the
        // literal bits 16 and 32, and names always come out in the order Start, Left, Top, End,
        // Right, Bottom.
        int flag = InsetsSideFlags.Start;
        if ((sides & flag) == flag) {
            InsetsSideFlags.appendSide("Start", sideNames);
        }

        flag = InsetsSideFlags.Left;
        if ((sides & flag) == flag) {
            InsetsSideFlags.appendSide("Left", sideNames);
        }

        if ((sides & 16) == 16) {
            InsetsSideFlags.appendSide("Top", sideNames);
        }

        flag = InsetsSideFlags.End;
        if ((sides & flag) == flag) {
            InsetsSideFlags.appendSide("End", sideNames);
        }

        flag = InsetsSideFlags.Right;
        if ((sides & flag) == flag) {
            InsetsSideFlags.appendSide("Right", sideNames);
        }

        if ((sides & 32) == 32) {
            InsetsSideFlags.appendSide("Bottom", sideNames);
        }

        // The result reads as "(" plus the wrapped measurer, " only WindowInsetsSides(", the side
        // names and "))". Any separators between names come from appendSide.
        builder.append(sidesBuilder.append(sideNames.toString()).append(')').toString());
        builder.append(')');
        return builder.toString();
    }
}
