// Stand-in for CameraX's CameraSelector (renamed: CameraChooser), built from its camera filters;
// the only filter the app gives is a lens facing.
package unnamed;

import java.util.LinkedHashSet;

public final class CameraChooser {
    public final LinkedHashSet filters;

    public CameraChooser(LinkedHashSet filters) {
        this.filters = filters;
    }

    /** The lens facing its filter asks for, -1 without one. */
    final int lensFacing() {
        for (Object filter : filters) {
            if (filter instanceof LensFacingFilter) {
                return ((LensFacingFilter) filter).lensFacing;
            }
        }
        return -1;
    }
}
