/*
 * Pairs a LineDataValueRenderer config with a Path made fresh for each instance and a public
 * Bitmap array that starts null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class ChartRenderState {
    public final LineDataValueRenderer config;
    public Bitmap[] pageBitmaps;

    public final Path path;
    public ChartRenderState(final LineDataValueRenderer config) {
        this.config = config;
        this.path = new Path();
    }
}
