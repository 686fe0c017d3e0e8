/*
 * Three constants naming the left, middle and right pointer buttons.
 */
package unnamed;

public enum PointerButton {
    Left,
    Middle,
    Right
}
