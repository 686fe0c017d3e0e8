package unnamed;

import android.content.Context;

import okhttp3.Headers;

/**
 * Stand-in for Coil's ImageRequest.Builder (renamed: ImageRequestBuilder) with the fields the blast
 * chilling details' chart chip sets: the image's address, its request headers and the crossfade.
 */
public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public Headers.Builder headers;
    public CrossfadeFactory transitionFactory;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public LoadRequest build() {
        return new LoadRequest(context, data, headers != null ? headers.build() : null, transitionFactory);
    }
}
