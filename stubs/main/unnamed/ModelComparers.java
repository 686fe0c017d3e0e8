package unnamed;

/** Stand-in for Coil's DefaultModelEqualityDelegate (renamed: ModelComparers.DEFAULT). */
public final class ModelComparers {
    public static final ModelComparer DEFAULT = new ModelComparer();

    private ModelComparers() {
    }
}
