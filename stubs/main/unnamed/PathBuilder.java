package unnamed;

import java.util.ArrayList;

/** Stand-in for Compose UI's PathBuilder: callers add nodes to its list; the commands record nothing, as no path is drawn. */
public final class PathBuilder {
    public final ArrayList nodes = new ArrayList();

    public void moveTo(float x, float y) {
    }

    public void lineTo(float x, float y) {
    }

    public void lineToRelative(float dx, float dy) {
    }

    public void horizontalLineToRelative(float dx) {
    }

    public void verticalLineToRelative(float dy) {
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
    }

    public void close() {
    }
}
