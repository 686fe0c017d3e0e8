/*
 * Callback for nested pre-scroll dispatch, with a default value of zero.
 */
package unnamed;

public interface NestedScrollDelegate {
    default float defaultValue() {
        return 0.0F;
    }

    void dispatchPreScroll(int axis, DensityScope source, int[] consumed, int[] offset);
}
