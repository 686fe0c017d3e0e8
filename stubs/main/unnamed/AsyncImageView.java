package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Coil's AsyncImage (renamed: AsyncImageView.render): an image node, with no loading
 * and no drawing. Its description is the image's address, as the call gives no content description.
 */
public final class AsyncImageView {
    private AsyncImageView() {
    }

    public static void render(ImageState state, Modifier modifier, Function1 transform, StateCallbackAdapter onState, Alignment alignment,
            ScaleMode contentScale, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.emitNode(modifier);
        node.description = String.valueOf(state.request.data);
        composer.endGroup(true);
    }
}
