package unnamed;

/**
 * Stand-in for Compose UI's ContentScale (renamed: ScaleMode), which R8 merged with the holder of
 * Coil's shared ImageLoader (loaderInstance, made once under LOCK by whoever needs it first).
 */
public class ScaleMode {
    public static final Object LOCK = new Object();
    public static volatile ImageLoaderHandle loaderInstance;
}
