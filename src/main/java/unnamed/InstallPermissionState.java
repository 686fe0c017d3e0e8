package unnamed;

/** Whether this run may install packages; the splash screen sets it once granted. */
public final class InstallPermissionState {
    public boolean granted;
}
