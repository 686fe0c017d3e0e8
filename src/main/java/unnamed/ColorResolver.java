/*
 * Resolves a color as a long by trying three sources in order: the DeferredNode's own color
 * holder, a ColorSpec found under StyleKey, then a LongValue found under FontSizeKey.
 */
package unnamed;

public final class ColorResolver implements ColorProvider {
    public final Object source;

    public ColorResolver(Object source) {
        this.source = source;
    }

    // 16L marks an unset color; fall back to the next source in that case.
    public long resolveColor() {
        // source must be a DeferredNode whose colors.value is a ColorHolder, or these casts throw
        // ClassCastException.
        long color = ((ColorHolder)((DeferredNode)this.source).colors.value).color;

        if (color != 16L) {
            return color;
        }

        DeferredNode leaf = (DeferredNode)this.source;
        ColorSpec colorSpec = (ColorSpec) ElementLookup.lookup(leaf, StyleKey.KEY);

        if (colorSpec != null) {
            long foregroundColor = colorSpec.color;

            if (foregroundColor != 16L) {
                return foregroundColor;
            }
        }

        // The last source is returned without the 16L check, even when it holds 16L.
        return ((LongValue)ElementLookup.lookup(leaf, FontSizeKey.KEY)).value;
    }
}
