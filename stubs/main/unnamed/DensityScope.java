package unnamed;

/** Stand-in for Compose UI's Density (renamed: DensityScope): dp and px at the density the app gives. */
public interface DensityScope {
    float getDensity();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default float toDp(float px) {
        return px / getDensity();
    }
}
