// Stand-in for CameraX's CameraXConfig.Builder as R8 merged it (renamed: OptionsBuilder; the byte
// picks the kind): its options start empty.
package unnamed;

public final class OptionsBuilder {
    public final MutableOptions options = new MutableOptions();

    public OptionsBuilder(byte kind) {
    }
}
