package unnamed;

/** Stand-in for a default of Coil's AsyncImage (renamed: ImagePainterSpec) that the chart chip reads and hands nowhere. */
public final class ImagePainterSpec {
}
