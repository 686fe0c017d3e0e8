package unnamed;

/**
 * Stand-in for androidx.lifecycle's CreationExtras (renamed: ModelExtras), which lifecycle 2.3.1
 * doesn't have: the extras a view model factory is handed; the screens pass the defaults, empty.
 */
public final class CreationExtras {
    public static final CreationExtras EMPTY = new CreationExtras();
}
