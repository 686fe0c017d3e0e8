// Stand-in for CameraX's CameraXConfig.Provider (renamed: CoroutineContextElement).
package unnamed;

public interface CoroutineContextElement {
    CameraConfig getCameraXConfig();
}
