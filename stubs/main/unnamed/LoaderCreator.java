package unnamed;

import android.content.Context;

/** Stand-in for Coil's factory of the shared ImageLoader (renamed: LoaderCreator.create). */
public final class LoaderCreator {
    private LoaderCreator() {
    }

    public static ImageLoaderHandle create(Context context) {
        return new ImageLoaderHandle(context);
    }
}
