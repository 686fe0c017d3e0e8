/*
 * Holds an error state that pairs a painter, which may be null, with a result. Equality compares
 * both, checking the painter in a null-aware way. The hash is 31 times the painter hash (0 for
 * null) plus the result hash; result must be non-null for equals and hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends PainterState {
    public final BasePainter painter;
    public final DrawableResult result;

    public ErrorResult(final BasePainter painter, final DrawableResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final BasePainter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ErrorResult && Intrinsics.areEqual(this.painter, ((ErrorResult)o).painter) && this.result.equals(((ErrorResult)o).result));
    }

    @Override
    public final int hashCode() {
        final BasePainter painter = this.painter;
        int painterHash;
        if (painter == null) {
            painterHash = 0;
        }
        else {
            painterHash = painter.hashCode();
        }
        return this.result.hashCode() + painterHash * 31;
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
