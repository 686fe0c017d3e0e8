/*
 * Immutable result holding a Drawable, its IconPresenter and a Throwable, exposed through the
 * IconProvider getters, with value-based equals and hashCode.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableResult extends IconProvider {
    public final Drawable drawable;
    public final IconPresenter metadata;
    public final Throwable extra;

    public DrawableResult(Drawable drawable, IconPresenter metadata, Throwable extra) {
        this.drawable = drawable;
        this.metadata = metadata;
        this.extra = extra;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final IconPresenter createDelegate() {
        return this.metadata;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawableResult)) return false;
        DrawableResult otherResult = (DrawableResult) other;
        // drawable and metadata may both be null and still match, but extra is compared with
        // equals, so it must be non-null.
        return Intrinsics.areEqual(this.drawable, otherResult.drawable) &&
                Intrinsics.areEqual(this.metadata, otherResult.metadata) &&
                this.extra.equals(otherResult.extra);
    }

    @Override
    public final int hashCode() {
        Drawable d = this.drawable;
        // Combines as (hash(drawable) * 31 + hash(metadata)) * 31 + hash(extra); a null drawable
        // counts as 0, while metadata and extra must be non-null.
        int hash = (d != null ? d.hashCode() : 0) * 31;
        hash = (hash + metadata.hashCode()) * 31;
        return hash + extra.hashCode();
    }
}
