package unnamed;

/** Stand-in for Compose foundation's RoundedCornerShape(dp) (renamed: GoKt.rounded = go3.b). */
public final class GoKt {
    private GoKt() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
