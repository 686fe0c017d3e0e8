package unnamed;

/** Stand-in for Compose foundation's RoundedCornerShape (renamed: RoundedShape = fo3): its radius; nothing is drawn. */
public final class RoundedShape {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }
}
