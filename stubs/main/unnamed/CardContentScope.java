package unnamed;

/** Stand-in for Compose foundation's ColumnScopeInstance, the scope a Card hands its content. */
public final class CardContentScope {
    public static final CardContentScope INSTANCE = new CardContentScope();

    private CardContentScope() {
    }
}
