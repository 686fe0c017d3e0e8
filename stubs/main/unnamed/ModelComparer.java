package unnamed;

/** Stand-in for Coil's EqualityDelegate (renamed: ModelComparer), which tells when a model is a new one to load; nothing loads here. */
public final class ModelComparer {
}
