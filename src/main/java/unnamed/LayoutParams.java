/*
 * Immutable bundle of text, offset, rotation, scale, alpha, elevation and segment values. Each
 * value can fall back to a default chosen by a bit mask, and every instance gets its own empty
 * items list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class LayoutParams {
    public final float alpha;
    public final float elevation;
    public final ArrayList items;
    public final float offsetX;
    public final float offsetY;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final List segments;
    public final String text;

    /**
     * Each set bit in mask overrides its argument. Bit 1 sets text to empty; bits 2, 4 and 8 set
     * the offsets and rotation to 0. Bits 16 and 32 set the scales to 1, bits 64 and 128 set alpha
     * and elevation to 0, and bit 256 sets segments to an empty list. For example, mask 48 keeps
     * the arguments but sets both scales to 1.
     */
    public LayoutParams(String text, float offsetX, float offsetY, float rotation, float scaleX, float scaleY, float alpha, float elevation, List segments, int mask) {
        if ((mask & 1) != 0) {
            text = "";
        }
        if ((mask & 2) != 0) {
            offsetX = 0.0f;
        }
        if ((mask & 4) != 0) {
            offsetY = 0.0f;
        }
        if ((mask & 8) != 0) {
            rotation = 0.0f;
        }
        if ((mask & 16) != 0) {
            scaleX = 1.0f;
        }
        if ((mask & 32) != 0) {
            scaleY = 1.0f;
        }
        if ((mask & 64) != 0) {
            alpha = 0.0f;
        }
        if ((mask & 128) != 0) {
            elevation = 0.0f;
        }
        if ((mask & 256) != 0) {
            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
            segments = EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList<>();
        this.text = text;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.elevation = elevation;
        this.segments = segments;
        this.items = list;
    }
}
