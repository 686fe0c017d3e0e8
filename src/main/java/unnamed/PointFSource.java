/*
 * Supplies a PointF for a given int argument.
 */
package unnamed;

import android.graphics.PointF;

public interface PointFSource
{
    PointF getPoint(final int p0);
}
