// Stand-in for Camera2's device surface manager provider (renamed: SurfaceManagerOption), a CameraX
// config option. Nothing sizes camera surfaces here.
package unnamed;

public final class SurfaceManagerOption {
}
