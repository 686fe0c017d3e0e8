/*
 * Subclass of InsetsImpl30 that only forwards its two constructors and adds no behaviour.
 */
package unnamed;

public class InputWrapper extends InsetsImpl30 {
    public InputWrapper() {
    }

    public InputWrapper(i25 insets) {
        super(insets);
    }
}
