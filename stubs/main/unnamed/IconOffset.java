package unnamed;

/** Stand-in for MPAndroidChart's MPPointF as a data set's icon offset (renamed: IconOffset): a kept value; no icons are drawn. */
public final class IconOffset {
    public final float x;
    public final float y;

    public IconOffset(int offset) {
        this.x = offset;
        this.y = offset;
    }
}
