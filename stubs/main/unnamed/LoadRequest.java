package unnamed;

import android.content.Context;

import okhttp3.Headers;

/** Stand-in for Coil's ImageRequest (renamed: LoadRequest): what the builder was given, kept. */
public final class LoadRequest {
    public final Context context;
    public final Object data;
    public final Headers headers;
    public final CrossfadeFactory transitionFactory;

    public LoadRequest(Context context, Object data, Headers headers, CrossfadeFactory transitionFactory) {
        this.context = context;
        this.data = data;
        this.headers = headers;
        this.transitionFactory = transitionFactory;
    }
}
