package unnamed;

import android.content.Context;

/** Stand-in for Coil's ImageLoader (renamed: ImageLoaderHandle): it keeps its context; AsyncImageView loads. */
public final class ImageLoaderHandle {
    public final Context context;

    public ImageLoaderHandle(Context context) {
        this.context = context;
    }
}
