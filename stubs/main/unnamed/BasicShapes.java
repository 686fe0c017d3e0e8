package unnamed;

/** Stand-in for Compose UI's RectangleShape (renamed: jw5.a = BasicShapes.RECTANGLE/rectangle = Shapes.RECTANGLE); nothing is drawn. */
public final class BasicShapes {
    public static final ShapeSpec RECTANGLE = new ShapeSpec("Rectangle");

    private BasicShapes() {
    }
}
