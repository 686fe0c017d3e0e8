/*
 * Holds default chart-element settings: enabled, min and max size 5, 10dp padding converted to
 * pixels, and opaque black colour.
 */
package unnamed;

public abstract class ChartBase {
    public boolean enabled = true;
    public float minSize = 5;
    public float maxSize = 5;
    public float padding = DisplayUnits.dpToPx(10.0f);
    public int color = -0x1000000;
}
