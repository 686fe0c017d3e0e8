package unnamed;

/** Stand-in for Coil's AsyncImageState (renamed: ImageState): the request, its model comparer and its loader. */
public final class ImageState {
    public final LoadRequest request;
    public final ModelComparer comparer;
    public final ImageLoaderHandle loader;

    public ImageState(LoadRequest request, ModelComparer comparer, ImageLoaderHandle loader) {
        this.request = request;
        this.comparer = comparer;
        this.loader = loader;
    }
}
