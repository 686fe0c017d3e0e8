/*
 * Holds a fixed array of two attribute resource ids for shared lookup.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] attrs = {2130969254, 2130969690};
}
