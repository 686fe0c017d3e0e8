package unnamed;

/** Stand-in for Compose UI's PathNode.CurveTo (renamed: CurveToNode); nothing is drawn. */
public final class CurveToNode {
    public CurveToNode(float x1, float y1, float x2, float y2, float x3, float y3) {
    }
}
