package unnamed;

/**
 * Stand-in for the Compose runtime's Composer.Empty (renamed: EmptyComposerSlot = ComposerEmptyMarker
 * = ComposerConstants = cm0): what rememberedValue returns for a slot that holds nothing yet.
 */
public final class EmptyComposerSlot {
    public static final EmptyComposerSlot EMPTY = new EmptyComposerSlot();

    @Override
    public String toString() {
        return "Empty";
    }
}
