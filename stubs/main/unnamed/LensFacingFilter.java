// Stand-in for CameraX's LensFacingCameraFilter (renamed: LensFacingFilter): keeps the cameras
// facing one way (CameraSelector.LENS_FACING_FRONT 0, LENS_FACING_BACK 1).
package unnamed;

public final class LensFacingFilter {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
