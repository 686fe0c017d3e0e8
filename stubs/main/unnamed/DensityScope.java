package unnamed;

/** Stand-in for Compose UI's Density (renamed: DensityScope): dp and px at the density the app gives. */
public interface DensityScope {
    float getDensity();

    /** A density made from a number alone keeps the font unscaled, as Compose's Density(density) does. */
    default float getFontScale() {
        return 1.0f;
    }

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default float toDp(float px) {
        return px / getDensity();
    }
}
