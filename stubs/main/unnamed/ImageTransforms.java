package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Coil's AsyncImagePainter.DefaultTransform (renamed: ImageTransforms.DEFAULT_TRANSFORM): each state as it is. */
public final class ImageTransforms {
    public static final Function1 DEFAULT_TRANSFORM = state -> state;

    private ImageTransforms() {
    }
}
