package unnamed;

/**
 * Stand-in for Compose foundation's BoxWithConstraintsScope (renamed: rz), as the home tiles read it:
 * a() is the height the content may fill. Nothing is measured, so it is a phone screen's, in dp.
 */
public final class rz {
    public float a() {
        return 640.0f;
    }
}
