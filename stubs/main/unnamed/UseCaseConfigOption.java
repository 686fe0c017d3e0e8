// Stand-in for Camera2's use-case config factory provider (renamed: UseCaseConfigOption), a CameraX
// config option. The use cases keep the options the app gives them.
package unnamed;

public final class UseCaseConfigOption {
}
