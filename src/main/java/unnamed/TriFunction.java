package unnamed;

/**
 * A three-argument function whose argument meanings each implementation defines.
 */
public interface TriFunction extends StateHolder2 {
    Object apply(Object first, Object second, Object third);
}
