package unnamed;

import java.util.List;

/** Stand-in for Compose UI's ImageVector.Builder (renamed: VectorImageBuilder; addPath is its default-argument form); nothing is drawn. */
public final class VectorImageBuilder {
    private final String name;

    public VectorImageBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static VectorImageBuilder addPath(VectorImageBuilder builder, List pathData, SolidBrush fill) {
        return builder;
    }

    public VectorImage build() {
        return new VectorImage(name);
    }
}
