package unnamed;

/** Stand-in for Compose foundation's PaddingValuesElement (Modifier.padding(paddingValues)); nothing is laid out. */
public final class PaddingValuesElement implements Modifier {
    final Padding padding;

    public PaddingValuesElement(Padding padding) {
        this.padding = padding;
    }
}
