/*
 * Each value here is only a named Alignment with no bias, unlike Compose's alignments, which place
 * content.
 */
package unnamed;

/** Stand-in for Compose UI's Alignment.Companion values (renamed: Alignments with obfuscated members). */
public final class Alignments {
    public static final Alignment TopStart = new Alignment("TopStart");
    public static final Alignment TopCenter = new Alignment("TopCenter");
    public static final Alignment TopEnd = new Alignment("TopEnd");
    public static final Alignment BottomCenter = new Alignment("BottomCenter");
    public static final Alignment CenterVertically = new Alignment("CenterVertically");
    public static final Alignment CenterHorizontally = new Alignment("CenterHorizontally");
    public static final Alignment Start = new Alignment("Start");
    public static final Alignment Top = new Alignment("Top");
    public static final Alignment Center = new Alignment("Center");

    private Alignments() {
    }
}
