/*
 * Mutable pair of a TileInfo handle and a long offset.
 */
package unnamed;

public final class HandleWithOffset extends FloatPacker {
    public TileInfo handle;
    public long offset;
}
