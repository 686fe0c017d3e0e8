/*
 * Finds how far a target coordinate lies from the nearest guide line that runs in a given
 * direction.
 */
package unnamed;

import java.util.ArrayList;

public final class DistanceFinder implements LayoutHelper {

    public LayoutRoot root;
    public ArrayList items;

    public static final float findMinDistance(ArrayList items, float target, int direction) {
        // Returned as is when items is empty or no line has the direction. Example: lines at 10
        // and 40 with target 25 give 15.
        float minDist = Float.MAX_VALUE;

        for (int i = 0; i < items.size(); i++) {
            GuideLine item = (GuideLine) items.get(i);

            if (item.direction == direction) {
                float dist = Math.abs(item.position - target);
                if (dist < minDist) {
                    minDist = dist;
                }
            }
        }

        return minDist;
    }
}
